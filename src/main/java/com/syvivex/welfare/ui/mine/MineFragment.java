/*
 * Builds the "mine" tab: a list of four option rows, with a header showing the user's name and
 * volunteer status and a footer whose top spacer is resized to fill leftover height. The user info
 * held in userInfo drives the header and the isLoggedIn check. Clicks that need a user id call
 * requestUserInfo with a follow-up code, which onUserInfoResult runs once the request succeeds.
 * Profile, card and user requests are started from initViewModels, onResume, onHiddenChanged and
 * login changes, and boolean flags keep each to one request at a time. LiveData observers are
 * added with observeForever and removed in releaseView.
 */
package com.syvivex.welfare.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lqr.picker.utils.DisplayUtils;
import com.lqr.picker.utils.LogUtils;
import com.lqr.picker.utils.StrUtil;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.GeneralEntity;
import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.common.bean.UserInfo;
import com.syvivex.welfare.config.AccountNavigator;
import com.syvivex.welfare.config.AppConfig;
import com.syvivex.welfare.config.UserSession;
import com.syvivex.welfare.share.ShareActivity;
import com.syvivex.welfare.ui.mine.identify.IdentifyInfoActivity;
import com.syvivex.welfare.ui.mine.record.ApplyRecordActivity;
import com.syvivex.welfare.ui.mine.setting.SettingActivity;
import com.syvivex.welfare.ui.other.WebViewActivity;
import com.syvivex.welfare.ui.projection.activity.ActivityManageActivity;
import com.syvivex.welfare.ui.projection.sign.SignManageActivity;
import com.syvivex.welfare.ui.projection.volunteer.VolunteerActivity;
import com.syvivex.welfare.ui.projection.volunteer.VolunteerCardActivity;

import app.network.NetworkViewModel;

import app.binding.MineFragmentBinding;
import app.binding.MineFooterBinding;
import app.binding.MineHeaderBinding;

import app.util.DeviceUtil;
import app.util.DialogHelper;

import app.ui.dialog.ItemClickListeners;
import app.ui.dialog.UserViewModel;

import app.ui.IconItemAdapter;
import app.ui.OptionListAdapter;
import app.ui.UserInfoViewModel;

import app.ui2.AppViewModel;

import app.permission.PermissionHelper;
import app.permission.PermissionType;

import app.statusbar.StatusBarUtils;

import face.auth.FaceAuthHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.content.ContextCompat;

import adapter.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import base.BaseFragment;
import base.BaseListAdapter;

public class MineFragment extends BaseFragment {

    public MineFragmentBinding binding;
    public MineHeaderBinding headerBinding;
    public MineFooterBinding cardBinding;
    public UserViewModel userViewModel;
    public UserInfoViewModel mineViewModel;
    public AppViewModel recordViewModel;
    /**
     * True while a user info request is in flight, so repeated triggers from resume, visibility or
     * login changes don't start a second one.
     */
    public boolean userRequesting;
    /**
     * userLoading blocks a second profile request while one runs; userLoaded stops further
     * requests once one has returned code 200.
     */
    public boolean userLoading;
    public boolean userLoaded;
    /**
     * Same pair of guards as userLoading and userLoaded, for the request started by loadCards.
     */
    public boolean cardsLoading;
    public boolean cardsLoaded;
    /**
     * Last measured root view height, used by the layout listener to react only when the height
     * actually changes.
     */
    public int rootHeight;
    /**
     * Height kept clear below the list, set to footer height plus status bar height; the footer
     * spacer only gets height above this amount.
     */
    public int minHeight;
    /**
     * Space counted per list item when sizing the footer spacer; it is set to 0 in
     * setupLayoutListener.
     */
    public int itemSpacing;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public OptionListAdapter menuAdapter;
    public NetworkViewModel statusViewModel;
    /**
     * The current user; a non-empty id marks the user as logged in for isLoggedIn, and a null
     * value makes updateHeader and updateUserName do nothing.
     */
    public UserInfo userInfo;

    /**
     * Kept in fields so the same observer instances passed to observeForever can later be removed
     * with removeObserver.
     */
    public Observer<Boolean> loginObserver = login -> onLoginChanged(login);
    public Observer<UserInfo> userObserver = info -> onUserChanged(info);
    public Observer<String> nameObserver = name -> onNameChanged(name);

    public ActivityResultLauncher<Intent> permissionLauncher;

    /**
     * The tag is stored under "from_Tag" only when it is non-null, so a null tag leaves the
     * arguments bundle empty.
     */
    public static MineFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        if (tag != null) {
            bundle.putString("from_Tag", tag);
        }
        MineFragment fragment = new MineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    {
        // Registered in the instance initializer so the launcher exists before the fragment is
        // created, as the Activity Result API requires. It is unregistered in onDestroy.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onPermissionResult(result));
    }

    private void onShareClick(View view) {
        startActivity(new Intent(getContext(), ShareActivity.class));
    }

    /**
     * Without a user id, this asks for the user info with a loading indicator but follow-up code
     * 0, so nothing opens after it loads. A user who is already a volunteer gets no action.
     */
    private void onVolunteerClick(View view) {
        if (!FaceAuthHelper.checkAuthRequirements(getContext())) return;
        if (!isLoggedIn()) {
            requestUserInfo(true, 0);
        } else {
            if (userInfo.isVolunteer()) {
                return;
            }
            startActivity(new Intent(getContext(), VolunteerActivity.class));
        }
    }

    private void onAuthClick(View view) {
        if (!FaceAuthHelper.checkAuthRequirements(getContext())) return;
        // Clearing the id makes isLoggedIn false, so the user info is always fetched again before
        // the web page opens through follow-up code 1.
        if (userInfo != null) userInfo.setId(null);
        if (!isLoggedIn()) {
            requestUserInfo(true, 1);
        } else {
            openWebPage();
        }
    }

    /**
     * Rows are dispatched by comparing the row title with string resources, so these checks must
     * match the titles set in initViews or a click does nothing.
     */
    private void onMenuItemClick(int position, View v, int rootPosition, GeneralEntity data) {
        if (getString(R.string.text_identify_info).equals(data.getTitle())) {
            if (!FaceAuthHelper.checkAuthRequirements(getContext())) return;
            startActivity(new Intent(getContext(), IdentifyInfoActivity.class));
        } else if (getString(R.string.text_apply_record).equals(data.getTitle())) {
            if (!FaceAuthHelper.checkAuthRequirements(getContext())) return;
            if (!isLoggedIn()) {
                requestUserInfo(true, 2);
            } else {
                openApplyRecord();
            }

        } else if (getString(R.string.text_contact_customer).equals(data.getTitle())) {
            showContactDialog();
        } else if (getString(R.string.text_setting).equals(data.getTitle())) {
            startActivity(new Intent(getContext(), SettingActivity.class));
        }
    }

    /**
     * Only a code of 200 marks the profile as loaded; any other code just clears the loading flag,
     * so the next resume, unhide or login tries again.
     */
    private void onProfileLoaded(HttpResult result) {
        userLoading = false;
        if (result.getCode() == 200) {
            userLoaded = true;
        }
    }

    private void onCardsLoaded(HttpResult result) {
        cardsLoading = false;
        if (result.getCode() == 200) {
            cardsLoaded = true;
        }
    }

    /**
     * Only a change to logged in triggers work; a false value is ignored.
     */
    private void onLoginChanged(Boolean login) {
        if (login) {
            loadProfile();
            loadCards();
            requestUserInfo(false, 0);
        }
    }

    private void onUserChanged(UserInfo info) {
        setUserInfo(info);
    }

    private void onNameChanged(String name) {
        updateUserName();
    }

    /**
     * The returned intent must carry a PermissionType constant name under "PermissionType",
     * because valueOf throws for any other non-empty name.
     */
    private void onPermissionResult(ActivityResult result) {
        Intent data = result.getData();
        if (data == null) return;
        String typeName = data.getStringExtra("PermissionType");
        if (TextUtils.isEmpty(typeName)) return;
        PermissionType type = PermissionType.valueOf(typeName);
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (type == PermissionType.CallPhone) {
                dialCustomerService();
            }
        } else {
            if (type == PermissionType.CallPhone) {
                // A denied call permission is ignored.
            }
        }
    }

    /**
     * Cards are told apart by their icon resource, which updateHeader sets from the same three
     * mipmap ids.
     */
    private void onCardItemClick(int position, View v, int rootPosition, GeneralEntity data) {
        switch (data.getImageRes()) {
            case R.mipmap.mine_func_activity_manage_icon:
                startActivity(new Intent(getContext(), ActivityManageActivity.class));
                break;
            case R.mipmap.mine_func_sign_manage_icon:
                startActivity(new Intent(getContext(), SignManageActivity.class));
                break;
            case R.mipmap.mine_func_volunteer_card_icon:
                startActivity(new Intent(getContext(), VolunteerCardActivity.class));
                break;
        }
    }

    /**
     * showLoading tells whether the request came from a user click. Follow-up actions and error
     * toasts only happen in that case, while background requests fail silently. A 401 code
     * restarts the account flow through AccountNavigator whatever the source.
     */
    private void onUserInfoResult(boolean showLoading, int subsequentOperation, HttpResult result) {
        userRequesting = false;
        if (showLoading) {
            hideLoading();
        }
        // Follow-up 1 opens the web page and 2 the apply record; 0 or any other value does nothing
        // on success.
        if (result.getCode() == 200) {
            if (showLoading) {
                if (subsequentOperation == 1) {
                    openWebPage();
                } else if (subsequentOperation == 2) {
                    openApplyRecord();
                }
            }
        } else if (result.getCode() == 401) {
            AccountNavigator.restartAsKickedOff(getActivity());
        } else {
            if (showLoading) {
                if (!TextUtils.isEmpty(result.getMsg())) {
                    showToast(result.getMsg());
                } else {
                    showToastRes(R.string.text_load_fail);
                }
            }
        }
    }

    public final void openApplyRecord() {
        startActivity(new Intent(getContext(), ApplyRecordActivity.class));
    }

    public final void openWebPage() {
        startActivity(WebViewActivity.createStyledIntent(getContext(), null, AppConfig.activityUrl, null, true, true, true, null));
    }

    /**
     * Called from onDestroy; the launcher field is null afterwards, so this must run only once per
     * fragment.
     */
    public final void releasePermissionLauncher() {
        permissionLauncher.unregister();
        permissionLauncher = null;
    }

    /**
     * Each call restyles the header from userInfo.isVolunteer. For a volunteer it rebuilds the
     * three-column card grid with a fresh adapter, and otherwise it hides the grid.
     */
    public final void updateHeader() {
        if (userInfo == null) return;
        LogUtils.logDebug("HttpRequest", "MineFragment------------updateUserInfo----------");
        updateUserName();
        if (userInfo.isVolunteer()) {
            headerBinding.volunteerBgImageView.setImageResource(R.mipmap.mine_volunteer_auth_bg);
            int textColor = ContextCompat.getColor(getContext(), R.color.white_text);
            headerBinding.volunteerTitleTv.setTextColor(textColor);
            headerBinding.volunteerDesTv.setTextColor(textColor);
            headerBinding.operateTv.setText(R.string.text_has_auth);
            headerBinding.operateTv.setBackgroundResource(R.drawable.shape_white_bg_14dp_corner);
            headerBinding.operateTv.setTextColor(ContextCompat.getColor(getContext(), R.color.red_text_1));
            headerBinding.midFunctionRv.setVisibility(View.VISIBLE);
            headerBinding.midFunctionRv.setLayoutManager(new GridLayoutManager(getContext(), 3));

            // icons and titles are parallel arrays: index i of each forms one card, so both need
            // three entries in the same order.
            int[] icons = {R.mipmap.mine_func_volunteer_card_icon, R.mipmap.mine_func_activity_manage_icon, R.mipmap.mine_func_sign_manage_icon};
            int[] titles = {R.string.text_volunteer_card, R.string.text_activity_manage, R.string.text_sign_manage};
            List<GeneralEntity> cardList = new ArrayList<>(3);
            for (int i = 0; i < 3; i++) {
                GeneralEntity<String> card = new GeneralEntity<>();
                card.setImageRes(icons[i]);
                card.setTitle(getString(titles[i]));
                cardList.add(card);
            }
            BaseListAdapter cardAdapter = new IconItemAdapter(getContext());
            headerBinding.midFunctionRv.setAdapter(cardAdapter);
            cardAdapter.setList(cardList);
            cardAdapter.setOnItemClickListener((ItemClickListeners.ItemClickListener<GeneralEntity>) (position, v, rootPosition, data) -> {
                onCardItemClick(position, v, rootPosition, data);
            });

        } else {
            headerBinding.volunteerBgImageView.setImageResource(R.mipmap.mine_volunteer_not_auth_bg);
            int textColor = ContextCompat.getColor(getContext(), R.color.black_text_1);
            headerBinding.volunteerTitleTv.setTextColor(textColor);
            headerBinding.volunteerDesTv.setTextColor(textColor);
            headerBinding.operateTv.setText(R.string.text_to_auth);
            headerBinding.operateTv.setBackgroundResource(R.drawable.selector_red_gray_bg_14dp_corner);
            headerBinding.operateTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white_text));
            headerBinding.midFunctionRv.setVisibility(View.GONE);
        }
    }

    /**
     * Three cases: without a session the name shows the visitor text; with a session but no
     * authentication it shows the phone passed through StrUtil.maskMiddle with 3 and 4; with
     * authentication it shows the name. nullToEmpty keeps a null value from reaching setText.
     */
    public final void updateUserName() {
        if (userInfo == null) return;
        if (!UserSession.getInstance().hasSession()) {
            headerBinding.nameTextView.setText(R.string.text_visitor);
            return;
        }
        if (!UserSession.getInstance().isUserAuthenticated()) {
            headerBinding.nameTextView.setText(StrUtil.nullToEmpty(StrUtil.maskMiddle(userInfo.getPhone(), 3, 4)));
        } else {
            headerBinding.nameTextView.setText(StrUtil.nullToEmpty(userInfo.getName()));
        }
    }

    // subsequentOperation: 1 opens the web page, 2 the apply record once the user info has loaded.
    public final void requestUserInfo(boolean byUser, int subsequentOperation) {
        // A request runs only with a session and no user id yet, and never while another is in
        // flight. The flag is cleared in onUserInfoResult.
        if (!UserSession.getInstance().hasSession()) return;
        if (isLoggedIn()) return;
        if (userRequesting) return;
        userRequesting = true;
        if (byUser) {
            showLoading();
        }
        // Observed with the fragment as owner, so the result callback stops once the fragment's
        // lifecycle is destroyed.
        userViewModel.loadUserInfo().observe(this, result -> onUserInfoResult(byUser, subsequentOperation, result));
    }

    public final void observeName() {
        if (recordViewModel != null) {
            recordViewModel.getMessage().observeForever(nameObserver);
        }
    }

    // Sizes the footer's top spacer to the height left over below the list items.
    public final void alignCardsToView(View firstChild) {
        // Both bindings and a first child are needed, since the first child's height stands in for
        // rows the layout manager has not attached.
        if (binding == null || cardBinding == null) return;
        RecyclerAdapter adapter = binding.contentList.getAdapter();
        if (adapter == null || firstChild == null) return;
        int cardHeight = firstChild.getHeight();
        RecyclerView.LayoutManager layoutManager = binding.contentList.getLayoutManager();
        int count = adapter.getItemCount();
        // Start from the root height minus spacing, then subtract each row. With rootHeight 2000,
        // four rows of 150 and spacing 0, this leaves 1400.
        int spHeight = rootHeight - count * itemSpacing;
        for (int i = 0; i < count; i++) {
            View child = layoutManager.getChildAt(i);
            if (child != null) {
                spHeight -= child.getHeight();
            } else {
                spHeight -= cardHeight;
            }
            // Stops early once the remaining height reaches minHeight, because the spacer then
            // gets 0 anyway.
            if (spHeight <= minHeight) {
                break;
            }
        }
        ViewGroup.LayoutParams params = cardBinding.topView.getLayoutParams();
        // With 1400 left and minHeight 300, the spacer becomes 1100; any value of 300 or less
        // gives 0, so the height never goes negative.
        params.height = spHeight > minHeight ? spHeight - minHeight : 0;
        cardBinding.topView.setLayoutParams(params);
        // The footer is added back here; alignCardsToList removes it first so it is not added
        // twice.
        binding.contentList.addFooterView(cardBinding.getRoot());
    }

    public final void setupLayoutListener() {
        minHeight = 0;
        itemSpacing = 0;
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (binding == null || cardBinding == null) return;
                int height = binding.getRoot().getHeight();
                // Acts only when the root height changes, so ordinary relayouts don't resize the
                // footer again.
                if (rootHeight != height) {
                    rootHeight = height;
                    // While the footer has not been measured, its height is 0 and minHeight equals
                    // the status bar height, so the value is computed again on the next pass. With
                    // a status bar of 60 and a footer of 240, it settles at 300.
                    if (minHeight <= binding.statusBar.getHeight()) {
                        minHeight = cardBinding.getRoot().getHeight() + binding.statusBar.getHeight();
                    }
                    // Realigns only while the footer is attached; alignCardsToList detaches it,
                    // and alignCardsToView adds it back.
                    if (binding.contentList.hasFooterView(cardBinding.getRoot())) {
                        alignCardsToList(hasCards());
                    }
                }
            }
        };
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public final void observeLogin() {
        if (loginObserver != null) {
            statusViewModel.getOnlineLiveData().observeForever(loginObserver);
        }
    }

    public final void observeUser() {
        if (userViewModel != null) {
            userViewModel.getUserInfoLiveData().observeForever(userObserver);
        }
    }

    /**
     * The request starts at most once at a time and stops after the first success; recordViewModel
     * must already exist, which initViewModels ensures.
     */
    public final void loadProfile() {
        if (userLoaded) {
            return;
        }
        if (userLoading) {
            return;
        }
        userLoading = true;
        recordViewModel.fetchAuditResult().observe(this, result -> onProfileLoaded(result));
    }

    public final void loadCards() {
        if (cardsLoaded) {
            return;
        }
        if (cardsLoading) {
            return;
        }
        cardsLoading = true;
        recordViewModel.fetchSystemConfig().observe(this, result -> onCardsLoaded(result));
    }

    public final void dialCustomerService() {
        DeviceUtil.callPhone(getActivity(), AppConfig.servicePhone);
    }

    @Override
    public void initViewModels() {
        // Order matters here: recordViewModel must exist before observeName, loadProfile and
        // loadCards; userInfo must be read before updateHeader; and statusViewModel must exist
        // before observeLogin.
        mineViewModel = new ViewModelProvider(this).get(UserInfoViewModel.class);
        recordViewModel = new ViewModelProvider(this).get(AppViewModel.class);
        observeName();
        loadProfile();
        loadCards();
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userInfo = userViewModel.getUserInfo();
        updateHeader();
        observeUser();
        requestUserInfo(false, 0);
        statusViewModel = new ViewModelProvider(this).get(NetworkViewModel.class);
        observeLogin();
    }

    /**
     * True when the list adapter reports any items; it tells alignCardsToList whether to size the
     * footer.
     */
    public final boolean hasCards() {
        RecyclerAdapter adapter = binding.contentList.getAdapter();
        return adapter != null && adapter.getItemCount() > 0;
    }

    @Override
    public void initListeners() {
        // Uses headerBinding and menuAdapter, which initViews creates, so initViews must run
        // before this.
        headerBinding.shareImageView.setOnClickListener(view -> {
            onShareClick(view);
        });
        headerBinding.operateTv.setOnClickListener(view -> {
            onVolunteerClick(view);
        });
        headerBinding.inviteLogoImageView.setOnClickListener(view -> {
            onAuthClick(view);
        });
        menuAdapter.setOnItemClickListener((position, v, rootPosition, data) -> {
            onMenuItemClick(position, v, rootPosition, data);
        });
    }

    /**
     * Logged in here means userInfo is present and has a non-empty id, whatever UserSession says.
     */
    public final boolean isLoggedIn() {
        return userInfo != null && !TextUtils.isEmpty(userInfo.getId());
    }

    @Override
    public void initViews(View view) {
        StatusBarUtils.applyStatusBarHeight(getContext(), binding.statusBar, null, -1);
        menuAdapter = new OptionListAdapter(getContext());
        binding.contentList.setAdapter(menuAdapter);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The header and footer are inflated against the list without being attached, then added
        // as list header and footer views.
        MineHeaderBinding headerBinding1 = headerBinding = MineHeaderBinding.inflate(inflater, binding.contentList, false);
        binding.contentList.addHeaderView(headerBinding1.getRoot());
        MineFooterBinding footerBinding1 = cardBinding = MineFooterBinding.inflate(inflater, binding.contentList, false);
        binding.contentList.addFooterView(footerBinding1.getRoot());

        // Registered after binding and cardBinding exist, since the listener reads both.
        setupLayoutListener();

        int[] icons = {R.mipmap.mine_identify_icon, R.mipmap.mine_apply_record, R.mipmap.mine_customer_icon, R.mipmap.mine_setting_icon};
        int[] titles = {R.string.text_identify_info, R.string.text_apply_record, R.string.text_contact_customer, R.string.text_setting};
        int margin = DisplayUtils.getDimenPixelSize(getContext(), R.dimen.item_left_and_right);
        List<GeneralEntity> dataList = new ArrayList<>(4);
        // Builds the four option rows. The first row gets the top gap and shape 2, the last gets
        // the bottom gap and shape 3, and every row except the last shows a bottom line.
        for (int i = 0; i < 4; i++) {
            GeneralEntity data = new GeneralEntity<String>();
            data.setBusType("item");
            if (i == 0) {
                data.showTopGap = true;
                data.shapeType = 2;
            } else if (i == 3) {
                data.showBottomGap = true;
                data.shapeType = 3;
            }
            data.setImageRes(icons[i]);
            data.setTitle(getString(titles[i]));
            data.setSubImageRes(R.mipmap.ic_black_right_arrow);
            data.margin = margin;
            data.showBottomLine = !(i == 3);
            dataList.add(data);
        }
        menuAdapter.setList(dataList);
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = MineFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hide) {
        super.onHiddenChanged(hide);
        LogUtils.logDebug("HttpRequest", "MineFragment---------------onHiddenChanged:" + hide);
        // Becoming visible again retries any loads that have not yet succeeded; the flags keep
        // this from duplicating requests in flight.
        if (!hide) {
            loadProfile();
            loadCards();
            requestUserInfo(false, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logDebug("HttpRequest", "MineFragment---------------onResume()");
        // Runs on every resume, relying on the same flags to skip loads that finished or are still
        // running.
        loadProfile();
        loadCards();
        requestUserInfo(false, 0);
    }

    @Override
    public void releaseView() {
        super.releaseView();
        // removeLayoutListener needs binding to reach the view tree, so it runs before binding is
        // set to null.
        removeLayoutListener();
        removeLoginObserver();
        menuAdapter.release();
        binding = null;
        headerBinding = null;
        removeUserObserver();
        removeNameObserver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The launcher is registered once per fragment instance, so it is released with the fragment.
        releasePermissionLauncher();
    }

    public final void removeNameObserver() {
        if (recordViewModel != null) {
            recordViewModel.getMessage().removeObserver(nameObserver);
        }
    }

    public final void removeLayoutListener() {
        if (binding == null) {
            return;
        }
        if (binding.getRoot().getViewTreeObserver().isAlive()) {
            binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        layoutListener = null;
    }

    public final void removeLoginObserver() {
        if (loginObserver != null) {
            statusViewModel.getOnlineLiveData().removeObserver(loginObserver);
        }
    }

    public final void removeUserObserver() {
        if (userViewModel != null) {
            userViewModel.getUserInfoLiveData().removeObserver(userObserver);
        }
    }

    public final void alignCardsToList(boolean job) {
        if (binding == null || cardBinding == null) {
            return;
        }
        // The footer is always detached first; when job is false it stays detached until a later
        // alignment adds it back.
        binding.contentList.removeFooterView(cardBinding.getRoot());
        if (job) {
            View child = binding.contentList.getLayoutManager().getChildAt(0);
            if (child != null) {
                alignCardsToView(child);
            } else {
                // No row is laid out yet, so this waits for one layout pass of the list and then
                // removes its own listener, so it runs once.
                binding.contentList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (binding == null || cardBinding == null) return;
                        binding.contentList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Removed again because a realignment may have re-added the footer while
                        // this listener was waiting.
                        binding.contentList.removeFooterView(cardBinding.getRoot());
                        View child = binding.contentList.getLayoutManager().getChildAt(0);
                        if (child != null) {
                            alignCardsToView(child);
                        }
                    }
                });
            }
        }
    }

    /**
     * Setting new info refreshes the header, then fetches the user info when this info has no id.
     */
    public final void setUserInfo(UserInfo info) {
        userInfo = info;
        updateHeader();
        requestUserInfo(false, 0);
    }

    public final void showContactDialog() {
        DialogHelper.showDialog(getContext(), 0, true, false, true, -1,
                getString(R.string.text_customer_line), 22.0F, AppConfig.servicePhone, getString(R.string.text_dial),
                Gravity.CENTER, new String[]{AppConfig.servicePhone}, 0, new ItemClickListeners.ItemClickListener<String>() {
                    @Override
                    public void onItemClick(int position, View v, int rootPosition, final String data) {
                        // Only position 1 acts: it dials right away when the call permission is
                        // held, and otherwise opens the permission screen. Its result comes back
                        // through onPermissionResult, which dials on RESULT_OK.
                        if (position == 1) {
                            if (PermissionHelper.hasPermissions(getContext(), PermissionType.CallPhone)) {
                                dialCustomerService();
                            } else {
                                Intent intent = PermissionHelper.createAuthIntent(getContext(), PermissionType.CallPhone.name());
                                permissionLauncher.launch(intent);
                            }
                        }
                    }
                });
    }
}

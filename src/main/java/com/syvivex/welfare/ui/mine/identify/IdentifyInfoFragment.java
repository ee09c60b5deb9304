/*
 * Shows identity status rows under a header and routes taps to the base-info screen or the
 * bank-card web page. initView builds five rows. initData takes the view model's cached user, sets
 * the bank-card row, observes the user LiveData and starts a silent load. Each change reaches
 * setUserInfo, which refreshes the bank-card row and loads again only while no user id is known.
 * Loads share one loading flag with their result handler, and a flag passed to fetchUserInfo
 * decides whether a load shows a spinner and opens the bank page on success.
 */
package com.syvivex.welfare.ui.mine.identify;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.ui.OptionListAdapter;

import base.BaseFragment;

import app.ui.dialog.ItemClickListeners;
import app.ui.dialog.UserViewModel;

import app.binding.IdentifyInfoHeaderBinding;
import app.binding.LayoutWrapRecyclerviewBinding;

import com.lqr.picker.utils.DisplayUtils;
import com.lqr.picker.utils.LogUtils;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.GeneralEntity;
import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.common.bean.UserInfo;
import com.syvivex.welfare.config.AccountNavigator;
import com.syvivex.welfare.config.AppConfig;
import com.syvivex.welfare.ui.other.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class IdentifyInfoFragment extends BaseFragment {

    public OptionListAdapter adapter;
    public LayoutWrapRecyclerviewBinding binding;
    public IdentifyInfoHeaderBinding headerBinding;
    public UserViewModel viewModel;
    public UserInfo userInfo;
    public boolean loading;

    /**
     * Held in one field so that the same instance is passed to observeForever and later to
     * removeObserver.
     */
    public Observer<UserInfo> userInfoObserver = this::onUserInfoChanged;
    /**
     * Registered as a field initializer, since the Activity Result API needs registration before
     * the fragment is created. Whatever the page returns, the callback asks the view model to
     * clear the user id.
     */
    public ActivityResultLauncher<Intent> bankCardLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            viewModel.clearUserId();
                        }
                    });

    @Override
    public View inflateContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = LayoutWrapRecyclerviewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userInfo = viewModel.getUserInfo();
        updateBankCardState();
        observeUserInfo();
        // Passing false makes a load started here run silently, without the spinner or the bank
        // page.
        fetchUserInfo(false);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new ItemClickListeners.ItemClickListener<GeneralEntity>() {
            @Override
            public void onItemClick(int viewType, View view, int position, GeneralEntity entity) {
                // Rows are told apart by their title text, so changing either string resource
                // changes which branch a tap takes.
                if (getString(R.string.text_identify_base_info).equals(entity.getTitle())) { //基本信息
                    Intent intent = new Intent(getContext(), BaseInfoActivity.class);
                    startActivity(intent);
                } else if (getString(R.string.text_bank_card).equals(entity.getTitle())) { //银行卡绑定
                    // With no user id yet, the tap becomes a visible load that opens the bank page
                    // only after a 200 result.
                    if (!hasUserId()) {
                        fetchUserInfo(true);
                        return;
                    }
                    openBankCardPage();
                }
            }
        });
    }

    @Override
    public void initView(View view) {
        adapter = new OptionListAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);

        headerBinding = IdentifyInfoHeaderBinding.inflate(LayoutInflater.from(getContext()), binding.recyclerView, false);
        binding.recyclerView.addHeaderView(headerBinding.getRoot());

        // 设置认证信息
        int[] itemInfoTextResIds = {R.string.text_real_name_auth, R.string.text_identify_base_info,
                R.string.text_card_photo, R.string.text_face_verify, R.string.text_bank_card};
        // Right-hand status text for each row, matched to the titles by index.
        int[] itemInfoRightRedIds = {R.string.text_has_auth, R.string.text_has_completed,
                R.string.text_has_uploaded, R.string.text_has_verified, R.string.text_bind_to_fetch_helper_fund};
        int margin = DisplayUtils.getDimenPixelSize(getContext(), R.dimen.item_left_and_right);

        List<GeneralEntity> list = new ArrayList<>(itemInfoTextResIds.length);
        for (int i = 0, count = itemInfoTextResIds.length; i < count; i++) {
            GeneralEntity generalEntity = new GeneralEntity<>();
            generalEntity.setBusType("item");
            generalEntity.setTitle(getString(itemInfoTextResIds[i]));
            generalEntity.margin = margin;
            // Rows 1 and 4 get an arrow, and rows 0–2 a bottom line. Row 3 gets shapeType 3, and
            // row 4 stands apart with shapeType 1 and gaps above and below.
            if (i == 1 || i == 4) {
                generalEntity.setSubImageRes(R.mipmap.ic_gray_right_arrow);
            }
            if (i == 0 || i == 1 || i == 2) {
                generalEntity.showBottomLine = true;
            }
            String title = getString(itemInfoRightRedIds[i]);
            generalEntity.setDesc(title);
            if (i == 0) {
                generalEntity.setDesc(title);
            } else if (i == 3) {
                generalEntity.shapeType = 3;
            } else if (i == 4) {
                generalEntity.shapeType = 1;
                generalEntity.showTopGap = true;
                generalEntity.showBottomGap = true;
            }
            list.add(generalEntity);
        }
        adapter.setList(list);

    }

    @Override
    public void destroyView() {
        super.destroyView();
        removeUserInfoObserver();
        // The observer is released together with the view.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The launcher is registered once per fragment instance, so it is released with the fragment.
        bankCardLauncher.unregister();
    }

    private void onUserInfoChanged(@Nullable UserInfo userInfo) {
        setUserInfo(userInfo);
    }

    /**
     * The spinner is hidden only when fetchUserInfo(true) showed it. With the flag set, 200 opens
     * the bank page and 401 restarts as kicked off. Any other code shows the server message, or
     * the load-fail toast when the message is empty. With the flag clear, only 401 has any effect.
     */
    private void handleUserInfoResult(boolean openBankPage, @NonNull HttpResult result) {
        loading = false;
        if (openBankPage) {
            hideLoading();
        }
        if (result.getCode() == 200) {
            if (openBankPage) {
                openBankCardPage();
            }
        } else if (result.getCode() == 401) {
            AccountNavigator.restartAsKickedOff(getActivity());
        } else if (openBankPage) {
            if (!TextUtils.isEmpty(result.getMsg())) {
                showMessage(result.getMsg());
            } else {
                showToast(R.string.text_load_fail);
            }
        }
    }

    public final void observeUserInfo() {
        if (viewModel != null) {
            viewModel.getUserInfoLiveData().observeForever(userInfoObserver);
        }
    }

    public final boolean hasUserId() {
        return userInfo != null && !TextUtils.isEmpty(userInfo.getId());
    }

    public final void removeUserInfoObserver() {
        if (viewModel != null) {
            viewModel.getUserInfoLiveData().removeObserver(userInfoObserver);
        }
    }

    public final void setUserInfo(@Nullable UserInfo userInfo) {
        this.userInfo = userInfo;
        updateBankCardState();
        fetchUserInfo(false);
    }

    public final void openBankCardPage() {
        // Opened through the launcher rather than startActivity, so returning from the page
        // triggers the clearUserId callback.
        Intent intent = WebViewActivity.createTitledIntent(getContext(), getString(R.string.text_bank_card), AppConfig.bankPageUrl);
        bankCardLauncher.launch(intent);
    }

    public final void updateBankCardState() {
        if (userInfo == null) {
            return;
        }
        LogUtils.logWarn("HttpRequest", "IdentifyInfoFragment------------updateUserInfo----------");
        // A bound card passes null as the text, blanking the prompt; an unbound one restores it.
        if (userInfo.isBindBankCard()) {
            adapter.updateDesc(4, 5, null);
        } else {
            adapter.updateDesc(4, 5, getString(R.string.text_bind_to_fetch_helper_fund));
        }
    }

    public final void fetchUserInfo(boolean openBankPage) {
        if (hasUserId()) {
            return;
        }
        // A tap while a silent load is pending returns here, so no spinner is shown and the bank
        // page does not open when that load finishes.
        if (loading) {
            return;
        }
        loading = true;
        if (openBankPage) {
            showLoading();
        }
        // The lambda captures the flag, so each request remembers whether a tap started it.
        viewModel.loadUserInfo().observe(this, result -> handleUserInfoResult(openBankPage, result));
    }

}

/*
 * Runs a help screen that shows a help fragment and offers two actions: dialling the customer
 * service line and opening an application form. On start, the user info and the apply config are
 * requested silently. The apply button checks the face-auth requirements, then the user id, then
 * the cached apply status, before it either opens the form in a web view or shows a refusal
 * message. The loading and pending flags merge repeated requests into one network call. If the
 * user clicks while a silent request is still running, that request is upgraded so that its result
 * shows the loader and continues the click.
 */
package com.syvivex.welfare.ui.home.wnhelper;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lqr.picker.utils.LogUtils;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.common.bean.UserInfo;
import com.syvivex.welfare.config.AccountNavigator;
import com.syvivex.welfare.config.AppConfig;
import com.syvivex.welfare.config.UserSession;
import com.syvivex.welfare.ui.other.WebViewActivity;

import app.util.DeviceUtil;
import app.util.DialogHelper;

import app.binding.WnHelperBinding;

import app.home.HomeViewModel;

import app.help.HelpFragment;

import app.permission.PermissionHelper;
import app.permission.PermissionType;

import app.ui.dialog.ItemClickListeners;
import app.ui.dialog.UserViewModel;

import face.auth.FaceAuthHelper;

import base.BaseActivity;

public class WnHelperActivity extends BaseActivity {
    public WnHelperBinding binding;
    public String applyFlag;
    public String applyMessage;
    public HomeViewModel viewModel;

    public UserViewModel userViewModel;
    public boolean applyLoaded;
    public boolean applyLoading;
    private boolean applyPending;
    public UserInfo userInfo;
    public boolean userInfoLoading;
    private boolean userInfoPending;
    /**
     * Registered with observeForever, so it is not tied to the lifecycle and must be removed in
     * onRelease.
     */
    public Observer<UserInfo> userInfoObserver = this::onUserInfoChanged;
    public ActivityResultLauncher<Intent> webLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // The status is cleared and fetched again only after the form page returns
                    // RESULT_OK and the cached flag still allowed applying, so the next click sees
                    // fresh data.
                    if (result.getResultCode() == RESULT_OK) {
                        if (isApplyAllowed()) {
                            applyLoaded = false;
                            applyFlag = null;
                            applyMessage = null;
                            requestApplyStatus(false);
                        }
                    }
                }
            });

    /**
     * Receives the result of the permission screen started for the call-phone permission; see
     * onPermissionResult.
     */
    public ActivityResultLauncher<Intent> permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPermissionResult);

    @Override
    public View createView() {
        binding = WnHelperBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void initViewModel() {
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // The silent fetch (false) fills the cache early, so a later click can usually go straight
        // to showApplyPage.
        requestApplyStatus(false);

        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // Takes any user info the view model already holds before observing for updates and
        // fetching the rest.
        userInfo = userViewModel.getUserInfo();
        updateUserInfo();
        observeUserInfo();
        requestUserInfo(false);
    }

    @Override
    public void initViews() {
        titleView.setText(R.string.text_wn_helper_title);


        String data = getIntent().getStringExtra("data");
        // The "data" extra is passed unchanged to the help fragment, which fills the container.
        getSupportFragmentManager().beginTransaction().add(R.id.containerView, HelpFragment.newInstance(data)).commit();
    }

    @Override
    public void initListeners() {
        binding.customerText.setOnClickListener(this::onCustomerLineClick);
        binding.applyText.setOnClickListener(this::onApplyClick);
    }

    private void onCustomerLineClick(View view) {
        showCustomerLineDialog();
    }

    private void onApplyClick(View view) {
        // Stops at the face-auth check first. With no user id, the click is carried on by the user
        // info request, which calls applyOrShowResult on success.
        if (!FaceAuthHelper.checkAuthRequirements(this)) return;
        if (!hasUserId()) {
            requestUserInfo(true);
            return;
        }
        applyOrShowResult();
    }

    public final boolean hasUserId() {
        return userInfo != null && !TextUtils.isEmpty(userInfo.getId());
    }

    /**
     * Does nothing without a session or when an id is already known. While a request is in flight,
     * a call with true only marks it pending and shows the loader. For example,
     * requestUserInfo(false) from initViewModel sets loading true and pending false. A click then
     * calls requestUserInfo(true), which sets pending true, so the result handler hides the loader
     * and proceeds to apply.
     */
    public final void requestUserInfo(boolean setUserInfo) {
        if (!UserSession.getInstance().hasSession()) return;
        if (hasUserId()) return;
        if (userInfoLoading) {
            if (setUserInfo && !userInfoPending) {
                userInfoPending = true;
                showLoading();
            }
            return;
        }
        userInfoLoading = true;
        userInfoPending = setUserInfo;
        if (setUserInfo) showLoading();
        userViewModel.loadUserInfo().observe(this, result -> handleUserInfoResult(setUserInfo, result));
    }

    private void handleUserInfoResult(boolean setUserInfo, HttpResult<?> result) {
        userInfoLoading = false;
        // The pending flag, not the captured argument, decides whether this result continues a
        // click, because a click may have upgraded a silent request after it started.
        setUserInfo = userInfoPending;
        userInfoPending = false;
        if (setUserInfo) hideLoading();
        if (result.getCode() == 200) {
            if (setUserInfo) applyOrShowResult();
        } else if (result.getCode() == 401) {
            // A 401 response sends the user back out as kicked off, whether or not the request was
            // silent.
            AccountNavigator.restartAsKickedOff(this);
        } else if (setUserInfo) {
            if (!TextUtils.isEmpty(result.getMsg())) {
                showToast(result.getMsg());
            } else {
                showToastRes(R.string.text_load_fail);
            }
        }
    }

    public final void observeUserInfo() {
        if (userViewModel == null) return;
        userViewModel.getUserInfoLiveData().observeForever(userInfoObserver);
    }

    public final void unobserveUserInfo() {
        if (userViewModel == null) return;
        userViewModel.getUserInfoLiveData().removeObserver(userInfoObserver);
    }

    private void onUserInfoChanged(UserInfo userInfo) {
        setUserInfo(userInfo);
    }

    public final void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        updateUserInfo();
        // If the new info still lacks an id, a silent fetch is started; otherwise requestUserInfo
        // returns at once.
        requestUserInfo(false);
    }

    public final void updateUserInfo() {
        if (userInfo == null) return;
        LogUtils.logDebug("HttpRequest", "WnHelperActivity------------updateUserInfo----------");
    }

    /**
     * A click before the status is cached becomes a loud fetch, whose handler opens the page.
     */
    public final void applyOrShowResult() {
        if (!applyLoaded) {
            requestApplyStatus(true);
            return;
        }
        showApplyPage();
    }

    public final boolean isApplyAllowed() {
        // Only the exact string "true" allows applying; null, empty or any other value leads to
        // the refusal dialog.
        return !TextUtils.isEmpty(applyFlag) && applyFlag.equals("true");
    }

    public final void showCustomerLineDialog() {
        DialogHelper.showConfirmDialog(this, 0, true, false,
                true, -1, getString(R.string.text_customer_line), 22,
                AppConfig.servicePhone, getString(R.string.text_dial), Gravity.CENTER, new String[]{AppConfig.servicePhone}, 0, new ItemClickListeners.ItemClickListener<>() {
                    @Override
                    public void onItemClick(int which, View v, int pos, String data) {
                        // Only the callback with which equal to 1 goes on to dial.
                        if (which == 1) {
                            PermissionType permissionType = PermissionType.CallPhone;
                            if (PermissionHelper.hasPermissions(WnHelperActivity.this, permissionType)) {
                                callCustomerService();
                            } else {
                                // Without the permission, an auth screen is launched with the
                                // permission name. Its result must carry that name back under
                                // "PermissionType".
                                Intent authIntent = PermissionHelper.createAuthIntent(WnHelperActivity.this, permissionType.name());
                                permissionLauncher.launch(authIntent);
                            }
                        }
                    }
                });
    }

    private void onPermissionResult(ActivityResult result) {
        Intent intent = result.getData();
        if (intent == null) return;
        // Results without data or without a name are ignored. valueOf throws
        // IllegalArgumentException if the name matches no PermissionType constant.
        String name = intent.getStringExtra("PermissionType");
        if (TextUtils.isEmpty(name)) return;
        PermissionType type = PermissionType.valueOf(name);
        if (result.getResultCode() == RESULT_OK) {
            if (type == PermissionType.CallPhone) {
                callCustomerService();
            }
        } else {
            if (type == PermissionType.CallPhone) {

            }
        }
    }

    public final void callCustomerService() {
        DeviceUtil.callPhone(this, AppConfig.servicePhone);
    }

    /**
     * Follows the same dedupe rules as requestUserInfo, but returns once a status has been cached
     * (applyLoaded). After that, only the web result callback clears the cache.
     */
    public final void requestApplyStatus(boolean setApplyStatus) {
        if (!UserSession.getInstance().hasSession()) return;
        if (applyLoaded) return;
        if (applyLoading) {
            if (setApplyStatus && !applyPending) {
                applyPending = true;
                showLoading();
            }
            return;
        }
        applyLoading = true;
        applyPending = setApplyStatus;
        if (setApplyStatus) showLoading();
        viewModel.fetchConfig().observe(this, result -> {
            handleApplyResult(setApplyStatus, result);
        });
    }

    private void handleApplyResult(boolean setApplyStatus, HttpResult<?> result) {
        applyLoading = false;
        // A loud call made while the silent request was running is honoured here through
        // applyPending.
        setApplyStatus = applyPending;
        applyPending = false;
        if (setApplyStatus) hideLoading();
        if (result.getCode() == 200) {
            // Only a 200 response caches the flag and message; failures leave applyLoaded false,
            // so the next click fetches again.
            applyLoaded = true;
            applyFlag = (String) result.getData();
            applyMessage = result.getMsg();
            if (setApplyStatus) showApplyPage();
        } else if (result.getCode() == 401) {
            AccountNavigator.restartAsKickedOff(this);
        } else if (setApplyStatus) {
            if (!TextUtils.isEmpty(result.getMsg())) {
                showToast(result.getMsg());
            } else {
                showToastRes(R.string.text_load_fail);
            }
        }
    }

    public final void showApplyPage() {
        if (isApplyAllowed()) {
            Intent intent = WebViewActivity.createStyledIntent(this, "", AppConfig.applyFormUrl,
                    "#FFFFFFFF", false, true, false, null);
            // Launched through webLauncher so that a RESULT_OK return triggers a fresh status
            // fetch.
            webLauncher.launch(intent);
        } else {
            // The fallback text is stored back into applyMessage, so later refusals reuse it
            // without looking it up again.
            if (TextUtils.isEmpty(applyMessage))
                applyMessage = getString(R.string.text_can_not_apply_now_cause);
            DialogHelper.showConfirmDialog(this, 0, true, false,
                    false, -1, null, 0, applyMessage,
                    getString(R.string.text_ok), Gravity.CENTER, null, 0, new ItemClickListeners.ItemClickListener<>() {
                        @Override
                        public void onItemClick(int which, View v, int pos, String data) {

                        }
                    });
        }

    }

    @Override
    public void onRelease() {
        super.onRelease();
        // The web launcher, the permission launcher and the observeForever observer are all
        // released here; the LiveData would otherwise keep calling this activity.
        webLauncher.unregister();
        unobserveUserInfo();
        permissionLauncher.unregister();
        permissionLauncher = null;
    }
}

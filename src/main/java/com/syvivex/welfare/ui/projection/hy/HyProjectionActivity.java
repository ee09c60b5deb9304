/*
 * Detail screen whose bottom apply bar is hidden for volunteers and shown for everyone else.
 * initData gets UserViewModel, reads its cached user info, updates the bottom bar and registers
 * userObserver with observeForever; release removes that observer. Tapping apply first passes
 * FaceAuthHelper's requirement check. A logged-in user then opens VolunteerActivity and this
 * screen finishes; otherwise user info is requested with a loading indicator. New user info
 * reaches the screen only through userObserver, which stores it via setUserInfo and refreshes the
 * bar. The request's own result callback only clears the loading state and reports errors.
 */
package com.syvivex.welfare.ui.projection.hy;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import app.binding.ActivityHyProjectionBinding;
import app.ui.dialog.UserViewModel;

import com.lqr.picker.utils.LogUtils;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.common.bean.UserInfo;
import com.syvivex.welfare.config.AccountNavigator;
import com.syvivex.welfare.ui.projection.volunteer.VolunteerActivity;

import face.auth.FaceAuthHelper;

public class HyProjectionActivity extends BaseActivity {

    public ActivityHyProjectionBinding binding;

    public UserViewModel viewModel;
    public UserInfo userInfo;
    /**
     * Set while a user-info request is pending, so overlapping requests are refused.
     */
    public boolean loading;

    @Override
    public View createContentView() {
        binding = ActivityHyProjectionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void release() {
        super.release();
        // observeForever is not tied to a lifecycle, so without this removal the observer would
        // outlive the activity.
        removeUserObserver();
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userInfo = viewModel.getUserInfo();
        refreshVolunteerView();
        observeUser();
    }

    @Override
    public void setListeners() {
        binding.applyTextView.setOnClickListener(v -> onButtonClick(v));
    }

    @Override
    public void initTitle() {
        titleView.setText(R.string.text_detail);
    }


    /**
     * When the user is not logged in, a tap only starts loading; even after the load succeeds, the
     * user must tap again to reach goToVolunteer.
     */
    private void onButtonClick(View v) {
        if (FaceAuthHelper.checkAuthRequirements(HyProjectionActivity.this)) {
            if (!isLoggedIn()) {
                requestUserInfo(true);
            } else {
                goToVolunteer();
            }
        }
    }

    public final boolean isLoggedIn() {
        // Logged in means user info exists and has a non-empty id.
        return userInfo != null && !TextUtils.isEmpty(userInfo.getId());
    }

    public final void observeUser() {
        if (viewModel != null) {
            viewModel.getUserInfoLiveData().observeForever(userObserver);
        }
    }

    public final void removeUserObserver() {
        if (viewModel != null) {
            viewModel.getUserInfoLiveData().removeObserver(userObserver);
        }
    }

    public final void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        refreshVolunteerView();
    }

    public final void refreshVolunteerView() {
        // With no user info yet, the bottom bar keeps the visibility it was inflated with.
        if (userInfo == null) {
            return;
        }
        LogUtils.logWarn("HttpRequest", "HyProjectionActivity------------updateUserInfo----------");
        if (userInfo.isVolunteer()) {
            binding.bottomRootView.setVisibility(View.GONE);
        } else {
            binding.bottomRootView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Two quick taps by a logged-out user: the first sets loading to true and starts the request,
     * and the second sees loading true and returns.
     */
    public final void requestUserInfo(final boolean isShowLoading) {
        if (isLoggedIn()) {
            return;
        }
        if (loading) {
            return;
        }
        loading = true;
        if (isShowLoading) {
            showLoading();
        }
        viewModel.loadUserInfo().observe(HyProjectionActivity.this, result -> {
            handleRequestResult(isShowLoading, result);
        });
    }

    private void handleRequestResult(boolean isShowLoading, HttpResult result) {
        // Loading is cleared before anything else, so a failed request still allows the next
        // attempt.
        loading = false;
        if (isShowLoading) {
            hideLoading();
        }
        // A 200 result does nothing here, because the user data arrives through userObserver.
        if (result.getCode() != 200) {
            // A 401 restarts the app even for silent requests, while other errors are toasted only
            // when the loading indicator was shown.
            if (result.getCode() == 401) {
                AccountNavigator.restartAsKickedOff(HyProjectionActivity.this);
            } else if (isShowLoading) {
                if (!TextUtils.isEmpty(result.getMsg())) {
                    showToast(result.getMsg());
                } else {
                    showToast(R.string.text_load_fail);
                }
            }
        }
    }

    private void onUserChanged(UserInfo userInfo) {
        setUserInfo(userInfo);
    }

    /**
     * Created as a field initializer, so it already exists when initData passes it to
     * observeForever.
     */
    public Observer<UserInfo> userObserver = new Observer<UserInfo>() {
        @Override
        public void onChanged(UserInfo userInfo) {
            onUserChanged(userInfo);
        }
    };

    public final void goToVolunteer() {
        Intent intent = new Intent(HyProjectionActivity.this, VolunteerActivity.class);
        startActivity(intent);
        // Finishing removes this detail screen, so going back from VolunteerActivity skips it.
        finish();
    }
}

/*
 * Volunteer intro screen that hides the bottom apply bar when the user is already a volunteer, and
 * otherwise lets a tap fetch the server's apply state before choosing where to go. initData shows
 * the cached user info at once, then observes the user LiveData forever until onRelease removes
 * the observer. A tap sets the applying flag and shows loading, and onApplyStatusLoaded clears
 * both before branching on the HTTP code and the status string.
 */
package com.syvivex.welfare.ui.projection.volunteer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lqr.picker.utils.LogUtils;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.common.bean.UserInfo;
import com.syvivex.welfare.common.bean.VolunteerApplyState;
import com.syvivex.welfare.config.AccountNavigator;

import base.BaseActivity;
import app.binding.VolunteerBinding;
import app.ui.dialog.UserViewModel;
import ui.home.VolunteerViewModel;

/**
 * 志愿者介绍页：
 * 1. 底部申请按钮会先查询志愿者申请状态
 * 2. 状态为 1/3 时跳转申请结果页，并把是否成功传给结果页
 * 3. 状态为 2 时更新用户的志愿者状态
 * 4. 其他状态则进入申请表单页
 */
public class VolunteerActivity extends BaseActivity {
    public VolunteerBinding binding;
    public UserInfo userInfo;
    public UserViewModel userViewModel;
    public VolunteerViewModel volunteerViewModel;
    /**
     * Blocks repeat taps: set before the request and cleared only in onApplyStatusLoaded, so taps
     * during loading are ignored.
     */
    public boolean applying;
    // 通过用户信息接口判断是否已经是志愿者。
    public Observer<UserInfo> userInfoObserver = userInfo -> onUserInfoChanged(userInfo);

    @Override
    public View createContentView() {
        binding = VolunteerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onRelease() {
        super.onRelease();
        unobserveUserInfo();
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    public final void observeUserInfo() {
        if (userViewModel != null) {
            // observeForever ignores the activity lifecycle, so the same observer instance must be
            // removed in unobserveUserInfo or the LiveData keeps referencing this activity.
            userViewModel.getUserInfoLiveData().observeForever(userInfoObserver);
        }
    }

    /**
     * 查询志愿者申请状态
     */
    public final void requestApplyStatus() {
        // Returning here also skips showLoading, so a second tap cannot stack another loading
        // state.
        if (applying) return;
        applying = true;
        showLoading();
        // 进入申请页之前先拿服务端最新审核状态。
        volunteerViewModel.getApplyState().observe(this, result -> onApplyStatusLoaded(result));
    }

    private void onUserInfoChanged(UserInfo userInfo) {
        // 用户信息刷新后再切换底部按钮状态。
        updateUserInfo(userInfo);
    }

    /**
     * 按接口状态决定不同跳转
     */
    private void onApplyStatusLoaded(HttpResult<VolunteerApplyState> result) {
        applying = false;
        // 先关闭 loading
        dismissLoading();
        if (result.getCode() == 200) {
            VolunteerApplyState state = result.getData();
            // Status "1" and "3" both open the result page; applySuccess is true only for "1", so
            // "3" opens it with false.
            if ("1".equals(state.getApplyStatus()) || "3".equals(state.getApplyStatus())) {
                Intent intent = new Intent(this, VolunteerResultActivity.class);
                intent.putExtra("applySuccess", "1".equals(state.getApplyStatus()));
                startActivity(intent);
            } else if ("2".equals(state.getApplyStatus())) {
                // Status "2" does not navigate; the bar hides only if the user LiveData then emits
                // a volunteer user.
                userViewModel.updateVolunteer("1", false);
            } else {
                openApplyPage();
            }
        } else if (result.getCode() == 401) {
            // An unauthorised result leaves this screen for the account flow instead of showing an
            // error.
            AccountNavigator.restartAsKickedOff(this);
        } else if (!TextUtils.isEmpty(result.getMsg())) {
            showToast(result.getMsg());
        } else {
            showToastRes(R.string.text_load_fail);
        }
    }

    public final void unobserveUserInfo() {
        if (userViewModel != null) {
            userViewModel.getUserInfoLiveData().removeObserver(userInfoObserver);
        }
    }

    public final void updateUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;//更新用户信息
        refreshVolunteerView();
    }

    private void onApplyClick(View view) {
        requestApplyStatus();
    }

    public final void openApplyPage() {
        Intent intent = new Intent(this, VolunteerApplyActivity.class);
        startActivity(intent);
    }

    public final void refreshVolunteerView() {
        // With no user info yet, the bar keeps its layout visibility until the LiveData delivers
        // one.
        if(userInfo == null){
            return;
        }
        LogUtils.logWarn("HttpRequest","VolunteerActivity------------updateUserInfo----------");
        if (userInfo.isVolunteer()) {
            binding.bottomRootView.setVisibility(View.GONE);
        } else {
            binding.bottomRootView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // The cached value is shown before any LiveData emission, so the bar is correct from the
        // first frame.
        userInfo = userViewModel.getUserInfo();
        //更新用户信息
        refreshVolunteerView();
        observeUserInfo();

        // requestApplyStatus uses this view model without a null check, so taps rely on initData
        // having already run.
        volunteerViewModel = new ViewModelProvider(this).get(VolunteerViewModel.class);
    }

    @Override
    public void setListeners() {
        binding.applyTextView.setOnClickListener(view -> onApplyClick(view));
    }

    @Override
    public void initTitle() {
        titleTextView.setText(R.string.text_volunteer_title);
    }
}

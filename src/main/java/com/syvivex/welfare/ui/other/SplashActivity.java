/*
 * Entry screen that first shows a PrivacyFragment and then, driven by OperationViewModel results,
 * a SplashFragment and finally a route to main, real-name auth or login. initViews creates the
 * view models, reads the kicked-off flag, name and id number from the intent, starts the config
 * and notice requests and may load user info. initListeners observes splashViewModel, which
 * initViews assigns, so initViews must run first. routeAfterSplash picks the destination from
 * UserSession state.
 */
package com.syvivex.welfare.ui.other;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.common.bean.OperateResult;
import com.syvivex.welfare.common.bean.UserInfo;
import com.syvivex.welfare.config.UserSession;
import com.syvivex.welfare.ui.auth.RealAuthActivity;
import com.syvivex.welfare.ui.login.LoginActivity;

import app.binding.SplashBinding;

import app.ui.dialog.UserViewModel;

import app.ui2.AppViewModel;
import app.ui2.OperationViewModel;
import app.ui2.PrivacyFragment;
import app.ui2.SplashFragment;

import app.statusbar.NavigationBarUtils;

import base.BaseActivity;

public class SplashActivity extends BaseActivity {

    public boolean kickedOff;
    public String name;
    public String idCardNo;
    public UserInfo userInfo;
    public SplashBinding binding;
    public OperationViewModel splashViewModel;
    public AppViewModel configViewModel;
    public UserViewModel userViewModel;

    @Override
    public View createView() {
        binding = SplashBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    public boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    public void initViewModel() {
        // 无需处理
    }

    @Override
    public void initListeners() {
        // Position 1 replaces the privacy page with the splash page using a fade; position 2
        // leaves the splash; other positions are ignored.
        splashViewModel.getResult().observe(this, (data) -> handleOperateResult(data));
    }

    private void handleOperateResult(OperateResult data) {
        if (data.getPosition() == 1) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                    .replace(R.id.containerView, new SplashFragment())
                    .commit();
        } else if (data.getPosition() == 2) {
            routeAfterSplash();
        }
    }

    @Override
    public void initViews() {
        // The base class status bar and title bar are turned off above; the navigation bar is made
        // immersive here.
        NavigationBarUtils.setImmersiveNavigationBar(this, true);

        splashViewModel = new ViewModelProvider(this).get(OperationViewModel.class);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        configViewModel = new ViewModelProvider(this).get(AppViewModel.class);

        // The privacy page is shown first, and its later results arrive through splashViewModel.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.containerView, new PrivacyFragment())
                .commit();

        Intent intent = getIntent();
        // These extras are forwarded only to the login screen, so a kicked-off restart keeps its
        // name and id number if login is where it ends up.
        kickedOff = intent.getBooleanExtra("isKickedOff", false);
        name = intent.getStringExtra("name");
        idCardNo = intent.getStringExtra("idCardNo");

        observeConfig();
        observeNotices();

        // userInfo must be read before checkRealAuth, because hasUserId tests it.
        userInfo = userViewModel.getUserInfo();

        checkRealAuth();
    }

    public final void checkRealAuth() {
        // User info is fetched from the server only when a session exists and the stored info has
        // no id.
        if (!UserSession.getInstance().hasSession()) {
            return;
        }

        if (this.hasUserId()) {
            return;
        }

        userViewModel.loadUserInfo()
                .observe(this, (data) -> handleUserResult(data));
    }

    public final void observeConfig() {
        configViewModel.fetchAuditResult()
                .observe(this, (data) -> handleConfigResult(data));
    }

    public final void observeNotices() {
        configViewModel.fetchSystemConfig().observe(this, (data) -> {
            handleNoticeResult(data);
        });
    }

    /**
     * canEnterApp is checked first; failing that, a session leads to real-name auth and no session
     * leads to login.
     */
    public final void routeAfterSplash() {
        if (UserSession.getInstance().canEnterApp()) {
            this.goToMain();
        } else {
            if (UserSession.getInstance().hasSession()) {
                this.goToRealAuth();
            } else {
                this.goToLogin();
            }
        }
    }

    public final void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // Only CLEAR_TASK is set on the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public final void goToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("isKickedOff", kickedOff);
        // Name and id number are added only when present in the launching intent.
        if (name != null) {
            intent.putExtra("name", name);
        }
        if (idCardNo != null) {
            intent.putExtra("idCardNo", idCardNo);
        }
        startActivity(intent);
        finish();
    }

    public final void goToRealAuth() {
        Intent intent = new Intent(this, RealAuthActivity.class);
        // The tag tells RealAuthActivity it was started from the splash screen.
        intent.putExtra("from_Tag", "tag_splash_activity");
        startActivity(intent);

        finish();
    }

    public final boolean hasUserId() {
        // Both a null UserInfo and an empty or null id count as having no user id.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getId())) {
            return false;
        }

        return true;
    }

    public static void handleUserResult(HttpResult data) {
        data.getCode();
    }

    public static void handleConfigResult(HttpResult data) {
        data.getCode();
    }

    public static void handleNoticeResult(HttpResult data) {
        data.getCode();
    }
}

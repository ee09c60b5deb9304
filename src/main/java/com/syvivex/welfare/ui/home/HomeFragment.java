/*
 * Drives the home tab, which loads two data sets through HomeViewModel: help statistics, and an
 * article list split into a banner, one news card and a section list. It binds them into a
 * RecyclerView with an inflated header and footer. Each load has a loading flag and a loaded flag,
 * so the repeated triggers (resume, unhide, login change) fetch only until a load succeeds, and
 * pull-to-refresh clears the loaded flag to force a new fetch. The same class checks for an app
 * update, shows an update dialog, downloads the APK and hands it to the installer, passing through
 * a permission screen when the install permission is missing. The banner auto-scrolls on a
 * 3-second timer that stops while the tab is hidden, paused or dragged.
 */
package com.syvivex.welfare.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.lqr.picker.utils.LogUtils;
import com.lqr.picker.utils.PathUtils;
import com.lqr.picker.utils.StrUtil;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.GeneralEntity;
import com.syvivex.welfare.common.bean.HelpEntity;
import com.syvivex.welfare.common.bean.HttpResult;
import com.syvivex.welfare.common.bean.UserInfo;
import com.syvivex.welfare.common.bean.VersionEntity;
import com.syvivex.welfare.config.AccountNavigator;
import com.syvivex.welfare.config.AppConfig;
import com.syvivex.welfare.config.UserSession;
import com.syvivex.welfare.ui.home.wnhelper.WnHelperActivity;
import com.syvivex.welfare.ui.other.WebViewActivity;

import base.BaseFragment;

import app.binding.FragmentHomeBinding;
import app.binding.HomeFooterBinding;
import app.binding.HomeHeaderBinding;

import app.download.DownloadTask;
import app.download.callback.DownloadCallback;
import app.network2.ApiException;

import app.downloader.DownloadManager;

import app.home.BannerAdapter;
import app.home.HomeViewModel;
import app.home.NewsAdapter;

import app.network.NetworkViewModel;

import app.permission.PermissionHelper;
import app.permission.PermissionType;

import app.refresh.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import app.refresh.listener.PageListener;

import app.statusbar.StatusBarUtils;

import app.ui.dialog.ItemClickListeners;
import app.ui.dialog.UserViewModel;

import app.ui2.AppViewModel;

import app.util.ApkInstallUtils;
import app.util.DeviceUtil;
import app.util.DialogHelper;
import app.util.GsonFactory;

import face.auth.FaceAuthHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    /**
     * Same key string that RealAuthActivity reads as its caller-tag extra.
     */
    private static final String ARG_FR_TAG = "from_Tag";

    /**
     * A null fromTag leaves the bundle empty but still attached, so initData gets a non-null
     * bundle and reads a null tag.
     */
    public static HomeFragment newInstance(String fromTag) {
        Bundle args = new Bundle();
        if (null != fromTag) {
            args.putString(ARG_FR_TAG, fromTag);
        }
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public FragmentHomeBinding homeBinding;
    public HomeHeaderBinding bannerBinding;
    public HomeFooterBinding helpBinding;

    public BannerAdapter bannerAdapter;
    public NewsAdapter sectionAdapter;

    public HomeViewModel homeViewModel;
    public NetworkViewModel helpViewModel;
    public UserViewModel userViewModel;

    public UserInfo userInfo;

    @Override
    public void initData() {
        observeHelp();
        requestHelpData(false);

        requestHomeData(false);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // Seeds userInfo with the current value before observing, so isLoggedIn can answer before
        // the first LiveData emission.
        userInfo = userViewModel.getUserInfo();
        logUserInfoUpdate();
        observeUserInfo();

        observeVersionUpdate();

        // Must be assigned before observeLogin, which dereferences helpViewModel to reach the
        // online LiveData.
        helpViewModel = new ViewModelProvider(HomeFragment.this).get(NetworkViewModel.class);
        observeLogin();

        Bundle args = getArguments();
        String fromTag = args.getString(ARG_FR_TAG);
        // Face auth starts only for a launch from login with an active session and a user not yet
        // authenticated. Any other tag, including null, skips it.
        if ("tag_login_activity".equals(fromTag) && UserSession.getInstance().hasSession()) {
            if (!UserSession.getInstance().isUserAuthenticated()) {
                FaceAuthHelper.startAuthWithoutCallback(getContext());
            }
        }
    }

    /**
     * These observers are added with observeForever, which has no lifecycle owner. The three
     * removals called from releaseViews are therefore the only thing that stops callbacks after
     * the views are gone.
     */
    public final void removeHelpObserver() {
        if (null != homeViewModel) {
            homeViewModel.getHelpData().removeObserver(helpObserver);
        }
    }

    public final void removeLoginObserver() {
        if (null != loginObserver) {
            helpViewModel.getOnlineLiveData().removeObserver(loginObserver);
        }
    }

    public final void removeUserInfoObserver() {
        if (null != userViewModel) {
            userViewModel.getUserInfoLiveData().removeObserver(userInfoObserver);
        }
    }

    /**
     * Caches the entity so that onHelpClick can forward it and updateHelpViews can redraw from it.
     */
    public Observer helpObserver = (Observer<HelpEntity>) helpEntity -> {
        this.helpEntity = helpEntity;
        updateHelpViews();
    };

    /**
     * The amount appears in both the header and the footer. The header also shows the help count
     * and participants, and the footer shows the kid count.
     */
    public final void updateHelpViews() {
        if (null == helpEntity) return;
        bannerBinding.totalPersonTextView.setText(StrUtil.nullToEmpty(helpEntity.getHelpCount()));
        bannerBinding.totalAmountTextView.setText(StrUtil.formatAmount(helpEntity.getHelpAmount(), true));
        bannerBinding.joinNumTextView.setText(StrUtil.nullToEmpty(helpEntity.getParticipants()));
        helpBinding.totalAmountTextView.setText(StrUtil.formatAmount(helpEntity.getHelpAmount(), true));
        helpBinding.totalPersonTextView.setText(StrUtil.nullToEmpty(helpEntity.getHelpKidCount()));
    }

    public final void observeHelp() {
        if (null != homeViewModel) {
            homeViewModel.getHelpData().observeForever(helpObserver);
        }
    }

    public Observer<Boolean> loginObserver = state -> onLoginStateChanged(state);

    /**
     * Only a true value reloads. Each request still returns early when its data is already loaded
     * or loading, so a login while the data is current sends nothing.
     */
    private void onLoginStateChanged(Boolean loggedIn) {
        if (loggedIn) {
            requestHelpData(false);
            requestHomeData(false);
        }
    }

    public final void observeLogin() {
        if (null != loginObserver) {
            helpViewModel.getOnlineLiveData().observeForever(loginObserver);
        }
    }

    public Observer<UserInfo> userInfoObserver = userInfo -> {
        setUserInfo(userInfo);
    };

    /**
     * Each new user info calls requestUserStatus(false), which returns at once when the info has
     * an id. In practice it only fetches while the user is still logged out.
     */
    public final void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        logUserInfoUpdate();
        requestUserStatus(false);
    }

    public final void observeUserInfo() {
        if (null != userViewModel) {
            userViewModel.getUserInfoLiveData().observeForever(userInfoObserver);
        }
    }

    /**
     * Set only when the user starts a drag. Timer-driven page moves also end in the idle state,
     * and this flag keeps them from restarting auto-scroll; the restart happens only after a user
     * drag.
     */
    public boolean isDragging;

    @Override
    public void initListeners() {
        homeBinding.refreshLayout.addPageListener(new PageListener() {
            @Override
            public void onDismissed(RefreshLayout refreshLayout) {
                // Passing true clears the loaded flags, so a pull-to-refresh fetches both data
                // sets even when they are already shown.
                requestHelpData(true);
                requestHomeData(true);
            }
        });
        bannerAdapter.setOnItemClickListener(new ItemClickListeners.ItemClickListener<GeneralEntity>() {
            @Override
            public void onItemClick(int itemPosition, View view, int itemViewType, GeneralEntity entity) {
                if (!TextUtils.isEmpty(entity.getUrl())) {
                    WebViewActivity.startUrlView(getContext(), "", entity.getUrl());
                }
            }
        });
        bannerBinding.bannerVp.registerOnPageChangeCallback(bannerPageCallback);

        bannerBinding.midContentView.setOnClickListener(this::onHelpClick);
        bannerBinding.applyTextView.setOnClickListener(this::onCheckClick);
        bannerBinding.bottomContentView.setOnClickListener(this::onNewsClick);

        sectionAdapter.setOnItemClickListener(new ItemClickListeners.ItemClickListener<GeneralEntity>() {
            @Override
            public void onItemClick(int itemPosition, View view, int itemViewType, GeneralEntity entity) {
                if (!TextUtils.isEmpty(entity.getUrl())) {
                    WebViewActivity.startUrlView(getContext(), "", entity.getUrl());
                }
            }
        });
    }

    private void onHelpClick(View v) {
        Intent intent = new Intent(getContext(), WnHelperActivity.class);
        if (null != helpEntity) {
            intent.putExtra("data", GsonFactory.createGson().toJson(helpEntity));
        }
        startActivity(intent);
    }

    /**
     * The face-auth requirements are checked first, then login. When logged out, user info is
     * fetched with a spinner, and handleUserStatusResult calls startApply on success, so the apply
     * check runs in both branches.
     */
    private void onCheckClick(View v) {
        if (!FaceAuthHelper.checkAuthRequirements(getContext())) {
            return;
        }
        if (!isLoggedIn()) {
            requestUserStatus(true);
        } else {
            startApply();
        }
    }

    /**
     * Set by the busType "2" branch of handleHomeResult and null until then, so a tap before the
     * first successful load does nothing.
     */
    public com.syvivex.welfare.common.bean.GeneralEntity newsEntity;

    private void onNewsClick(View v) {
        if (null != newsEntity && !TextUtils.isEmpty(newsEntity.getUrl())) {
            WebViewActivity.startUrlView(getContext(), "", newsEntity.getUrl());
        }
    }

    public final void startApply() {
        requestApplyStatus();
    }

    /**
     * Skipped while the fragment is hidden or when the adapter reports no looping. Each call asks
     * the view model for a 3000 ms countdown observed with this fragment as owner, and
     * stopAutoScroll disposes that timer.
     */
    public final void startAutoScroll() {
        if (isHidden()) return;
        if (!bannerAdapter.isLoop()) return;
        this.homeViewModel.startCountdown(3 * 1000L).observe(this, this::onAutoScrollTick);
    }

    public final void stopAutoScroll() {
        this.homeViewModel.disposeTimer();
    }

    /**
     * Logged in means userInfo exists and has a non-empty id. A UserInfo with an empty id counts
     * as logged out.
     */
    public final boolean isLoggedIn() {
        return null != userInfo && !TextUtils.isEmpty(userInfo.getId());
    }

    public final void logUserInfoUpdate() {
        if (null == userInfo) return;
        LogUtils.logWarn("HttpRequest", "HomeFragment------------updateUserInfo----------");
    }

    public final void observeVersionUpdate() {
        // Without a session no version check is made. The result is handled in
        // handleVersionResult.
        if (!UserSession.getInstance().hasSession()) return;
        AppViewModel appViewModel = new ViewModelProvider(this).get(AppViewModel.class);
        appViewModel.fetchVersion().observe(this, this::handleVersionResult);
    }

    public final void requestUserStatus(boolean withLoading) {
        if (isLoggedIn()) return;
        // isRequestPending blocks an overlapping fetch until handleUserStatusResult clears it.
        if (this.isRequestPending) return;

        this.isRequestPending = true;
        if (withLoading) showLoading();

        // withLoading is carried into the result handler, so only a user-started check shows the
        // spinner, shows toasts and continues to startApply.
        this.userViewModel.loadUserInfo().observe(this, httpResult -> this.handleUserStatusResult(withLoading, httpResult));
    }

    /**
     * isHomeLoaded skips data already shown, and isHomeLoading skips a fetch already in flight.
     * withLoading=true clears isHomeLoaded first. For example, onResume after a successful load
     * returns at the loaded check, while pull-to-refresh fetches again unless a fetch is running.
     */
    public final void requestHomeData(boolean withLoading) {
        if (withLoading) this.isHomeLoaded = false;
        if (this.isHomeLoaded) return;
        if (this.isHomeLoading) return;

        this.isHomeLoading = true;
        homeViewModel.fetchArticles().observe(this, httpResult -> this.handleHomeResult(withLoading, httpResult));
    }

    /**
     * Same gating as requestHomeData. The result handler only updates the flags; the help views
     * are filled only through helpObserver.
     */
    public final void requestHelpData(boolean withLoading) {
        if (withLoading) this.isHelpLoaded = false;
        if (this.isHelpLoaded) return;
        if (this.isHelpLoading) return;

        this.isHelpLoading = true;
        homeViewModel.fetchHelp().observe(this, this::handleHelpResult);
    }

    /**
     * A 401 restarts the app flow as kicked off. Other failures leave isHelpLoaded false, so the
     * next resume or unhide retries.
     */
    private void handleHelpResult(HttpResult httpResult) {
        isHelpLoading = false;
        if (httpResult.getCode() == 200) {
            isHelpLoaded = true;
        } else if (httpResult.getCode() == 401) {
            AccountNavigator.restartAsKickedOff(getActivity());
        }
    }

    public final void requestApplyStatus() {
        showLoading();
        // The config data is a string that showApplyResult compares against "true".
        homeViewModel.fetchConfig().observe(this, this::handleApplyResult);
    }

    private void handleApplyResult(HttpResult<String> httpResult) {
        dismissLoading();
        if (httpResult.getCode() == 200) {
            showApplyResult(httpResult.getData(), httpResult.getMsg());
        } else if (httpResult.getCode() == 401) {
            AccountNavigator.restartAsKickedOff(getActivity());
        } else {
            if (!TextUtils.isEmpty(httpResult.getMsg())) showToast(httpResult.getMsg());
            else showToastRes(R.string.text_load_fail);
        }
    }

    /**
     * Each wrapper's busType picks a target: "1" replaces the banner, "2" fills the news card from
     * the first article only, and "3" replaces the section list. Wrappers with empty extras or
     * other types are skipped. On failure the refresh finishes as unsuccessful, and a toast
     * appears only for refresh-driven loads.
     */
    private void handleHomeResult(boolean withLoading, HttpResult<List<GeneralEntity<List<GeneralEntity>>>> httpResult) {
        isHomeLoading = false;
        if (httpResult.getCode() == 200) {
            homeBinding.refreshLayout.finishRefresh(true);
            isHomeLoaded = true;
            for (GeneralEntity<List<GeneralEntity>> wrapper : httpResult.getData()) {
                List<GeneralEntity> articles = wrapper.getExtra();
                if (articles.isEmpty()) continue;
                if ("1".equals(wrapper.getBusType())) {
                    // Stopping the timer before the data swap keeps it from moving the pager while
                    // pages are replaced. Auto-scroll restarts once the pager and indicators are
                    // rebuilt.
                    stopAutoScroll();
                    bannerAdapter.clear();
                    bannerAdapter.setData(articles);
                    bannerAdapter.initPager(bannerBinding.bannerVp);
                    bannerAdapter.initIndicators(bannerBinding.bannerVp, bannerBinding.bannerIndicator);
                    startAutoScroll();
                } else if ("2".equals(wrapper.getBusType())) {
                    GeneralEntity entity = articles.get(0);
                    bannerBinding.newsRealTitleTv.setText(StrUtil.nullToEmpty(entity.getTitle()));
                    bannerBinding.newsContentTv.setText(StrUtil.nullToEmpty(entity.getDesc()));
                    newsEntity = entity;
                    if (!TextUtils.isEmpty(entity.getImageUrl())) {
                        // The placeholder shows while Glide loads, and the same image is used
                        // directly when there is no URL.
                        Glide.with(getContext()).load(entity.getImageUrl()).placeholder(R.mipmap.home_news_default_big).into(bannerBinding.newsLogoIv);
                    } else {
                        bannerBinding.newsLogoIv.setImageResource(R.mipmap.home_news_default_big);
                    }
                } else if ("3".equals(wrapper.getBusType())) {
                    sectionAdapter.clear();
                    sectionAdapter.setData(articles);
                }
            }
        } else if (httpResult.getCode() == 401) {
            homeBinding.refreshLayout.finishRefresh(false);
            AccountNavigator.restartAsKickedOff(getActivity());
        } else {
            homeBinding.refreshLayout.finishRefresh(false);
            if (withLoading) {
                if (!TextUtils.isEmpty(httpResult.getMsg())) showToast(httpResult.getMsg());
                else showToastRes(R.string.text_load_fail);
            }
        }
    }

    public boolean isHomeLoading;
    public boolean isHomeLoaded;

    public boolean isHelpLoading;
    public boolean isHelpLoaded;
    public HelpEntity helpEntity;

    /**
     * Only the exact string "true" opens the apply form. An empty value or any other value, such
     * as "false", shows a dialog with the server message or a default reason.
     */
    public final void showApplyResult(String value, String msg) {
        if (TextUtils.isEmpty(value) || !value.equals("true")) {
            String content = TextUtils.isEmpty(msg) ? getString(R.string.text_can_not_apply_now_cause) : msg;
            DialogHelper.showConfirmDialog(getContext(), 0, true, false, false, -1, null, 0.0F, content,
                    getString(R.string.text_ok), Gravity.CENTER, null, 0,
                    new ItemClickListeners.ItemClickListener<String>() {
                        @Override
                        public void onItemClick(int position, View view, int id, String model) {

                        }

                    });
        } else {
            startActivity(WebViewActivity.createStyledIntent(getContext(), "", AppConfig.applyFormUrl, "#FFFFFFFF", false, true, false, null));
        }
    }

    private static final int maxSize = 6;

    /**
     * Set by handleVersionResult just before the update dialog opens; createDownloadTask reads it.
     */
    public String downloadUrl;

    public boolean isRequestPending;

    private void handleUserStatusResult(boolean withLoading, HttpResult<UserInfo> httpResult) {
        isRequestPending = false;
        // The spinner is dismissed only when requestUserStatus showed one, so passive checks never
        // touch the loading indicator.
        if (withLoading) dismissLoading();

        if (httpResult.getCode() == 200) {
            if (withLoading) {
                startApply();
            }
        } else if (httpResult.getCode() == 401) {
            AccountNavigator.restartAsKickedOff(getActivity());
        } else {
            if (withLoading) {
                if (!TextUtils.isEmpty(httpResult.getMsg())) showToast(httpResult.getMsg());
                else showToastRes(R.string.text_load_fail);
            }
        }

    }

    /**
     * Assigned by createDownloadTask. onUpdateNext checks it so that a second tap on next installs
     * an already-downloaded file instead of downloading again.
     */
    public File apkFile;

    /**
     * Enqueues the task, then starts it. The callbacks drive the current dialog's progress bar and
     * next button; the button stays disabled during the download so it cannot start a second one.
     * On success it goes straight to launchInstall.
     */
    public final void downloadApk() {
        DownloadTask task = createDownloadTask();
        if (null == task) return;
        DownloadManager.getInstance().enqueue(task);
        DownloadManager.getInstance().download(task, new DownloadCallback() {

            @Override
            public void onStart() {
                downloadNextView.setEnabled(false);
                downloadProgressBar.setVisibility(View.VISIBLE);
                downloadProgressBar.setMax(100);
                downloadProgressBar.setProgress(0);
            }

            @Override
            public void onSuccess(Object result) {
                downloadNextView.setEnabled(true);
                launchInstall();
            }

            @Override
            public void onError(ApiException exception) {
                downloadProgressBar.setVisibility(View.GONE);
                downloadNextView.setEnabled(true);
            }

            @Override
            public void onCancel() {
                downloadProgressBar.setVisibility(View.GONE);
                downloadNextView.setEnabled(true);
            }

            @Override
            public void onProgress(long count, long total, boolean increment) {
                // No size from the server: the bar runs without a figure.
                if (total <= 0) {
                    downloadProgressBar.setIndeterminate(true);
                    return;
                }
                // Multiplying in long before dividing keeps the percentage exact. For example, 512
                // of 2048 bytes gives 51200 / 2048 = 25.
                int progress = (int) (count * 100 / total);
                downloadProgressBar.setProgress(progress);
            }

        });
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    public ActivityResultLauncher<Intent> installLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPermissionResult);

    /**
     * With the install permission granted, the file goes straight to the installer. Otherwise the
     * permission screen is launched with the APK path as an extra, and onPermissionResult reads
     * that path back to install after a grant.
     */
    public final void launchInstall() {
        downloadNextView.setText(R.string.text_start_install);
        Context context = getContext();
        PermissionType permissionType = PermissionType.InstallPackages;
        if (PermissionHelper.hasPermissions(context, permissionType)) {
            ApkInstallUtils.startInstall(getActivity(), apkFile);
        } else {
            Intent intent = PermissionHelper.createAuthIntent(getContext(), permissionType.name());
            intent.putExtra("apkPath", apkFile.getAbsolutePath());
            installLauncher.launch(intent);
        }
    }

    /**
     * The dialog appears only when status is "1", both the version and the link are present, and
     * isNewerVersion rates the server version above the installed version name. An updateType of
     * "2" makes the update forced.
     */
    private void handleVersionResult(HttpResult<VersionEntity> httpResult) {
        if (httpResult.getCode() == 200) {
            VersionEntity entity = httpResult.getData();
            if ("1".equals(entity.getStatus())) {
                if (TextUtils.isEmpty(entity.getVersionCode())
                        || TextUtils.isEmpty(entity.getDownloadLink())) return;
                if (ApkInstallUtils.isNewerVersion(DeviceUtil.getVersionName(getContext()), entity.getVersionCode())) {
                    downloadUrl = entity.getDownloadLink();
                    boolean forced = "2".equals(entity.getUpdateType());
                    showUpdateDialog(forced, entity.getUpdateContent(), entity.getVersionCode());
                }
            }
        }
    }

    /**
     * The returned intent must carry the "PermissionType" name; a missing intent or type ends
     * here. Only an OK result for InstallPackages, with a file present at apkPath, starts the
     * install.
     */
    private void onPermissionResult(ActivityResult v) {
        Intent data = v.getData();
        if (null == data) return;
        String type = data.getStringExtra("PermissionType");
        if (TextUtils.isEmpty(type)) return;

        PermissionType permissionType = PermissionType.valueOf(type);
        if (v.getResultCode() == Activity.RESULT_OK) {
            if (permissionType == PermissionType.NotificationPhone) {
            } else if (permissionType == PermissionType.InstallPackages) {
                String apkPath = data.getStringExtra("apkPath");
                if (PathUtils.isFilePathExists(apkPath)) {
                    ApkInstallUtils.startInstall(getActivity(), new File(apkPath));
                }
            }
        } else {
            if (permissionType == PermissionType.NotificationPhone) {

            } else if (permissionType == PermissionType.InstallPackages) {

            }
        }
    }

    /**
     * In a forced update the cancel button is relabelled to exit, and it closes the app as well as
     * the dialog.
     */
    private void onUpdateCancel(Dialog dialog, boolean forced, View v) {
        dialog.dismiss();
        if (forced) exitApp();
    }

    /**
     * Point into the update dialog shown most recently. They are reassigned by showUpdateDialog
     * and read by the download callbacks.
     */
    public ProgressBar downloadProgressBar;
    public TextView downloadNextView;

    private void onUpdateNext(View v) {
        // An APK file from an earlier download is installed directly. Without one, the download
        // starts.
        if (PathUtils.fileExists(apkFile)) {
            launchInstall();
        } else {
            downloadApk();
        }
    }

    /**
     * The dialog is not cancelable, so it closes only through the cancel button. Its window is set
     * to full width and wrap-content height after the content view is set.
     */
    public final void showUpdateDialog(boolean forced, String info, String version) {
        Dialog dialog = new Dialog(getContext(), R.style.Dialog_FullScreen_Transparent);
        dialog.setContentView(R.layout.dialog_update);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        TextView versionTextView = dialog.findViewById(R.id.versionTextView);
        TextView contentTextView = dialog.findViewById(R.id.contentTextView);
        downloadProgressBar = dialog.findViewById(R.id.versionProgressBar);
        downloadNextView = dialog.findViewById(R.id.nextTextView);
        TextView cancelTextView = dialog.findViewById(R.id.cancelTextView);
        // Prefixes the version with "v"; for example, "2.1.0" appears as "v2.1.0" in the tip.
        String tip = getString(R.string.text_update_version_tip, "v" + version);
        versionTextView.setText(tip);
        contentTextView.setText(StrUtil.nullToEmpty(info));
        if (forced) cancelTextView.setText(R.string.text_exit_app);
        cancelTextView.setOnClickListener(v -> onUpdateCancel(dialog, forced, v));
        downloadNextView.setOnClickListener(v -> onUpdateNext(v));
        dialog.show();
    }

    /**
     * Shows a toast and returns null when the cache file cannot be obtained, and downloadApk then
     * does nothing.
     */
    public final DownloadTask createDownloadTask() {
        apkFile = ApkInstallUtils.getApkCacheFile();
        if (null == apkFile) {
            showToastRes(R.string.text_create_file_fail);
            return null;
        }
        return new DownloadTask(false, apkFile.getPath(), maxSize, downloadUrl, false);
    }

    /**
     * A user drag stops the timer. The next idle state restarts it only when the drag flag is set,
     * then clears the flag.
     */
    public ViewPager2.OnPageChangeCallback bannerPageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                LogUtils.logWarn("HttpRequest", "正在拖拽");
                isDragging = true;
                stopAutoScroll();
            } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                if (isDragging) {
                    LogUtils.logWarn("HttpRequest", "滑动停止");
                    startAutoScroll();
                    isDragging = false;
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Keeps the indicator dots in step with every page change, whether the timer or a drag
            // caused it.
            bannerAdapter.updateIndicator(bannerBinding.bannerIndicator, position);
        }

    };

    /**
     * Advances one page per tick from the current item; for example, item 4 moves to 5. No
     * wrapping happens here, because startAutoScroll only runs when the adapter reports looping.
     */
    private void onAutoScrollTick(Long count) {
        int pos = bannerBinding.bannerVp.getCurrentItem();
        LogUtils.logWarn("HttpRequest", pos + "------------" + count);
        bannerBinding.bannerVp.setCurrentItem(++pos);
    }

    @Override
    public void initViews(View view) {
        StatusBarUtils.applyStatusBarHeight(getContext(), homeBinding.statusBarView, null, -1);
        // homeViewModel is created here, and the auto-scroll, observer and request methods all go
        // through it.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        homeBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        sectionAdapter = new NewsAdapter(getContext());
        homeBinding.recyclerView.setAdapter(sectionAdapter);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Header and footer are inflated against the list without attaching, then added through
        // the list's own header and footer calls.
        bannerBinding = HomeHeaderBinding.inflate(inflater, homeBinding.recyclerView, false);
        homeBinding.recyclerView.addHeaderView(bannerBinding.getRoot());
        helpBinding = HomeFooterBinding.inflate(inflater, homeBinding.recyclerView, false);
        homeBinding.recyclerView.addFooterView(helpBinding.getRoot());
        bannerAdapter = new BannerAdapter(getContext());
        bannerBinding.bannerVp.setAdapter(bannerAdapter);
        // Fills the banner with one local placeholder image so that it shows something before the
        // network banner list arrives.
        int[] imageArray = new int[1];
        imageArray[0] = R.mipmap.home_banner_default;
        List<GeneralEntity> banners = new ArrayList<>(imageArray.length);
        for (int i = 0; i < imageArray.length; i++) {
            GeneralEntity model = new GeneralEntity();
            model.setBusType("image");
            model.setImageRes(imageArray[i]);
            model.setId(String.valueOf(i));
            banners.add(model);
        }
        bannerAdapter.setData(banners);
        bannerAdapter.initPager(bannerBinding.bannerVp);
        bannerAdapter.initIndicators(bannerBinding.bannerVp, bannerBinding.bannerIndicator);
        startAutoScroll();
        // Colours the key phrase inside the news title with the red text colour.
        SpannableString spannableString = StrUtil.highlightText(ContextCompat.getColor(getContext(), R.color.red_text_1), getString(R.string.text_news_title), getString(R.string.text_news_title_key));
        bannerBinding.newsTitleTv.setText(spannableString);
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        this.homeBinding = FragmentHomeBinding.inflate(inflater, container, false);
        return homeBinding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hide) {
        super.onHiddenChanged(hide);
        LogUtils.logWarn("HttpRequest", "HomeFragment---------------onHiddenChanged:" + hide);
        // When the tab is shown again, it retries any data that has not loaded yet and restarts
        // auto-scroll. Hiding the tab stops the timer.
        if (!hide) {
            requestHelpData(false);
            requestHomeData(false);
            startAutoScroll();
        } else {
            stopAutoScroll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logWarn("HttpRequest", "HomeFragment---------------onResume()");
        // Resume re-runs the gated requests, which send nothing once both data sets are loaded,
        // and restarts the banner timer stopped in onPause.
        requestHelpData(false);
        requestHomeData(false);
        startAutoScroll();
    }

    @Override
    public void releaseViews() {
        super.releaseViews();
        // Removes the forever observers and the page callback, frees both adapters and drops the
        // bindings. It clears isHomeLoaded so that the next view set reloads the articles into the
        // new views.
        removeHelpObserver();
        removeUserInfoObserver();
        removeLoginObserver();
        bannerBinding.bannerVp.unregisterOnPageChangeCallback(bannerPageCallback);
        bannerAdapter.onDestroy();
        sectionAdapter.onDestroy();
        homeBinding = null;
        bannerBinding = null;
        isHomeLoaded = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The launcher is registered once per fragment instance, so it is released with the fragment.
        installLauncher.unregister();
        installLauncher = null;
    }

}

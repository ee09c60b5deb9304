/*
 * Builds every screen's root from its content view and a shared title bar, styles the status bar,
 * and then runs the subclass hooks, all from onCreate. The title bar is always inflated and its
 * views bound to the public fields even when the bar is not added to the root, so subclasses can
 * use those fields in either case. The loading dialog is created on first use and dismissed in
 * onDestroy before the release hooks run. The toast and loading methods are several names over the
 * same few calls.
 */
package base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.binding.LayoutTitleBinding;
import app.statusbar.StatusBarUtils;

/**
 * Base of the app's screens. onCreate builds the screen and then calls the hooks in this order:
 * <ol>
 * <li>content: {@link #createView()}, or {@link #createContentView()} when the first gives null;</li>
 * <li>{@link #initIntentData()} (false: the screen styles the status bar itself);</li>
 * <li>the title bar (layout_title) is put above the content, or over it when
 * {@link #isToolbarEnabled()} / {@link #isTitleBarVisible()} is false, or left out when
 * {@link #isTitleBarEnabled()} / {@link #hasTitleBar()} is false; its views are always bound;</li>
 * <li>window style, after the content exists (MainActivity styles the bars in its
 * {@link #isStatusBarTransparent()}): unless {@link #isWindowStyleEnabled()},
 * {@link #isStatusBarTransparent()} or initIntentData says no, a transparent status bar over the
 * title bar, with light icons for {@link #isFullScreen()} / {@link #isImmersive()} /
 * {@link #isImmersiveEnabled()} screens;</li>
 * <li>{@link #initMapView(Bundle)};</li>
 * <li>{@link #initTitleBar()}, {@link #initTitle()};</li>
 * <li>{@link #initViews()}, {@link #initView()}, {@link #initWidgets()}, {@link #initFragment()};</li>
 * <li>{@link #initViewModel()} (after the views: RegisterActivity observes a model it creates in initViews);</li>
 * <li>{@link #initData()}, {@link #initCallbacks()};</li>
 * <li>{@link #initListeners()}, {@link #initListener()}, {@link #setListeners()}, {@link #bindEvents()},
 * {@link #initEvents()}.</li>
 * </ol>
 * The title bar's back button calls {@link #onBackClick()}, which goes on to {@link #onNavigationBack()},
 * {@link #onNavigateBack()} and {@link #onBackRequested()}, and ends in {@link #onBackPressed()};
 * a screen overrides the one it needs. The right text calls {@link #onRightTextClick()}.
 * onDestroy calls {@link #onRelease()} and {@link #release()}.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Binding of layout_title, inflated in every onCreate before the init hooks run.
     */
    public LayoutTitleBinding titleBinding;
    /** The title bar's root. */
    public View titleBar;
    /**
     * Shown only when isBackEnabled; a tap goes down the onBackClick chain.
     */
    public View backButton;
    /** One title text view under the names the screens use. */
    public TextView titleView;
    /**
     * titleTv, titleTextView and titleText all point to the same TextView as titleView.
     */
    public TextView titleTv;
    public TextView titleTextView;
    public TextView titleText;
    /** One right-hand text view under the names the screens use. */
    public TextView rightTextView;
    public TextView rightTv;
    /**
     * The same view as rightTextView, typed as a plain View.
     */
    public View rightView;
    public ImageView rightImageView;
    public View titleDivider;

    /**
     * Created by showLoadingDialog on first use and reused afterwards; null until the first
     * showLoading.
     */
    public LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Neither factory has to return a view; when both return null, the root holds only the
        // title bar.
        View content = createView();
        if (content == null) {
            content = createContentView();
        }
        // Runs before the root is built and the window is styled, so the flag methods can depend
        // on intent extras; its result is kept for applyWindowStyle.
        boolean defaultStatusBar = initIntentData();
        setContentView(createRootView(content));
        // Must follow setContentView, because the transparent bar pads titleBar, which is attached
        // by then.
        applyWindowStyle(defaultStatusBar);
        initMapView(savedInstanceState);
        initTitleBar();
        initTitle();
        initViews();
        initView();
        initWidgets();
        initFragment();
        initViewModel();
        initData();
        initCallbacks();
        initListeners();
        initListener();
        setListeners();
        bindEvents();
        initEvents();
    }

    private View createRootView(View content) {
        titleBinding = LayoutTitleBinding.inflate(getLayoutInflater());
        titleBar = titleBinding.getRoot();
        backButton = titleBinding.backImageView;
        titleView = titleBinding.titleTextView;
        titleTv = titleView;
        titleTextView = titleView;
        titleText = titleView;
        rightTextView = titleBinding.rightTextView;
        rightTv = rightTextView;
        rightView = rightTextView;
        rightImageView = titleBinding.addImageView;
        titleDivider = titleBinding.titleLine;
        // The divider is for the screens that turn it on.
        titleDivider.setVisibility(View.GONE);
        // Decided once while the root is built; changing the flag later does not change the
        // button.
        backButton.setVisibility(isBackEnabled() ? View.VISIBLE : View.GONE);
        backButton.setOnClickListener(v -> onBackClick());
        rightTextView.setOnClickListener(v -> onRightTextClick());

        // When the bar is left out, the content alone becomes the root, while the bar's fields
        // stay bound to views that are not shown.
        if (!isTitleBarEnabled() || !hasTitleBar()) {
            return content;
        }
        ViewGroup root;
        // With both flags true, the bar and the content are stacked in a column; if either is
        // false, the bar lies over the content.
        if (isToolbarEnabled() && isTitleBarVisible()) {
            LinearLayout column = new LinearLayout(this);
            column.setOrientation(LinearLayout.VERTICAL);
            column.addView(titleBar, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (content != null) {
                // Height 0 with weight 1 lets the content take all the height left below the bar.
                column.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            }
            root = column;
        } else {
            // Without the toolbar the bar floats, transparent, over the top of the content.
            FrameLayout frame = new FrameLayout(this);
            if (content != null) {
                frame.addView(content, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            titleBar.setBackgroundColor(Color.TRANSPARENT);
            // Added after the content so it is drawn on top of it.
            frame.addView(titleBar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root = frame;
        }
        return root;
    }

    private void applyWindowStyle(boolean defaultStatusBar) {
        // Always asked: MainActivity styles the bars inside this query.
        boolean transparent = isStatusBarTransparent();
        // If any one of the three conditions says no, the status bar is left untouched.
        if (!transparent || !isWindowStyleEnabled() || !defaultStatusBar) {
            return;
        }
        // The status bar shows the title bar under it (padded by the bar's height); light icons
        // when the screen runs its content under the bar.
        StatusBarUtils.setStatusBarTranslucent(this, titleBar, true);
        // Any one of the three immersive flags gives light icons, as for a dark picture under the
        // bar.
        StatusBarUtils.setStatusBarTheme2(this, true, isFullScreen() || isImmersive() || isImmersiveEnabled());
    }

    // ---- content ----

    public View createView() {
        return null;
    }

    public View createContentView() {
        return null;
    }

    // ---- flags ----

    /** Reads the intent; false when the screen styles the status bar itself. */
    public boolean initIntentData() {
        return true;
    }

    public boolean isTitleBarEnabled() {
        return true;
    }

    public boolean hasTitleBar() {
        return true;
    }

    public boolean isToolbarEnabled() {
        return true;
    }

    public boolean isTitleBarVisible() {
        return true;
    }

    public boolean isBackEnabled() {
        return true;
    }

    public boolean isWindowStyleEnabled() {
        return true;
    }

    /** False: the screen styles the status bar itself (or leaves it as it is). */
    public boolean isStatusBarTransparent() {
        return true;
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean isImmersive() {
        return false;
    }

    public boolean isImmersiveEnabled() {
        return false;
    }

    /** Kept for the screens that turn it off; this base has no swipe-back gesture. */
    public boolean isSwipeBackEnabled() {
        return true;
    }

    // ---- init hooks ----

    public void initMapView(@Nullable Bundle savedInstanceState) {
    }

    public void initTitleBar() {
    }

    public void initTitle() {
    }

    public void initViews() {
    }

    public void initView() {
    }

    public void initWidgets() {
    }

    public void initFragment() {
    }

    public void initViewModel() {
    }

    public void initData() {
    }

    public void initCallbacks() {
    }

    public void initListeners() {
    }

    public void initListener() {
    }

    public void setListeners() {
    }

    public void bindEvents() {
    }

    public void initEvents() {
    }

    // ---- title bar ----

    public void onBackClick() {
        onNavigationBack();
    }

    public void onNavigationBack() {
        onNavigateBack();
    }

    public void onNavigateBack() {
        onBackRequested();
    }

    public void onBackRequested() {
        onBackPressed();
    }

    public void onRightTextClick() {
    }

    // ---- release ----

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive the activity's
        // window; onRelease then runs before release.
        hideLoading();
        onRelease();
        release();
        super.onDestroy();
    }

    public void onRelease() {
    }

    public void release() {
    }

    // ---- loading and toasts ----

    public void showLoading() {
        showLoadingDialog(null);
    }

    /** The waiting dialog with the text of textRes (the spinner shows no percentage). */
    public void showProgressLoading(int textRes, int percent) {
        showLoadingDialog(getString(textRes));
    }

    public void hideLoading() {
        // Does nothing when no dialog was created or it is already hidden, so it can be called at
        // any point, as onDestroy does.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void dismissLoading() {
        hideLoading();
    }

    private void showLoadingDialog(CharSequence message) {
        // No dialog is shown while the activity is finishing.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // The same dialog is shown again with the new message; showLoading passes null.
        loadingDialog.show(message);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int messageRes) {
        // messageRes is a string resource id, which Toast resolves itself.
        Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show();
    }

    public void showToastRes(int messageRes) {
        // showToastRes, showToastMessage and showMessage only forward to showToast.
        showToast(messageRes);
    }

    public void showToastMessage(String message) {
        showToast(message);
    }

    public void showMessage(String message) {
        showToast(message);
    }
}

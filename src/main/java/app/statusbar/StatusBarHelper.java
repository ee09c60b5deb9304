/*
 * Colours the status bar area of windows that use FLAG_TRANSLUCENT_STATUS, a flag that needs API
 * 19. Content is allowed under the status bar, a plain View of status-bar height is laid over the
 * top of the decor view, and the content's first child is pushed down by a top margin of the same
 * height. View tags make these steps repeatable: STATUS_BAR_TAG finds the overlay for removal, and
 * MARGIN_ADDED_TAG records that the margin is in place. Both setters that add an overlay remove
 * the old one first, so only one is expected. setAppBarStatusBar grows the toolbar instead of
 * keeping the margin, and setStatusBarTransparent removes both the overlay and the margin.
 */
package app.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lqr.picker.utils.DisplayUtils;

@TargetApi(19)
public class StatusBarHelper {
    public static final String STATUS_BAR_TAG = "statusBarView";
    public static final String MARGIN_ADDED_TAG = "marginAdded";

    public static View addStatusBarView(Activity activity, int color, int statusHeight) {
        if (activity == null) {
            return null;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return null;
        }
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        View statusBar = new View(activity);
        // FrameLayout params with TOP gravity, since the decor view is a FrameLayout; added as its
        // last child, the view draws over the top strip of the content.
        FrameLayout.LayoutParams layParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusHeight);
        layParams.gravity = Gravity.TOP;
        statusBar.setLayoutParams(layParams);
        statusBar.setBackgroundColor(color);
        statusBar.setTag(STATUS_BAR_TAG);
        decorView.addView(statusBar);
        return statusBar;
    }

    /**
     * The root's layout params must be FrameLayout.LayoutParams. The tag makes a repeat call do
     * nothing: with a 72 px bar a margin of 0 becomes 72, and a second call leaves it at 72. The
     * tag replaces any other tag the view held.
     */
    public static void addTopMargin(View rootView, int statusHeight) {
        if (rootView == null) {
            return;
        }
        if (!MARGIN_ADDED_TAG.equals(rootView.getTag())) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
            params.topMargin += statusHeight;
            rootView.setLayoutParams(params);
            rootView.setTag(MARGIN_ADDED_TAG);
        }
    }

    public static void removeStatusBarView(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        // Finds one tagged view; because the setters remove before adding, only one is expected.
        View fakeStatusBarView = decorView.findViewWithTag(STATUS_BAR_TAG);
        if (fakeStatusBarView != null) {
            decorView.removeView(fakeStatusBarView);
        }
    }

    /**
     * statusHeight must equal the height used by addTopMargin, or the margin ends off by the
     * difference; clearing the tag lets a later addTopMargin apply it again.
     */
    public static void removeTopMargin(View rootView, int statusHeight) {
        if (rootView == null) {
            return;
        }
        if (MARGIN_ADDED_TAG.equals(rootView.getTag())) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
            params.topMargin -= statusHeight;
            rootView.setLayoutParams(params);
            rootView.setTag(null);
        }
    }

    /**
     * @param activity Activity
     * @param color    状态颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        // Lets the window draw under the status bar, which the overlay then covers with the
        // colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup mContentView = window.findViewById(Window.ID_ANDROID_CONTENT);
        // First child of the content frame, the layout given to setContentView; it may be null,
        // which addTopMargin tolerates.
        View mChildView = mContentView.getChildAt(0);

        int statusHeight = DisplayUtils.getStatusBarHeight(activity);
        removeStatusBarView(activity);
        addStatusBarView(activity, color, statusHeight);
        addTopMargin(mChildView, statusHeight);
        // Turned off so the system does not also pad the child for the status bar on top of the
        // margin.
        if (mChildView != null) {
            mChildView.setFitsSystemWindows(false);
        }
    }

    /**
     * The content's first child, appBarLayout's parent and the first child of
     * collapsingToolbarLayout are used without null checks, and appBarLayout's params are cast to
     * CoordinatorLayout.LayoutParams, so this needs a CoordinatorLayout app-bar layout.
     */
    public static void setAppBarStatusBar(final Activity activity, final AppBarLayout appBarLayout, final CollapsingToolbarLayout collapsingToolbarLayout,
                                          final Toolbar toolbar, int color) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        ViewGroup mContentView = window.findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);

        {
            mChildView.setFitsSystemWindows(false);
            View parent = (View) appBarLayout.getParent();
            parent.setFitsSystemWindows(false);
            appBarLayout.setFitsSystemWindows(false);
            collapsingToolbarLayout.setFitsSystemWindows(false);
            collapsingToolbarLayout.getChildAt(0).setFitsSystemWindows(false);
            toolbar.setFitsSystemWindows(false);

            // A null tag means the toolbar has not been grown yet, and the true tag stops later
            // calls from adding the height again; a 168 px toolbar with a 72 px bar becomes 240 px
            // tall, with 72 px more top padding, only once.
            if (toolbar.getTag() == null) {
                CollapsingToolbarLayout.LayoutParams lay = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
                int statusHeight = DisplayUtils.getStatusBarHeight(activity);
                lay.height += statusHeight;
                toolbar.setLayoutParams(lay);

                toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop() + statusHeight,
                        toolbar.getPaddingRight(), toolbar.getPaddingBottom());
                toolbar.setTag(true);
            }
        }


        int statusHeight = DisplayUtils.getStatusBarHeight(activity);
        removeStatusBarView(activity);
        // Takes back a margin left by setStatusBarColor, since here the taller toolbar fills that
        // space instead.
        removeTopMargin(mChildView, statusHeight);
        View statusBarView = addStatusBarView(activity, color, statusHeight);
        if (statusBarView == null) {
            return;
        }


        // Without an AppBarLayout.Behavior the overlay is made fully transparent, leaving the
        // toolbar's own background visible under the status bar.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (behavior != null && (behavior instanceof AppBarLayout.Behavior)) {
            ((AppBarLayout.Behavior) behavior).getTopAndBottomOffset();
        } else {
            statusBarView.setAlpha(0);
        }
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {


            }
        });

    }


    /**
     * Removes the overlay and the margin so the content's first child draws under the translucent
     * status bar.
     */
    public static void setStatusBarTransparent(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup mContentView = activity.findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);

        removeStatusBarView(activity);
        int statusHeight = DisplayUtils.getStatusBarHeight(activity);
        removeTopMargin(mChildView, statusHeight);
        if (mChildView != null) {
            mChildView.setFitsSystemWindows(false);
        }
    }

}

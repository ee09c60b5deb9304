/*
 * Sizes and positions for placing a popup, plus conversions between px, dp and sp.
 * calculatePopupPosition ties several helpers together: it reads the anchor's screen location,
 * gets the window size from getWindowSize and the content's natural size from measureView, then
 * picks a spot below or above the anchor. The other helpers each answer one question (display,
 * density, visible frame, bar heights) and share no state. On API R and later they read window
 * metrics or Context.getDisplay; earlier versions fall back to DisplayMetrics and WindowManager.
 */
package com.lqr.picker.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.annotation.DimenRes;

/**
 * 用于 popup 定位获取控件各种尺寸信息
 */
public class DisplayUtils {

    /**
     * 计算 popup 的显示位置，锚点下方空间不足时显示在锚点上方
     *
     * @param anchorView  锚点视图
     * @param contentView popup 内容视图
     * @return popup 的 x, y 坐标
     */
    public static int[] calculatePopupPosition(View anchorView, View contentView) {
        // Index 0 holds x and index 1 holds y, both in screen pixels.
        int[] windowPos = new int[2];
        int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        int anchorHeight = anchorView.getHeight();
        int[] windowSize = getWindowSize(anchorView.getContext());
        // The content is measured without limits, so this works before the popup is ever shown.
        int[] contentSize = measureView(contentView);
        int screenHeight = windowSize[1];
        int anchorTop = anchorLoc[1];
        int contentHeight = contentSize[1];
        // Example: window height 2000, anchor top 1500, anchor height 100 and content height 600
        // leave 400 px below the anchor, which is less than 600. The popup then goes above at y =
        // 1500 - 600 = 900.
        if (screenHeight - anchorTop - anchorHeight < contentHeight) {
            // Both branches right-align the popup to the window, for example 1080 - 400 = 680 for
            // content 400 px wide.
            windowPos[0] = windowSize[0] - contentSize[0];
            windowPos[1] = anchorTop - contentHeight;
        } else {
            windowPos[0] = windowSize[0] - contentSize[0];
            windowPos[1] = anchorTop + anchorHeight;
        }
        return windowPos;
    }

    /**
     * 获取 dimen 文件中定义的数值，单位 px
     * R.dimen.dp_10
     *
     * @param context
     * @param resId
     * @return
     */
    public static int getDimenPixelSize(Context context, @DimenRes int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }

    /**
     * 根据名称获取系统 dimen 资源的数值，单位 px，找不到时返回 0
     */
    public static int getDimenPixelSizeByName(Context context, String dimenName) {
        if (context != null) {
            // The lookup searches the framework's "android" package, not the app's. getIdentifier
            // returns 0 when no such dimen exists, so the method falls back to 0.
            int id = context.getResources().getIdentifier(dimenName, "dimen", "android");
            if (id > 0) {
                return context.getResources().getDimensionPixelSize(id);
            }
        }
        return 0;
    }

    public static int[] getRealScreenSize(Context context) {
        Point point = new Point();
        getDefaultDisplay2(context).getRealSize(point);
        int realScreenWidth = point.x;
        int realScreenHeight = point.y;
        return new int[]{realScreenWidth, realScreenHeight};
    }

    public static int[] getRealScreenPixels(Context context) {
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        getDefaultDisplay2(context).getRealMetrics(realDisplayMetrics);
        int realScreenWidth = realDisplayMetrics.widthPixels;
        int realScreenHeight = realDisplayMetrics.heightPixels;
        return new int[]{realScreenWidth, realScreenHeight};
    }

    public static Display getDefaultDisplay2(Context context) {
        // Context.getDisplay exists only from API R. Older versions go through the WindowManager
        // service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return context.getDisplay();
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay();
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * 获取视图所在窗口的可见区域
     *
     * @param view
     * @return
     */
    public static Rect getVisibleDisplayFrame(View view) {
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        return rect;
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * 获取窗口宽高
     *
     * @param context
     * @return
     */
    public static int[] getWindowSize(Context context) {
        DisplayMetrics metrics = null;
        int width = 0;
        int height = 0;
        // On R and later the current window bounds are used. Earlier versions use the resources'
        // DisplayMetrics, which can differ from the real screen size that getRealScreenSize
        // returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getCurrentWindowMetrics();
            Rect bounds = windowMetrics.getBounds();
            width = bounds.right - bounds.left;
            height = bounds.bottom - bounds.top;
        } else {
            metrics = getDisplayMetrics2(context);
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }
        return new int[]{width, height};
    }

    /**
     * 获取底部导航栏高度
     *
     * @param context
     * @return
     */
    public static int getNavigationBarHeight(Context context) {
        return getDimenPixelSizeByName(context, "navigation_bar_height");
    }

    /**
     * 获取 Activity 准确的 DisplayMetrics，可以用来判断当前是否为横屏
     *
     * @param activity
     * @return
     */
    public static DisplayMetrics getActivityDisplayMetrics(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * 获取状态栏高度
     *
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        return getDimenPixelSizeByName(context, "status_bar_height");
    }

    /**
     * 不限制尺寸测量视图的宽高
     *
     * @param view
     * @return
     */
    public static int[] measureView(View view) {
        // UNSPECIFIED lets the view report its preferred size with no parent constraint. The
        // measure call also overwrites the view's stored measured size.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        return new int[]{width, height};
    }

    /**
     * 在 draw 之前获取宽高
     *
     * @param view
     * @return
     */
    public static int[] getViewSizeOnPreDraw(final View view) {
        // The array comes back zero-filled. It is written only when the pre-draw callback fires,
        // so callers must read it after the next draw pass.
        final int[] wh = new int[2];
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                wh[0] = view.getMeasuredWidth();
                wh[1] = view.getMeasuredHeight();
                return true;
            }
        });
        return wh;
    }

    /**
     * viewTreeObserver.addOnGlobalLayoutListener() 是在 onMeasure、onLayout 之后调用
     * onGlobalLayout() 返回控件正确的宽和高
     *
     * @param view
     * @return
     */
    public static int[] getViewSizeOnLayout(final View view) {
        final int[] wh = new int[2];
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so the array is filled from the first layout pass
                // only. Until then it holds zeros.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                wh[0] = view.getWidth();
                wh[1] = view.getHeight();
            }
        });
        return wh;
    }

    public static Rect getActivityVisibleFrame(Activity activity) {
        // A null activity or window yields an empty Rect, which makes getActivityVisibleSize
        // return {0, 0}.
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                return getVisibleDisplayFrame(decorView);
            }
        }
        return new Rect();
    }

    public static int[] getActivityVisibleSize(Activity activity) {
        Rect rect = getActivityVisibleFrame(activity);
        int width = rect.right - rect.left;
        int height = rect.bottom - rect.top;
        return new int[]{width, height};
    }

    /**
     * 根据手机的分辨率，将 px(像素) 转成 dp
     *
     * @param context
     * @param pxValue
     * @return
     */
    public static int px2dp(Context context, float pxValue) {
        float density = getDensity(context);
        // Adding 0.5 before the int cast rounds positive values to the nearest integer. For
        // example, 100 px at density 3 gives 33.33 + 0.5, which truncates to 33.
        return (int) (pxValue / density + 0.5f);
    }

    /**
     * 根据手机的分辨率，将 dp 转成 px(像素)
     *
     * @param context
     * @param dpValue
     * @return
     */
    public static int dp2px(Context context, float dpValue) {
        float density = getDensity(context);
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * 根据手机的字体缩放，将 sp 转成 px(像素)
     *
     * @param context
     * @param spValue
     * @return
     */
    public static int px2sp(Context context, float spValue) {
        // This converts sp to px using scaledDensity, which includes the user's font scale, and
        // rounds the same way as dp2px.
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}

/*
 * Applies the status bar's look through the window, WindowInsetsControllerCompat and
 * StatusBarHelper, and sizes views to the bar's height from DisplayUtils. The transparent-bar
 * methods make the layout run under the bar, so a caller then pads its top content or adds a
 * spacer with applyStatusBarHeight. setStatusBarColorAndTheme and setStatusBarTheme2 only decide
 * the bar colour and the icon contrast.
 */
package app.statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowInsetsControllerCompat;

import com.lqr.picker.utils.DisplayUtils;

/**
 * Status bar styling of the screens: a coloured bar (through {@link StatusBarHelper}'s fake bar),
 * a transparent bar with the layout under it, the icon colour, and status-bar-high spacer views.
 */
public class StatusBarUtils {

    /**
     * Makes view as high as the status bar (or height pixels when height is 0 or more), with the
     * given background colour when it is not null. Used for the spacer view at the top of a
     * screen drawn under a transparent status bar.
     */
    public static void applyStatusBarHeight(Context context, View view, Integer color, int height) {
        // A negative height means the measured status bar height; 0 gives a view of zero height,
        // not one as high as the bar.
        int barHeight = height >= 0 ? height : DisplayUtils.getStatusBarHeight(context);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            // A view not yet in a layout has no params; its width then fills the parent.
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight);
        } else {
            params.height = barHeight;
        }
        // Setting the params again is what makes the view lay out with the new height.
        view.setLayoutParams(params);
        if (color != null) {
            view.setBackgroundColor(color);
        }
    }

    /**
     * Sets the status bar icons: light icons when darkBackground (the bar shows a dark picture),
     * dark icons otherwise. With transparent the bar itself stays transparent.
     */
    public static void setStatusBarTheme2(Activity activity, boolean transparent, boolean darkBackground) {
        Window window = activity.getWindow();
        if (transparent) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // A light status bar appearance means dark icons, hence the negation: darkBackground true
        // gives light icons.
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(!darkBackground);
    }

    /**
     * Makes the status bar transparent with the layout drawn under it. With padView the view gets
     * a top padding of the status bar height, so what it holds stays below the bar.
     */
    public static void setStatusBarTranslucent(Activity activity, View view, boolean padView) {
        StatusBarHelper.setStatusBarTransparent(activity);
        if (padView && view != null) {
            // The bar height is added to the existing top padding, so calling this twice on the
            // same view pads it twice.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + DisplayUtils.getStatusBarHeight(activity),
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /** A transparent status bar over the layout; the view is left as it is. */
    public static void setStatusBarTranslucentDefault(Activity activity, View view) {
        setStatusBarTranslucent(activity, view, false);
    }

    /** Colours the status bar and picks the icon colour that reads on it. */
    public static void setStatusBarColorAndTheme(Activity activity, int color) {
        StatusBarHelper.setStatusBarColor(activity, color);
        Window window = activity.getWindow();
        // Same threshold as for the navigation bar: white (luminance 1.0) gets dark icons, and
        // black (0.0) keeps light ones.
        new WindowInsetsControllerCompat(window, window.getDecorView())
                .setAppearanceLightStatusBars(ColorUtils.calculateLuminance(color) > 0.5);
    }
}

/*
 * Styles the navigation bar through the activity's window and its decor view.
 * setNavigationBarColor sets the colour and picks the button contrast. setImmersiveNavigationBar
 * and showNavigationBar edit the legacy system UI flags and keep whatever other flags are already
 * set.
 */
package app.statusbar;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowInsetsControllerCompat;

/** Navigation bar colour and the hiding / showing of the navigation bar. */
public class NavigationBarUtils {
    /**
     * Hides the bar with sticky immersive mode; the layout flag lets the content extend into the
     * space where the bar was.
     */
    private static final int HIDE_FLAGS = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

    /** Colours the navigation bar and picks the button colour that reads on it. */
    public static void setNavigationBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.setNavigationBarColor(color);
        // A luminance above 0.5 asks for a light bar appearance, so the buttons turn dark: white
        // (1.0) gets dark buttons and black (0.0) light ones.
        new WindowInsetsControllerCompat(window, window.getDecorView())
                .setAppearanceLightNavigationBars(ColorUtils.calculateLuminance(color) > 0.5);
    }

    /** Hides the navigation bar (it comes back for a moment on a swipe), or shows it again. */
    public static void setImmersiveNavigationBar(Activity activity, boolean immersive) {
        View decorView = activity.getWindow().getDecorView();
        // Starts from the current flags so the status bar's own flags survive the change.
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(immersive ? flags | HIDE_FLAGS : flags & ~HIDE_FLAGS);
    }

    /**
     * Shows the navigation bar after {@link #setImmersiveNavigationBar}. With layoutBehind the
     * layout keeps running under it.
     */
    public static void showNavigationBar(Activity activity, boolean show, boolean layoutBehind) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (show) {
            // Showing clears only the hide and sticky flags; the layout flag stays unless
            // layoutBehind is false.
            flags &= ~(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        if (!layoutBehind) {
            flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        decorView.setSystemUiVisibility(flags);
    }
}

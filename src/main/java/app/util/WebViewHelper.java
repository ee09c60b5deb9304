/*
 * Tears down a WebView by emptying the activity window's decor view, clearing the WebView's cache,
 * form data, history and other state, and then destroying it.
 */
package app.util;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

public class WebViewHelper {
    public static void releaseWebView(Activity activity, WebView webView) {
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                ((ViewGroup)window.getDecorView()).removeAllViews();
            }
        }
        // A blank page is loaded before removeAllViews and destroy, and the WebView must not be
        // used again after destroy.
        if (webView != null) {
            webView.clearCache(true);
            webView.clearFormData();
            webView.clearMatches();
            webView.clearSslPreferences();
            webView.clearDisappearingChildren();
            webView.clearHistory();
            webView.clearAnimation();
            webView.loadUrl("about:blank");
            webView.removeAllViews();
            webView.destroy();
        }
    }

}

/*
 * URL and connectivity helpers: extractHostPart keeps a URL's scheme and host up to the first
 * slash after them, and isNetworkConnected reports whether an active network is connected, giving
 * false on any exception.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class UrlUtils {
    public static String extractHostPart(String url) {
        String protocol = "";
        int end = url.indexOf("://");
        if (end != -1) {
            protocol = url.substring(0, end + 3);
            url = url.substring(end + 3);
        }

        end = url.indexOf("/");
        if (end != -1) {
            url = url.substring(0, end + 1);
        }
        return protocol + url;
    }

    /**
     * True only when an active network exists, isConnected is true and its state is CONNECTED; a
     * missing service or any exception gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}

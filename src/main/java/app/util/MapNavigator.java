/*
 * Opens driving directions in a map app chosen by package, building that app's own URI with the
 * destination's name and coordinates. The install checks and the open methods share the package
 * constants. open pins the intent to one package, so callers check that the app is installed
 * before opening it.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/** Route to a place in one of the installed map apps (Baidu, Gaode, Tencent), by their URI schemes. */
public class MapNavigator {
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    private static final String GAODE_PACKAGE = "com.autonavi.minimap";
    private static final String TENCENT_PACKAGE = "com.tencent.map";

    public static boolean isBaiduMapInstalled(Context context) {
        return isInstalled(context, BAIDU_PACKAGE);
    }

    public static boolean isGaodeMapInstalled(Context context) {
        return isInstalled(context, GAODE_PACKAGE);
    }

    public static boolean isTencentMapInstalled(Context context) {
        return isInstalled(context, TENCENT_PACKAGE);
    }

    /** Route to the place in Baidu Maps (coordinates in GCJ-02, as the activity data gives them). */
    public static void openBaiduMap(Activity activity, String address, double latitude, double longitude) {
        // The address is URI-encoded because it sits inside query parameters and may hold
        // characters such as & or |; coord_type=gcj02 tells Baidu Maps which coordinate system the
        // numbers use.
        String uri = "baidumap://map/direction?destination=latlng:" + latitude + "," + longitude
                + "|name:" + Uri.encode(address) + "&coord_type=gcj02&mode=driving&src=" + activity.getPackageName();
        open(activity, uri, BAIDU_PACKAGE);
    }

    public static void openGaodeMap(Activity activity, String address, double latitude, double longitude) {
        String uri = "amapuri://route/plan/?sourceApplication=" + activity.getPackageName()
                + "&dlat=" + latitude + "&dlon=" + longitude + "&dname=" + Uri.encode(address) + "&dev=0&t=0";
        open(activity, uri, GAODE_PACKAGE);
    }

    public static void openTencentMap(Activity activity, String address, double latitude, double longitude) {
        String uri = "qqmap://map/routeplan?type=drive&to=" + Uri.encode(address)
                + "&tocoord=" + latitude + "," + longitude + "&referer=" + activity.getPackageName();
        open(activity, uri, TENCENT_PACKAGE);
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Only whether the lookup succeeds matters; NameNotFoundException means the package is
            // absent or not visible to this app.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void open(Activity activity, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Pinned to the package, so no chooser appears; if that app is missing, startActivity
        // throws ActivityNotFoundException.
        intent.setPackage(packageName);
        activity.startActivity(intent);
    }
}

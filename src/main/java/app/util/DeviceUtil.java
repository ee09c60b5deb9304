/*
 * Small device and app helpers built on PackageManager, LocationManager and system intents. The
 * version getters all return the package's versionName. The intent helpers start activities
 * straight away, so they need a running Activity.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

/** App version, phone call, text share and GPS state of the device. */
public class DeviceUtil {

    /** The app's versionName ("" when the package cannot be read). */
    public static String getVersionName(Context context) {
        try {
            // Looks up this app's own package; flags 0 are enough to read versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Callers get an empty string here instead of the exception.
            return "";
        }
    }

    /** The app version the server expects in the "androidVersion" field. */
    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    /** The app version the server expects in the "androidVersion" field. */
    public static String getAndroidVersion(Context context) {
        // Same value as getAppVersion; both only forward to getVersionName.
        return getVersionName(context);
    }

    /** Whether location by GPS is switched on. */
    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing location service counts as GPS switched off.
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** The system screen where location is switched on. */
    public static Intent getGpsSettingsIntent() {
        return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }

    /** Calls the number (the caller holds the CALL_PHONE permission). */
    public static void callPhone(Activity activity, String phone) {
        // ACTION_CALL starts the call without the dial screen; without the CALL_PHONE permission,
        // startActivity throws a SecurityException.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    /** Lets the user pick an app to send the text to; chooserTitle may be null. */
    public static void shareText(Activity activity, String subject, String text, String chooserTitle) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser is shown even when only one app can take the text; a null title leaves the
        // system's default.
        activity.startActivity(Intent.createChooser(intent, chooserTitle));
    }
}

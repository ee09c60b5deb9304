/*
 * Opens this app's system details page through a single shared instance.
 */
package app.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Opens the system settings page of this app, where the user can grant denied permissions. */
public class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    /** Starts the app's settings page; the caller gets requestCode back in onActivityResult. */
    public void openAppSettings(Activity activity, int requestCode) {
        // The "package:" URI selects this app's own entry in the system settings.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as openAppSettings, kept under a second name.
     */
    public void openSettingsForResult(Activity activity, int requestCode) {
        openAppSettings(activity, requestCode);
    }
}

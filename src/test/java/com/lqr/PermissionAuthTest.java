/*
 * Drives PermissionAuthActivity under Robolectric with intents from
 * PermissionHelper.createAuthIntent and reads back the result the screen set. One test grants
 * everything first and loops over every PermissionType. The other denies the camera request and
 * cancels the settings dialog, then presses back on a call-phone screen.
 */
package com.lqr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.lqr.permission.PermissionAuthActivity;
import com.syvivex.welfare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.permission.PermissionHelper;
import app.permission.PermissionType;

/**
 * The permission screen over PermissionX, started as PermissionHelper.createAuthIntent starts it:
 * it hands the caller's intent back with "PermissionType" and "PermissionState".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionAuthTest {

    /**
     * Builds the intent the app would send, runs the activity to resume, and idles the main
     * looper, so the permission request or the immediate result has happened before returning.
     */
    private static Activity start(PermissionType type) {
        Intent intent = PermissionHelper.createAuthIntent(RuntimeEnvironment.getApplication(), type.name());
        Activity activity = Robolectric.buildActivity(PermissionAuthActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void everyGrantedTypeComesBackAllowComplete() {
        Application app = RuntimeEnvironment.getApplication();
        // Package installs are reported as allowed as well, so types that rest on more than
        // runtime permissions also start granted.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        for (PermissionType type : PermissionType.values()) {
            String[] permissions = PermissionHelper.getPermissions(type);
            // getPermissions returns null for some types; those get nothing granted here.
            if (permissions != null) {
                shadowOf(app).grantPermissions(permissions);
            }
            Activity activity = start(type);
            ShadowActivity screen = shadowOf(activity);
            // The type name as the message tells which type failed in the loop.
            assertTrue(type.name(), activity.isFinishing());
            assertEquals(type.name(), Activity.RESULT_OK, screen.getResultCode());
            assertEquals(type.name(), screen.getResultIntent().getStringExtra("PermissionType"));
            assertEquals("AllowComplete", screen.getResultIntent().getStringExtra("PermissionState"));
        }
    }

    @Test
    public void refusalsComeBackCanceledWithTheirState() {
        // The system prompt says no and asks no more: the settings dialog shows; cancel there.
        Activity activity = start(PermissionType.Camera);
        ShadowActivity screen = shadowOf(activity);
        // The last request the screen made to the system shows it asked for the camera.
        ShadowActivity.PermissionsRequest request = screen.getLastRequestedPermission();
        assertEquals(android.Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Feeds a denial straight into the result hook, as the system would after the user
        // refuses.
        activity.onRequestPermissionsResult(request.requestCode,
                request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // The settings dialog's cancel button ends the flow.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelTextView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_CANCELED, screen.getResultCode());
        assertEquals("Camera", screen.getResultIntent().getStringExtra("PermissionType"));
        assertEquals("RefuseToSetting", screen.getResultIntent().getStringExtra("PermissionState"));

        // Back while the system prompt is up.
        activity = start(PermissionType.CallPhone);
        screen = shadowOf(activity);
        // No permission result is delivered before back, yet the state is the same RefuseToSetting
        // as after the dialog.
        activity.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, screen.getResultCode());
        assertEquals("RefuseToSetting", screen.getResultIntent().getStringExtra("PermissionState"));
    }
}

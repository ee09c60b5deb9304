/*
 * Covers the activity list, signing in and out, the map with navigation, and the sign history.
 * Each screen is reached through the mine tab's cards at positions 1 and 2, using ProjectionTest's
 * helpers. Every sign test places the device with deviceAt before it builds a sign screen.
 * loaded() settles the refresh and waits for the fragment's activityLoaded flag, and only then are
 * button state, tips or records read.
 */
package com.syvivex.welfare.projection;

import static com.syvivex.welfare.projection.ProjectionTest.ID_NO;
import static com.syvivex.welfare.projection.ProjectionTest.NAME;
import static com.syvivex.welfare.projection.ProjectionTest.follow;
import static com.syvivex.welfare.TestBackend.logIn;
import static com.syvivex.welfare.projection.ProjectionTest.photo;
import static com.syvivex.welfare.projection.ProjectionTest.row;
import static com.syvivex.welfare.projection.ProjectionTest.settle;
import static com.syvivex.welfare.projection.ProjectionTest.tapMineCard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.clock.SignInFragment;

import com.lqr.picker.ImageSelectActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.syvivex.welfare.R;
import com.syvivex.welfare.TestBackend;
import com.syvivex.welfare.ui.projection.activity.ActivityManageActivity;
import com.syvivex.welfare.ui.projection.sign.HistoryRecordActivity;
import com.syvivex.welfare.ui.projection.sign.LocationActivity;
import com.syvivex.welfare.ui.projection.sign.SignManageActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The activity list, signing in and out, the map and the sign history from the mine tab's
 * volunteer cards, as 张三 (a volunteer); the stand-in's open activity is 第2期 at 30.2905,
 * 120.1520 with a 500 m range. The device's position comes from Android's
 * LocationManager (the AMap stand-in reads it).
 */
@RunWith(RobolectricTestRunner.class)
public class SignTest {

    /**
     * A fresh backend per test keeps one test's sign-ins out of the records another test counts.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    /** Location permission granted, GPS on, the device at the given place. */
    static void deviceAt(double latitude, double longitude) {
        // The permissions are granted on the application, GPS is enabled, and the position is set
        // as the provider's last known fix. Calling deviceAt again replaces that fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** The sign screen's fragment once the current activity has loaded. */
    static SignInFragment loaded(SignManageActivity screen) {
        // The fragment is looked up before settle(), because settle() is what lets the refresh
        // reach its listener and load the current activity.
        SignInFragment sign = (SignInFragment) screen.getSupportFragmentManager().findFragmentById(R.id.containerView);
        settle();
        TestBackend.idleUntil(() -> sign.activityLoaded);
        return sign;
    }

    /**
     * This logs in as NAME, taps the sign-manage card at position 2 and follows into
     * SignManageActivity.
     */
    SignManageActivity signScreen() {
        logIn(backend, NAME, ID_NO);
        return follow(tapMineCard(2), SignManageActivity.class);
    }

    @Test
    public void activityList() {
        logIn(backend, NAME, ID_NO);
        ActivityManageActivity screen = follow(tapMineCard(1), ActivityManageActivity.class);
        RecyclerView list = screen.findViewById(R.id.contentRv);
        settle();
        // The list shows three activities, one in each state.
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        // Past, running, coming.
        assertEquals("已结束", ((TextView) row(list, 0).findViewById(R.id.stateTv)).getText().toString());
        assertEquals("进行中", ((TextView) row(list, 1).findViewById(R.id.stateTv)).getText().toString());
        assertEquals("未开始", ((TextView) row(list, 2).findViewById(R.id.stateTv)).getText().toString());
    }

    @Test
    public void signInAndOutAtThePlace() throws Exception {
        // 30.2910 lies 0.0005 degrees of latitude north of the activity, about 55 m, which is well
        // inside the 500 m range.
        deviceAt(30.2910, 120.1520);
        SignManageActivity screen = signScreen();
        SignInFragment sign = loaded(screen);
        // A selected signBtnIv marks the button as usable, and the range check sets it only after
        // the position arrives.
        TestBackend.idleUntil(() -> sign.contentBinding.signBtnIv.isSelected());
        assertEquals(screen.getString(R.string.text_sign_in), sign.contentBinding.signTv.getText().toString());

        // Sign in: the activity reloads with the sign-in row, and the button now signs out.
        sign.contentBinding.signBtnIv.performClick();
        TestBackend.idleUntil(() -> screen.getString(R.string.text_sign_out).equals(sign.contentBinding.signTv.getText().toString()));
        // After signing in, the reloaded activity holds one record.
        assertEquals(1, sign.recordAdapter.getItemCount());

        // Sign out with a photo from the album: uploaded, then the success state.
        sign.contentBinding.signBtnIv.performClick();
        // Signing out asks for a photo. btnTwoTextView takes the album path, and receiveResult
        // returns the JPEG as the picker would.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnTwoTextView).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                ImageSelectActivity.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(photo()))));
        TestBackend.idleUntil(() -> sign.contentBinding.signSuccessIv.getVisibility() == View.VISIBLE);
        // Two records, one for signing in and one for signing out. After that the sign button is
        // hidden.
        assertEquals(2, sign.recordAdapter.getItemCount());
        assertEquals(View.GONE, sign.contentBinding.signBtnIv.getVisibility());

        // Each load closes the pull-to-refresh, so a second pull is taken and closes again.
        settle();
        // autoRefresh returns true when the layout accepts the pull. The wait settles on every
        // round because each refresh starts only after its delay, and it ends once the state is
        // back to None, which shows the load closed it again.
        assertTrue(sign.binding.refreshLayout.autoRefresh());
        TestBackend.idleUntil(() -> {
            settle();
            return sign.binding.refreshLayout.getState() == RefreshState.None;
        });
    }

    @Test
    public void placeOnTheMapAndNavigation() throws Exception {
        deviceAt(30.2910, 120.1520);
        SignManageActivity screen = signScreen();
        SignInFragment sign = loaded(screen);
        sign.contentBinding.lookOverTv.performClick();
        LocationActivity map = follow(screen, LocationActivity.class);
        // The target marker is placed straight from the activity's position. The current marker
        // appears only once a location arrives, hence the wait that follows.
        assertEquals(30.2905, map.targetMarker.getPosition().latitude, 1e-9);
        TestBackend.idleUntil(() -> map.currentMarker != null);
        assertEquals(30.2910, map.currentMarker.getPosition().latitude, 1e-9);

        // Gaode installed: the choice opens its route planner to the place.
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        // Installing a PackageInfo under this name makes the package manager report it. The
        // navigation dialog then offers it, and btnTwoTextView picks it.
        shadowOf(map.getPackageManager()).installPackage(gaode);
        map.rightTv.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnTwoTextView).performClick();
        Intent route = shadowOf(map).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        // The longitude reads 120.152 and not 120.1520 because a double is printed without its
        // trailing zero.
        assertTrue(route.getDataString().contains("dlat=30.2905&dlon=120.152"));
    }

    @Test
    public void signHistory() {
        deviceAt(30.2910, 120.1520);
        SignManageActivity screen = signScreen();
        // On the sign screen, rightTv opens the sign history.
        screen.rightTv.performClick();
        HistoryRecordActivity history = follow(screen, HistoryRecordActivity.class);
        RecyclerView list = history.findViewById(R.id.contentRv);
        settle();
        // The running and the past activity, newest first, neither clocked.
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("万村助学志愿服务第2期", ((TextView) row(list, 0).findViewById(R.id.titleTv)).getText().toString());
        // text_no_time stands in the sign-in column when no clock-in was recorded.
        assertEquals(history.getString(R.string.text_no_time), ((TextView) row(list, 0).findViewById(R.id.signInTimeTv)).getText().toString());
    }

    /** The range check: in range enables the sign button; out of range keeps it off and says so. */
    @Test
    public void signButtonFollowsTheRange() {
        logIn(backend, NAME, ID_NO);
        // At this latitude, 0.005 degrees of longitude is about 0.005 × 111.3 km × cos 30.29°,
        // roughly 481 m, just inside the 500 m range.
        deviceAt(30.2905, 120.1570); // About 480 m east.
        // The screen is built directly because the login is already done. Each position gets its
        // own new screen, loaded after that position was set.
        SignInFragment in = loaded(Robolectric.buildActivity(SignManageActivity.class).setup().get());
        TestBackend.idleUntil(() -> in.contentBinding.signBtnIv.isSelected());
        assertEquals(in.getString(R.string.text_sign_in_limit_tip), in.contentBinding.tipTextView.getText().toString());

        // 0.006 degrees of longitude is roughly 577 m by the same sum, so the device is outside
        // the range.
        deviceAt(30.2905, 120.1580); // About 575 m east.
        SignInFragment out = loaded(Robolectric.buildActivity(SignManageActivity.class).setup().get());
        TestBackend.idleUntil(() -> out.getString(R.string.text_sign_out_limit_tip).equals(out.contentBinding.tipTextView.getText().toString()));
        assertFalse(out.contentBinding.signBtnIv.isSelected());
        // Clicking while the button is unselected only shows a toast, and no record is added.
        out.contentBinding.signBtnIv.performClick();
        assertEquals(out.getString(R.string.text_current_not_in_limit_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(0, out.recordAdapter.getItemCount());
    }
}

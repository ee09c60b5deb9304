package base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.syvivex.welfare.R;
import com.syvivex.welfare.ui.projection.sign.LocationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The activity place screen (LocationActivity) built by BaseActivity: content and title bar bound,
 * initMapView before initData (the target marker needs the map), initTitle filling the bar, and
 * the bar's right text and back button reaching the screen's hooks.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void locationScreenRunsTheHooksInOrder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class)
                .putExtra("address", "示例社区服务中心")
                .putExtra("latitude", "30.5928")
                .putExtra("longitude", "114.3055");
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        // The title bar sits above the screen's own content.
        assertSame(activity.titleBar.getParent(), activity.binding.getRoot().getParent());
        assertEquals(activity.getString(R.string.text_location), activity.titleTv.getText().toString());
        assertEquals(View.VISIBLE, activity.rightTv.getVisibility());
        assertEquals(activity.getString(R.string.text_navigation), activity.rightTv.getText().toString());
        assertNotNull(activity.aMap);
        assertNotNull(activity.targetMarker);

        // The right text opens the map chooser of onRightTextClick.
        activity.rightTv.performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        TextView gaode = chooser.findViewById(R.id.btnTwoTextView);
        assertEquals(activity.getString(R.string.text_gaode_map), gaode.getText().toString());
        chooser.dismiss();

        // The back button ends in onBackPressed, which closes the screen.
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Robolectric builds two real screens and checks what their base classes set up. The FAQ test
 * reads the title, where the bar sits, and the list the fragment filled. The location test starts
 * LocationActivity with an address and coordinates, then checks the bar, the map objects, and what
 * the right text and the back button do.
 */
package base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syvivex.welfare.R;
import com.syvivex.welfare.ui.login.LoginQuestionActivity;
import com.syvivex.welfare.ui.login.LoginQuestionFragment;
import com.syvivex.welfare.ui.projection.sign.LocationActivity;
import com.syvivex.welfare.widget.WrapRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Real screens built by the base classes. The login FAQ (LoginQuestionActivity with its
 * fragment): the title over the content, the fragment's setupViews before loadData, the list
 * adapter under the header wrapper. The activity place (LocationActivity): initMapView before
 * initData (the target marker needs the map), initTitle filling the bar, the bar's right text and
 * back button reaching the screen's hooks.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void loginQuestionScreenFillsItsFragmentList() {
        // setup() drives the activity through create, start, resume and visible, so the fragment
        // is attached and laid out.
        LoginQuestionActivity activity = Robolectric.buildActivity(LoginQuestionActivity.class).setup().get();
        // Runs work queued on the main looper during setup, so any posted loading has finished
        // before the asserts.
        ShadowLooper.idleMainLooper();

        assertEquals(activity.getString(R.string.text_login_common_question), activity.titleView.getText().toString());
        // isToolbarEnabled() is false: the bar floats over the content.
        assertTrue(activity.titleBar.getParent() instanceof FrameLayout);

        // Found by its container id, which shows the activity placed it in containerView.
        LoginQuestionFragment fragment = (LoginQuestionFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.containerView);
        WrapRecyclerView list = fragment.binding.recyclerView;
        // The divider header, then the three questions loadData put into setupViews' adapter.
        assertEquals(3, fragment.adapter.getItemCount());
        assertEquals(4, list.getAdapter().getItemCount());
        // Child 0 is the divider header, so child 1 is the first question row; this needs the
        // layout pass that setup already ran.
        TextView firstTitle = list.getChildAt(1).findViewById(R.id.titleTv);
        assertEquals(activity.getString(R.string.text_login_question_one_title), firstTitle.getText().toString());
    }

    @Test
    public void locationScreenRunsTheHooksInOrder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class)
                .putExtra("address", "示例社区服务中心")
                .putExtra("latitude", "30.5928")
                .putExtra("longitude", "114.3055");
        // Passing the intent makes it the activity's getIntent(), so the extras are there when the
        // hooks run.
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        // The title bar sits above the screen's own content.
        assertSame(activity.titleBar.getParent(), activity.binding.getRoot().getParent());
        assertEquals(activity.getString(R.string.text_location), activity.titleTv.getText().toString());
        assertEquals(View.VISIBLE, activity.rightTv.getVisibility());
        assertEquals(activity.getString(R.string.text_navigation), activity.rightTv.getText().toString());
        // A non-null aMap and a non-null targetMarker show that the map was set up before the data
        // placed the marker.
        assertNotNull(activity.aMap);
        assertNotNull(activity.targetMarker);

        // The right text opens the map chooser of onRightTextClick.
        activity.rightTv.performClick();
        // getLatestDialog returns the chooser the click just showed.
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        TextView gaode = chooser.findViewById(R.id.btnTwoTextView);
        assertEquals(activity.getString(R.string.text_gaode_map), gaode.getText().toString());
        // Dismissed so the dialog does not stay open during the back check.
        chooser.dismiss();

        // The back button ends in onBackPressed, which closes the screen.
        activity.backButton.performClick();
        // isFinishing turns true once finish() has been called.
        assertTrue(activity.isFinishing());
    }
}

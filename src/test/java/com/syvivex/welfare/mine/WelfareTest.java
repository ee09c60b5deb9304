/*
 * Opens the main screen on the welfare tab and takes the WelfareFragment at index 2 of the host's
 * fragment list. It checks the row count and that a long scroll fades in the title bar. It then
 * clicks an image nested inside one section's own RecyclerView and follows the started Intent into
 * PreviewActivity. That last step checks that the full image list and the start index survive the
 * hand-off from the list to the pager.
 */
package com.syvivex.welfare.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.RecyclerView;

import com.lqr.preview.PreviewActivity;
import com.lqr.preview.PreviewEntity;
import com.syvivex.welfare.R;
import com.syvivex.welfare.TestBackend;
import com.syvivex.welfare.ui.other.MainActivity;
import com.syvivex.welfare.ui.welfare.WelfareAdapter;
import com.syvivex.welfare.ui.welfare.WelfareFragment;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The welfare tab of the main screen shows the programme rows, fades the
 * title bar in on scroll, and a tap on a section image opens the full-screen preview at it.
 */
@RunWith(RobolectricTestRunner.class)
public class WelfareTest {

    /**
     * JUnit creates this rule for each test and runs it around the test method, so every test
     * starts from its own backend state.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void welfarePageOpensThePreview() {
        MainActivity host = TestBackend.mainTab(R.id.navigation_welfare);
        WelfareFragment fragment = (WelfareFragment) host.fragments.get(2);

        // 5 text rows and the 3 illustrated sections.
        assertEquals(8, fragment.adapter.getItemCount());
        RecyclerView rv = fragment.binding.contentRv;
        // A 3000 px scroll pushes the list well past its top. The assertion only requires the
        // status bar background's alpha to have left 0, not to be fully opaque.
        rv.scrollBy(0, 3000);
        ShadowLooper.idleMainLooper();
        assertNotEquals(0, ((ColorDrawable) fragment.binding.statusBarRoot.getBackground()).getAlpha());

        // The third section's first sub image: 2 images of section one and 4 of section two come
        // before it.
        rv.scrollToPosition(8);
        ShadowLooper.idleMainLooper();
        WelfareAdapter.ItemViewHolder holder = (WelfareAdapter.ItemViewHolder) rv.findViewHolderForAdapterPosition(8);
        RecyclerView.ViewHolder child = holder.binding.contentRecyclerView.findViewHolderForAdapterPosition(0);
        child.itemView.findViewById(R.id.subImgIv).performClick();

        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), intent.getComponent().getClassName());
        ArrayList<PreviewEntity> list = intent.getParcelableArrayListExtra(PreviewActivity.EXTRA_LIST);
        // The preview receives the images of all sections, not just the tapped one. Ten entries
        // minus the 6 that come first leaves 4 images in the third section.
        assertEquals(10, list.size());
        assertEquals(6, intent.getIntExtra(PreviewActivity.EXTRA_INDEX, -1));
        // For these entries getMediaType holds a drawable resource id, which is why it can be
        // compared with a mipmap id.
        assertEquals(R.mipmap.welfare_hy_three_img_1, list.get(6).getMediaType());

        // The activity is built from the very Intent that was captured, so the pager shows what
        // the extras carried: all 10 entries, opened at index 6.
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(10, preview.viewPager.getAdapter().getItemCount());
        assertEquals(6, preview.viewPager.getCurrentItem());
    }
}

/*
 * Drives the share screen through Robolectric and checks what each tap leaves behind: the
 * clipboard contents, the latest toast, and the platform and media last passed to ShareAction.
 * start() builds ShareActivity and drains the looper, and tap() scrolls a list to an adapter
 * position before clicking that item. The single test chains these steps: copy, link share, poster
 * mode, save, poster share. The screen is started a second time because a successful link share
 * finishes the first instance.
 */
package com.syvivex.welfare.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.syvivex.welfare.R;
import com.syvivex.welfare.TestBackend;
import com.syvivex.welfare.share.ShareActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The share screen, started as the mine tab starts it: copy link to the clipboard, share the
 * link, switch to posters, save the current poster to the gallery and share it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * setup() takes the activity through create, start and resume. The main looper is then drained
     * so that posted work, such as filling the adapters, has run before the caller reads any
     * views.
     */
    private static ShareActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class);
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * The scroll must come first, because findViewHolderForAdapterPosition returns null for a
     * position that has no laid-out holder. Idling after the scroll runs the layout pass, and
     * idling after the click runs whatever the click posted.
     */
    private static void tap(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void shareLinkPosterAndSave() {
        ShareActivity activity = start();
        // Copy link (third function) puts the link on the clipboard.
        tap(activity.binding.funcRv, 2);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://welfare.example/share/app.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.text_copy_link_success), ShadowToast.getTextOfLatestToast());

        // WeChat in link mode shares the web page; the success closes the screen.
        tap(activity.binding.shareRv, 0);
        // ShareAction reports only the most recent share, so each pair of asserts must follow the
        // tap it checks.
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getLastPlatform());
        assertEquals("https://welfare.example/share/app.html", ((UMWeb) ShareAction.getLastMedia()).toUrl());
        assertTrue(activity.isFinishing());

        // Poster mode: the download item comes first, the posters fill the pager.
        activity = start();
        tap(activity.binding.funcRv, 0);
        assertEquals(5, activity.shareAdapter.getItemCount());
        assertEquals(5, activity.bannerAdapter.getRealCount());
        tap(activity.binding.shareRv, 0);
        // Formatting the save message with an empty argument yields only its fixed text.
        // startsWith therefore matches a toast that ends in the real folder, and String.valueOf
        // turns a missing toast into "null" rather than throwing.
        String saved = activity.getString(R.string.text_save_image_to_the_dir, "");
        TestBackend.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(saved));

        // Moments in poster mode shares the current poster image.
        tap(activity.binding.shareRv, 2);
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, ShareAction.getLastPlatform());
        // The current poster is still the pager's first page, so the shared image carries
        // share_banner_one's resource id.
        assertEquals(R.mipmap.share_banner_one, ((UMImage) ShareAction.getLastMedia()).getResId());
    }
}

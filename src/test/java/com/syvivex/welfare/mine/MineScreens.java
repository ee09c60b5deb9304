/*
 * Shared steps the mine tests use to reach screens and move between them. mineTab picks the mine
 * fragment from the main screen, and tap and desc reach list rows even when they are off screen.
 * started checks the intent a tap queued, and follow builds the screen from it. follow calls
 * started, so each queued intent is consumed once, by the helper that reads it.
 */
package com.syvivex.welfare.mine;

import static com.syvivex.welfare.TestBackend.mainTab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.OptionListAdapter;

import com.syvivex.welfare.R;
import com.syvivex.welfare.ui.mine.MineFragment;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * Steps the mine tests share (logging in and opening a main tab are TestBackend.logIn / mainTab):
 * open the mine tab, tap its cards, follow the screen a tap started.
 */
final class MineScreens {

    static MineFragment mineTab() {
        // The main screen's fragments list holds the mine tab at index 3.
        return (MineFragment) mainTab(R.id.navigation_mine).fragments.get(3);
    }

    /** The intent the last tap started, checked to open cls. */
    static Intent started(Activity from, Class<?> cls) {
        // Consumes the next queued intent; if the tap started nothing, this is null and the check
        // below throws a NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the screen the last tap started. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        T activity = Robolectric.buildActivity(cls, started(from, cls)).setup().get();
        // A second of the screen's clock: a list's auto-refresh starts after a delay.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    /** Taps the row of a list (laid out first if it is off screen). */
    static void tap(RecyclerView list, int position) {
        // Scrolling and then idling makes the list lay out that position;
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idles again so the work the click posted has run.
        ShadowLooper.idleMainLooper();
    }

    /** The description an option row shows. */
    static String desc(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        OptionListAdapter.OptionViewHolder row =
                (OptionListAdapter.OptionViewHolder) list.findViewHolderForAdapterPosition(position);
        // The description is the inner text view of the option item view the row holds.
        return row.binding.contentOptionItemView.binding.descTextView.getText().toString();
    }

    private MineScreens() {
    }
}

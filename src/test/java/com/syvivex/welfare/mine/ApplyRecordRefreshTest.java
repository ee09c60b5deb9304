/*
 * Checks that the apply-record screen's refresh layout reloads the list both when the screen opens
 * and after a real pull-down gesture made from touch events. The test logs in the shared user,
 * waits for one record and an idle header, then empties the adapter itself. It swipes and waits
 * for the record to come back. waitFor moves the looper clock in 100 ms steps, so header
 * animations and delayed refreshes can finish.
 */
package com.syvivex.welfare.mine;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import app.refresh.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.syvivex.welfare.R;
import com.syvivex.welfare.TestBackend;
import com.syvivex.welfare.ui.mine.record.ApplyRecordActivity;
import com.syvivex.welfare.ui.mine.record.ApplyRecordFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The apply-record list refreshes through the app's refresh layout: the screen's auto refresh and
 * a pull down both reach its page listener, which reloads the records and closes the header.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyRecordRefreshTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void autoRefreshAndPullDownReloadTheRecords() {
        TestBackend.logIn(backend, MineTest.NAME, MineTest.ID_NO);
        ApplyRecordActivity activity = Robolectric.buildActivity(ApplyRecordActivity.class).setup().get();
        ApplyRecordFragment fragment = (ApplyRecordFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.containerView);
        RefreshLayout refresh = fragment.binding.refreshLayout;
        // Waits for the row and for the header back at None, so the pull below starts from a
        // closed header.
        waitFor(() -> fragment.adapter.getItemCount() == 1 && refresh.getState() == RefreshState.None);

        // Emptied by hand: only the page listener can fill the list again.
        fragment.adapter.clear();
        pullDown(refresh);
        waitFor(() -> fragment.adapter.getItemCount() == 1 && refresh.getState() == RefreshState.None);
        // After the reload the list is shown, not an empty view.
        assertTrue(fragment.binding.contentRv.isShown());
    }

    /**
     * ACTION_DOWN at y 10, then a move every 40 px down to 810 (21 moves) with event times of down
     * plus y, then UP at 810 at down + 820: an 800 px drag down the centre line. A second of
     * looper time afterwards runs what the release posted.
     */
    private static void pullDown(RefreshLayout refresh) {
        long down = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 10; y <= 810; y += 40) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(down, down + 820, MotionEvent.ACTION_UP, x, 810, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Runs the main looper, with the clock moving for the header's animations, until done. */
    private static void waitFor(BooleanSupplier done) {
        // The deadline is in real time because the loop itself moves the looper clock, so that
        // clock could never run out on its own.
        long end = System.currentTimeMillis() + TestBackend.TIMEOUT_MS;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            // 100 ms of looper time per round for animations, plus a real 10 ms sleep so replies
            // from the backend thread can arrive.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

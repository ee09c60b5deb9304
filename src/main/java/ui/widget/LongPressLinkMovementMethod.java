/*
 * Extends LinkMovementMethod so that LongPressClickableSpan spans get both a tap and a long press.
 * Pressing down on such a span selects its text and schedules onLongPress after the system
 * long-press timeout. Lifting cancels that callback and calls onClick only if the long press did
 * not fire and more than minClickDelay ms have passed since the last handled click. Touches
 * elsewhere go to LinkMovementMethod. One shared instance holds the handler and the click state
 * for every TextView that uses it.
 */
package ui.widget;

import android.os.Handler;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

/**
 * 支持span点击与长按的LinkMovementMethod
 */
public class LongPressLinkMovementMethod extends LinkMovementMethod {
    public boolean longPressed = false;

    public static int clickInterval = 1000;
    /**
     * If a click was handled at 1000 ms, an up at 1500 ms is ignored (500 ≤ 800) and one at 1900
     * ms fires (900 > 800).
     */
    public static final int minClickDelay = 800;
    public long lastClickTime;

    public static LongPressLinkMovementMethod instance;

    public Handler handler;

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new LongPressLinkMovementMethod();
            // new Handler() binds to the calling thread's Looper, so the first call must come from
            // a thread that has one, such as the main thread.
            instance.handler = new Handler();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Moves the touch coordinates into layout coordinates by removing padding and adding
            // scroll.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            final LongPressClickableSpan[] spans = buffer.getSpans(off, off, LongPressClickableSpan.class);
            if (spans.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    if (handler != null) handler.removeCallbacksAndMessages(null);
                    if (!longPressed) {
                        if ((SystemClock.elapsedRealtime() - lastClickTime) > minClickDelay) {
                            spans[0].onClick(widget);
                            lastClickTime = SystemClock.elapsedRealtime();
                        }
                    }
                    longPressed = false;
                } else {
                    Selection.setSelection(buffer, buffer.getSpanStart(spans[0]), buffer.getSpanEnd(spans[0]));
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            spans[0].onLongPress(widget);
                            longPressed = true;
                        }
                    }, ViewConfiguration.getLongPressTimeout());
                }
                // Consuming the event keeps LinkMovementMethod from also handling the span.
                return true;
            }
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (handler != null) handler.removeCallbacksAndMessages(null);
            longPressed = false;
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    public static abstract class LongPressClickableSpan extends ClickableSpan {
        public abstract void onLongPress(View widget);
    }

}

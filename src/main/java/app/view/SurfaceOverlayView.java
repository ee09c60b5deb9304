package app.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

/**
 * A {@link View} that tracks its visible rectangle in window coordinates and reports changes of it
 * through {@link #onRectChanged(Rect)}.
 */
abstract public class SurfaceOverlayView extends View {
    // Visible when both the view and its window are visible
    public boolean shown = false;

    // Visibility of the view's window
    public boolean windowVisible = false;

    // Visibility of the view itself
    public boolean viewVisible = false;

    // Window params; the token is set while attached to a window
    public final WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();

    // Updates on scroll
    public final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver
            .OnScrollChangedListener() {
        // No force flags, so scrolling reports only when the location or shown state changed.
        @Override
        public void onScrollChanged() {
            // update the position when the views it's anchored to scroll.
            updatePosition(false, false);
        }
    };

    /**
     * Returning true lets every draw pass proceed.
     */
    public final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver
            .OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            return true;
        }
    };

    // Whether the tree observer listeners are registered
    public boolean attached;
    public int[] lastLocation = new int[2];

    public boolean wasShown = false;

    public int lastLeft = -1;
    public int lastTop = -1;

    public int[] location = new int[2];
    public Rect lastVisibleRect = new Rect();
    public Rect visibleRect = new Rect();

    public Rect displayFrame = new Rect();
    public int[] windowLocation = new int[2];
    public long lastUpdateTime;
    // Runs a call that the frame limit held back once its frame is over; forced, so a held-back
    // size or visibility change is not lost, while an unchanged rect is still not reported.
    public final Runnable heldBackUpdate = () -> updatePosition(true, false);
    public int index;
    public boolean suspended;

    @TargetApi(21)
    public SurfaceOverlayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @TargetApi(11)
    public SurfaceOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SurfaceOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SurfaceOverlayView(Context context) {
        super(context);
    }

    /**
     * Called when the visible rect of this View has changed
     *
     * @param visibleRect - rect of the View which can be seen, in window coordinates
     */
    abstract public void onRectChanged(Rect visibleRect);

    /**
     * Get the visible rectangle of this View, clipped to the visible display frame and
     * translated to window coordinates
     *
     * @param visibleRect receives the result
     */
    public void computeVisibleRect(Rect visibleRect) {
        // The result is clipped to the window's visible display frame, then shifted by the view's
        // location in its window.
        getGlobalVisibleRect(visibleRect);

        getWindowVisibleDisplayFrame(displayFrame);

        // in case the window is cropped, use sizes of displayFrame
        if (visibleRect.left < displayFrame.left)
            visibleRect.left = displayFrame.left;
        if (visibleRect.right > displayFrame.right)
            visibleRect.right = displayFrame.right;
        if (visibleRect.top < displayFrame.top) {
            visibleRect.top = displayFrame.top;
        }
        if (visibleRect.bottom > displayFrame.bottom) {
            visibleRect.bottom = displayFrame.bottom;
        }

        // translate from screen to window coordinates
        getLocationInWindow(windowLocation);
        // With the view at (0, 120) in its window, a clipped top of 120 becomes 0.
        visibleRect.left -= windowLocation[0];
        visibleRect.right -= windowLocation[0];
        visibleRect.top -= windowLocation[1];
        visibleRect.bottom -= windowLocation[1];
    }

    public void suspend() {
        suspended = true;
    }

    public void resume() {
        suspended = false;
    }

    /**
     * Recomputes the visible rect when the location in window or the shown state has changed,
     * or when forced, and reports a changed rect through {@link #onRectChanged(Rect)}
     *
     * @param sizeChanged forces an update
     * @param visibilityChanged forces an update even if the location is unchanged
     */
    public final void updatePosition(boolean sizeChanged, boolean visibilityChanged) {

        if (suspended) {
            return;
        }

        long time = SystemClock.uptimeMillis();
        // A call within 16 ms of the previous one is deferred to the end of that frame.
        if ((time - lastUpdateTime) < 16) {
            removeCallbacks(heldBackUpdate);
            postDelayed(heldBackUpdate, 16 - (time - lastUpdateTime));
            return;  // at most one update per 16ms frame
        }
        // Stamped before the no-change check, so a call that changes nothing still starts a new 16
        // ms window.
        lastUpdateTime = time;

        getLocationInWindow(location);

        boolean visibilityChanged2 = wasShown != shown;

        // Needs no update unless forced, shown state or location have changed
        if (!sizeChanged && !visibilityChanged2) {
            // Location is compared only when neither sizeChanged nor a shown change forces the
            // update.
            if (lastLocation[0] == location[0] && lastLocation[1] == location[1] && !visibilityChanged) {
                return;
            }
        }

        // store current location and shown state for next update
        lastLocation[0] = location[0];
        lastLocation[1] = location[1];
        wasShown = shown;

        computeVisibleRect(visibleRect);

        // if both areas are empty (visible and last visible), then we don't need to trigger onRectChanged()
        if (!lastVisibleRect.equals(visibleRect) && (!lastVisibleRect.isEmpty() || !visibleRect.isEmpty())) {
            lastVisibleRect.set(visibleRect);
            // The listener receives the stored copy; changing it alters the baseline for the next
            // comparison.
            onRectChanged(lastVisibleRect);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        windowParams.token = getWindowToken();
        windowParams.setTitle("SurfaceView");
        // Seeded here because setVisibility may never be called; windowVisible stays false until
        // onWindowVisibilityChanged.
        viewVisible = getVisibility() == View.VISIBLE;
        // Guards against registering the listeners twice on repeated attach.
        if (!attached) {
            ViewTreeObserver observer = getViewTreeObserver();
            observer.addOnScrollChangedListener(scrollListener);
            observer.addOnPreDrawListener(preDrawListener);
            attached = true;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (attached) {
            ViewTreeObserver observer = getViewTreeObserver();
            observer.removeOnScrollChangedListener(scrollListener);
            observer.removeOnPreDrawListener(preDrawListener);
            attached = false;
        }
        // Cleared before the final update so that update runs with the view hidden. That update
        // runs now, whatever the frame limit says, and replaces a held-back one.
        shown = false;
        removeCallbacks(heldBackUpdate);
        lastUpdateTime = 0;
        updatePosition(false, false);
        // The token is only held between attach and detach.
        windowParams.token = null;
        super.onDetachedFromWindow();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        windowVisible = visibility == View.VISIBLE;
        // Shown only while both the window and the view are visible.
        shown = windowVisible && viewVisible;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        viewVisible = visibility == View.VISIBLE;
        boolean newShown = windowVisible && viewVisible;
        if (newShown != shown) {
            requestLayout();
        }
        // Assigned after the comparison, so requestLayout fires only when the combined state
        // flips.
        shown = newShown;
    }
}

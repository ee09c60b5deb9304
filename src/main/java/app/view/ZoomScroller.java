package app.view;

import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class ZoomScroller {
    public long startTime;
    public int duration;
    public float current;
    public float target;
    public int originX;
    public int originY;
    public Interpolator interpolator;
    public boolean finished = true;

    public float getCurrent() {
        return current;
    }

    public int getOriginX() {
        return originX;
    }

    public int getOriginY() {
        return originY;
    }

    public final boolean isFinished() {
        return this.finished;
    }

    // A single step of the zoom animation: updates the current zoom scale, returns false if the animation had already finished
    public boolean computeZoom() {
        if (this.isFinished()) {
            return false;
        }

        final long sysTime = AnimationUtils.currentAnimationTimeMillis();
        final long timePassed = sysTime - this.startTime;

        if (timePassed < this.duration) {

            // Compute how far we are through our zoom timeline
            // This will result in a number in [0.0 ~ 1.0)
            final float ratio = timePassed / (float) this.duration;

            // Move the current scale toward the target by the interpolated amount
            final float zoomRatio = this.interpolator.getInterpolation(ratio);

            // The step is taken from the current value, not from startZoom, so each frame closes a
            // fraction of the remaining gap and the path depends on the frame rate.
            this.current += (this.target - this.current) * zoomRatio;
        } else {
            // Snapping to target makes the final scale exact regardless of rounding in earlier
            // steps.
            this.current = this.target;
            this.finished = true;
        }

        // Also true on the step that finishes, so the caller applies the final scale once more.
        return true;
    }

    // Starts a zoom from startZoom to endZoom around the given origin; the duration grows with the zoom ratio,
    // which is capped at 4
    public void startZoom(final float startZoom, final float endZoom, final int originX, final int originY,
            final Interpolator interpolationScale) {
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.interpolator = interpolationScale;

        this.current = startZoom;
        this.target = endZoom;
        this.originX = originX;
        this.originY = originY;

        // Always at least 1, whichever way the zoom goes.
        final float zoomDiff = this.target > this.current ? this.target / this.current : this.current / this.target;

        final float sizeAdjustment = Math.min(4.0f, zoomDiff);

        // Zoom 1 to 2 gives sqrt(7200) + 220 = 304 ms; any ratio of 4 or more gives 340 ms; the
        // minimum is 280 ms.
        this.duration = (int) (Math.sqrt(sizeAdjustment * 3600.0f) + 220.0);

        finished = false;
    }
}

/*
 * Drives the preview image's scale and translation. Every frame goes through apply, which sets
 * scale and translation about a top-left pivot and reports the background alpha to alphaCallback.
 * startTransform computes the scale and offset that lay the fitted image over startRect.
 * startTransition animates from there to identity and reports onShow; exitTransition animates back
 * and reports onHide. onTouchEvent turns a downward drag into shrink-and-follow, ends it with an
 * exit or a spring back that reports onReset, and treats a tap as an exit. Only one animator runs
 * at a time, and touches are swallowed while it does.
 */
package com.lqr.preview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Full-screen image of the preview. It grows out of the place the image had on the opening screen
 * (setLocation, then prepareTransition and startTransition), is dragged down to close (the
 * background follows through onAlphaChanged) and goes back to that place when closed by a tap or a
 * long enough drag.
 */
public class PreviewImage extends AppCompatImageView {

    /** Which side of the start place the shown image is matched to. */
    public enum FitMode {
        Width, Height
    }

    public interface AlphaCallback {
        void onAlphaChanged(float alpha);

        void onShow();

        void onHide();

        void onReset();
    }

    /**
     * Length in ms of every transition that animateTo runs.
     */
    private static final long DURATION = 250;

    public Rect startRect;
    /**
     * Only setLocation changes this; setDefaultLocation leaves the last value in place.
     */
    public FitMode fitMode = FitMode.Height;
    public AlphaCallback alphaCallback;
    /**
     * Set while a transition runs and cleared when it ends; onTouchEvent ignores input while it is
     * set.
     */
    public ValueAnimator animator;
    /**
     * Raw screen coordinates are used because the view itself moves during a drag, which would
     * shift view-relative coordinates.
     */
    public float downX;
    public float downY;
    public boolean dragging;
    public int touchSlop;

    public PreviewImage(Context context) {
        this(context, null);
    }

    public PreviewImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        // A top-left pivot makes scaling grow from the view's left-top corner, which is the origin
        // startTransform's translation math assumes.
        setPivotX(0);
        setPivotY(0);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The start place on the screen, in px.
     */
    public void setLocation(int right, int bottom, int left, int top, FitMode fitMode) {
        // Rect takes left, top, right, bottom, so the parameters are reassembled into that order
        // here.
        this.startRect = new Rect(left, top, right, bottom);
        this.fitMode = fitMode;
    }

    /**
     * No start place: the image opens and closes in place, fading the background.
     */
    public void setDefaultLocation() {
        // Without a start place, startTransform returns identity, so the transitions only fade the
        // background.
        this.startRect = null;
    }

    public void setAlphaCallback(AlphaCallback alphaCallback) {
        this.alphaCallback = alphaCallback;
    }

    /**
     * Puts the image over its start place, before the first frame of the opening.
     */
    public void prepareTransition() {
        // Alpha 0 clears the background before the image grows in from its start place.
        float[] start = startTransform();
        apply(start, 0f);
    }

    public void startTransition() {
        // Goes from the start place to identity while the background alpha goes from 0 to 1.
        animateTo(startTransform(), new float[]{1f, 0f, 0f}, 0f, 1f, () -> {
            if (alphaCallback != null) alphaCallback.onShow();
        });
    }

    /**
     * Goes back to the start place (or fades out) and reports onHide.
     */
    public void exitTransition() {
        // Starts from wherever a drag left the image and from the alpha that drag produced.
        float[] now = new float[]{getScaleX(), getTranslationX(), getTranslationY()};
        animateTo(now, startTransform(), currentAlpha(), 0f, () -> {
            if (alphaCallback != null) alphaCallback.onHide();
        });
    }

    /** Scale and translation that lay the shown image over the start place. */
    public float[] startTransform() {
        Drawable drawable = getDrawable();
        // Identity is returned when there is nothing to measure: no start place, no drawable, a
        // view not yet laid out, or a drawable with no intrinsic size.
        if (startRect == null || drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return new float[]{1f, 0f, 0f};
        }
        // fit is the FIT_CENTER factor, e.g. a 1080x1920 view and a 2000x1000 bitmap give
        // min(0.54, 1.92) = 0.54, so the image is shown at 1080x540.
        float fit = Math.min((float) getWidth() / drawable.getIntrinsicWidth(),
                (float) getHeight() / drawable.getIntrinsicHeight());
        float shownWidth = drawable.getIntrinsicWidth() * fit;
        float shownHeight = drawable.getIntrinsicHeight() * fit;
        // Matches one side of the shown image to the start place, e.g. a 270 px wide start place
        // in Width mode gives 270 / 1080 = 0.25.
        float scale = fitMode == FitMode.Width
                ? startRect.width() / shownWidth : startRect.height() / shownHeight;
        int[] onScreen = new int[2];
        getLocationOnScreen(onScreen);
        // With the top-left pivot, the scaled view's centre lies width/2 * scale from its left
        // edge. The start centre, converted to view coordinates, minus that distance lines the two
        // centres up. For example, a start centre x of 300, view x 0, width 1080 and scale 0.25
        // give tx = 300 - 135 = 165.
        float tx = startRect.exactCenterX() - onScreen[0] - getWidth() / 2f * scale;
        float ty = startRect.exactCenterY() - onScreen[1] - getHeight() / 2f * scale;
        return new float[]{scale, tx, ty};
    }

    public float currentAlpha() {
        // Alpha falls linearly with vertical offset: a third of the height gives about 0.67, and a
        // full height or more gives 0. Math.max(1, ...) avoids dividing by zero before layout.
        return Math.max(0f, 1f - Math.abs(getTranslationY()) / Math.max(1, getHeight()));
    }

    public void apply(float[] transform, float alpha) {
        setScaleX(transform[0]);
        setScaleY(transform[0]);
        setTranslationX(transform[1]);
        setTranslationY(transform[2]);
        if (alphaCallback != null) alphaCallback.onAlphaChanged(alpha);
    }

    public void animateTo(float[] from, float[] to, float fromAlpha, float toAlpha, Runnable end) {
        // Cancelling a running ValueAnimator also fires its onAnimationEnd, so the replaced
        // transition's end callback still runs.
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            float[] t = new float[3];
            // Linear blend of scale, x and y; f already carries the animator's interpolation.
            for (int i = 0; i < 3; i++) t[i] = from[i] + (to[i] - from[i]) * f;
            apply(t, fromAlpha + (toAlpha - fromAlpha) * f);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before end runs, so touches are accepted again and the callback can
                // start a new transition.
                animator = null;
                end.run();
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed and ignored while a transition runs.
        if (animator != null) return true;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                // Claiming DOWN is what makes the following MOVE and UP events come to this view.
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // A drag starts only after the finger moves down beyond the touch slop and more
                // vertically than horizontally. Upward or sideways motion stays with the pager.
                if (!dragging && dy > touchSlop && dy > Math.abs(dx)) {
                    dragging = true;
                    // Stops ViewPager2 from taking over the gesture as a page swipe once the drag
                    // has begun.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // Scale shrinks with downward distance but never below 0.5, e.g. a
                    // quarter-height drag gives 0.75, and moving above the start point keeps 1.
                    // The x term recentres the shrunken image, adding 135 px at scale 0.75 on a
                    // 1080 px view.
                    float scale = Math.max(0.5f, 1f - Math.max(0f, dy) / getHeight());
                    apply(new float[]{scale, dx + getWidth() * (1 - scale) / 2f, dy}, currentAlpha());
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (dragging) {
                    dragging = false;
                    // A release past a sixth of the height closes the preview, e.g. 320 px on a
                    // 1920 px view. Shorter drags spring back to identity and full alpha.
                    if (dy > getHeight() / 6f) {
                        exitTransition();
                    } else {
                        float[] now = new float[]{getScaleX(), getTranslationX(), getTranslationY()};
                        animateTo(now, new float[]{1f, 0f, 0f}, currentAlpha(), 1f, () -> {
                            if (alphaCallback != null) alphaCallback.onReset();
                        });
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                    performClick();
                    exitTransition();
                }
                return true;
            }
            default:
                return super.onTouchEvent(event);
        }
    }
}

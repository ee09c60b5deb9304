/*
 * Draws a 270-degree arc whose start angle turns a full circle every second while the view is
 * attached. The animator lives only between attach and detach. onAttachedToWindow builds and
 * starts it, each update stores the angle and invalidates the view, and onDetachedFromWindow
 * cancels it.
 */
package com.syvivex.welfare.widget.waitDialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The waiting dialog's spinner: a turning arc.
 */
public class LoadCircleView extends View {
    public Paint paint;
    public RectF arcRect = new RectF();
    public float startAngle;
    public ValueAnimator animator;

    public LoadCircleView(Context context) {
        this(context, null);
    }

    public LoadCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 3 dp, converted to pixels with the screen density.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1000);
        // Repeats without end, so only the cancel on detach stops it.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            startAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the arc by the stroke width so the round-capped stroke is not clipped at the view
        // edges.
        float inset = paint.getStrokeWidth();
        arcRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(arcRect, startAngle, 270f, false, paint);
    }
}

/*
 * Draws an upload overlay over an image: a mask covers the top part of the view that is not yet
 * uploaded, and the percentage is centred as text. The overlay shows only while both uploading and
 * progressVisible are true. Every setter calls invalidate, so onDraw repaints with the new state.
 */
package com.syvivex.welfare.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image with an upload overlay: while uploading, the part not yet uploaded is dimmed and the
 * percentage is written in the middle.
 */
public class BubbleImageView extends AppCompatImageView {
    public boolean uploading;
    public boolean progressVisible;
    public int percent;
    public Paint maskPaint;
    public Paint textPaint;

    public BubbleImageView(Context context) {
        this(context, null);
    }

    public BubbleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(0x99000000);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The text size is 16 scaled pixels, so it follows the user's font-size setting.
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
        // Starting an upload always shows the progress again. Stopping one leaves progressVisible
        // as it was, but onDraw hides the overlay anyway.
        if (uploading) {
            progressVisible = true;
        }
        invalidate();
    }

    public void setPercent(int percent) {
        // Clamped to 0..100, so 130 becomes 100 and -5 becomes 0. This keeps the mask height from
        // going negative.
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    public void setProgressVisible(boolean visible) {
        this.progressVisible = visible;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!uploading || !progressVisible) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // The mask covers the height minus the uploaded share. At 40% of a 200 px view, 80 px
        // count as uploaded and the top 120 px stay dimmed.
        float uploadedHeight = height * percent / 100f;
        canvas.drawRect(0, 0, width, height - uploadedHeight, maskPaint);
        // Centres the text vertically. Ascent is negative, so subtracting half the sum of descent
        // and ascent moves the baseline below the middle.
        float y = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(percent + "%", width / 2f, y, textPaint);
    }
}

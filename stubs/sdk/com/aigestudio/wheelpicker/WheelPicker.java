// Stand-in for AigeStudio's WheelPicker (com.aigestudio.wheelpicker): a small working wheel view.
// It holds a list, draws the current item in the middle with two neighbours above and below, and
// moves by a vertical drag (or a tap on a neighbour) to a new item, which it reports to the listener.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /**
     * Fixed at five rows; the library's wheel takes its row count from setVisibleItemCount or a
     * layout attribute.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List data = new ArrayList();
    private int selectedItemPosition;
    private int currentItemPosition;
    private String maximumWidthText;
    private OnItemSelectedListener listener;
    private float downY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
    }

    public List getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data;
        int last = Math.max(data.size() - 1, 0);
        selectedItemPosition = Math.min(selectedItemPosition, last);
        currentItemPosition = Math.min(currentItemPosition, last);
        requestLayout();
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    /** Moves the wheel to the position without telling the listener (the code asked for it). */
    public void setSelectedItemPosition(int position) {
        position = Math.max(0, Math.min(position, data.size() - 1));
        selectedItemPosition = position;
        currentItemPosition = position;
        invalidate();
    }

    /** The item in the middle of the wheel (the same as the selected one: the wheel does not coast). */
    public int getCurrentItemPosition() {
        return currentItemPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Text size in pixels. */
    public void setItemTextSize(int size) {
        paint.setTextSize(size);
        requestLayout();
        invalidate();
    }

    /** The text whose width sets the wheel's width. */
    public void setMaximumWidthText(String text) {
        maximumWidthText = text;
        requestLayout();
    }

    private int itemHeight() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return (int) Math.ceil((metrics.descent - metrics.ascent) * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        if (maximumWidthText != null) {
            textWidth = paint.measureText(maximumWidthText);
        } else {
            for (Object item : data) {
                textWidth = Math.max(textWidth, paint.measureText(String.valueOf(item)));
            }
        }
        int width = (int) Math.ceil(textWidth) + getPaddingLeft() + getPaddingRight();
        int height = itemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = itemHeight();
        float centreX = getWidth() / 2f;
        float centreY = getHeight() / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        for (int offset = -VISIBLE_ITEMS / 2; offset <= VISIBLE_ITEMS / 2; offset++) {
            int position = currentItemPosition + offset;
            if (position < 0 || position >= data.size()) {
                continue;
            }
            paint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(data.get(position)), centreX,
                    centreY + offset * itemHeight + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Nothing moves until the finger lifts, and then only by whole rows; the library's wheel
        // follows the finger while it moves.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - downY;
                int steps;
                if (Math.abs(dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    // a tap: the row under the finger comes to the middle
                    steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                } else {
                    // a drag up shows later items
                    steps = -Math.round(dy / itemHeight());
                }
                // Always clamped to the list's ends, because this stub has no cyclic mode like the
                // library's setCyclic.
                int position = Math.max(0, Math.min(currentItemPosition + steps, data.size() - 1));
                if (position != currentItemPosition) {
                    setSelectedItemPosition(position);
                    if (listener != null) {
                        listener.onItemSelected(this, data.get(position), position);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}

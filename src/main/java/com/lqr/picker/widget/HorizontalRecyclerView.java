/*
 * RecyclerView preset in its constructors with a horizontal LinearLayoutManager. An ItemDecoration
 * puts space_horizontal pixels to the left of every item but the first, so the gap sits only
 * between items. getOffsetX exposes the current horizontal scroll offset.
 */
package com.lqr.picker.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView laid out in one horizontal row, with a fixed gap between items.
 */
public class HorizontalRecyclerView extends RecyclerView {
    /**
     * Gap in pixels, set to 8dp in the constructor, e.g. 24 px at density 3. The decoration reads
     * it on each getItemOffsets call, so a new value shows after the next layout pass.
     */
    public int space_horizontal;

    public HorizontalRecyclerView(Context context) {
        this(context, null);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        space_horizontal = (int) (8 * getResources().getDisplayMetrics().density);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                    @NonNull State state) {
                // getChildAdapterPosition gives 0 for the first item and -1 (NO_POSITION) for a
                // view no longer in the adapter; neither gets a left gap.
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.left = space_horizontal;
                }
            }
        });
    }

    /**
     * How far the row is scrolled horizontally, in pixels.
     */
    public int getOffsetX() {
        return computeHorizontalScrollOffset();
    }

    public int getSpace_horizontal() {
        return space_horizontal;
    }
}

/*
 * Adds horizontalSpacing on each item's left and verticalSpacing above and below it, plus
 * horizontalSpacing on the right of the last item only. A horizontal row therefore gets one gap
 * between neighbours and one at each end. Both spacings start at 0, and the setters return this
 * for chaining.
 */
package ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 带间隔的recyclerview
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {


    public int verticalSpacing;
    public int horizontalSpacing;

    //用于获取item的个数
    public RecyclerView.Adapter adapter;

    public SpacingItemDecoration(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 获取view 在adapter中的位置。
        int position = parent.getChildViewHolder(view).getAdapterPosition();


        outRect.left = horizontalSpacing;
        outRect.top = verticalSpacing;
        // With three items the last adapter position is 2, so only that item gets a right offset.
        outRect.right = position == adapter.getItemCount() - 1 ? horizontalSpacing : 0;
        outRect.bottom = verticalSpacing;


    }

    public int getHorizontalSpacing() {
        return horizontalSpacing;
    }

    public int getVerticalSpacing() {
        return verticalSpacing;
    }


    public SpacingItemDecoration setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        return this;
    }

    public SpacingItemDecoration setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
        return this;
    }

}

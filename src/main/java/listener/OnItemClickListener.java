/*
 * Passing both the row position and the nested position lets one handler find the item in
 * two-level data.
 */
package listener;

import android.view.View;

/**
 * Click on an item of a nested list: the view, the kind of click, the position of the parent row,
 * the position in the nested list and the item.
 */
public interface OnItemClickListener<T> {
    void onItemClick(View view, int type, int typePosition, int position, T data);
}

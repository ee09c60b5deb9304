/*
 * Generic click callback giving position, clicked view, index and item data.
 */
package app.ui.dialog;

import android.view.View;

public interface ItemClickListeners {
    interface ItemClickListener<T> {
        void onItemClick(int position, View itemView, int index, T data);
    }
}

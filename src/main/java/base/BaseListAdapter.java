/*
 * Keeps one list of items for a RecyclerView adapter and sends the matching change notification
 * after every edit. setData replaces the contents, addData and addItem insert with range
 * notifications, and clear and release empty the list. Subclasses read the items and the click
 * listener through whichever field name they use, because all the names share the same objects.
 * release also drops the listener, so the adapter holds no reference to the screen after
 * onDestroy.
 */
package base;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import core.BaseRecyclerAdapter;

/**
 * List adapter over one list of items. The list is one object under the three names the
 * adapters use ({@link #list}, {@link #dataList}, {@link #items}); the click listener is one
 * value under three names ({@link #itemClickListener}, {@link #onItemClickListener},
 * {@link #listener}).
 */
public abstract class BaseListAdapter<T> extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * The three list names are final references to one ArrayList, so an edit through any name is
     * seen through the others; only the contents ever change.
     */
    public final List<T> list = new ArrayList<>();
    public final List<T> dataList = list;
    public final List<T> items = list;
    public ItemClickListener<T> itemClickListener;
    public ItemClickListener<T> onItemClickListener;
    public ItemClickListener<T> listener;
    /**
     * Set only by markLoaded and never reset, not even by clear or release.
     */
    public boolean loaded;

    public BaseListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Assigns all three fields, so whichever name a subclass reads gets the same listener; passing
     * null clears all three.
     */
    public void setOnItemClickListener(ItemClickListener<T> clickListener) {
        itemClickListener = clickListener;
        onItemClickListener = clickListener;
        listener = clickListener;
    }

    /** Replaces the items. */
    public void setData(List<T> data) {
        // Clears first and then copies the elements, so a null data leaves the list empty, and the
        // caller's list object is not kept.
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setList(List<T> data) {
        setData(data);
    }

    public void setItems(List<T> data) {
        setData(data);
    }

    /** Appends the items. */
    public void addData(List<T> data) {
        // A null or empty batch returns without any notification.
        if (data == null || data.isEmpty()) {
            return;
        }
        int start = list.size();
        list.addAll(data);
        // Example: with 5 items, adding 3 gives notifyItemRangeInserted(5, 3), covering positions
        // 5 to 7.
        notifyItemRangeInserted(start, data.size());
    }

    public void addAll(List<T> data) {
        addData(data);
    }

    public void addItem(T item, int position) {
        // position must be between 0 and size, otherwise ArrayList throws
        // IndexOutOfBoundsException before any notification is sent.
        list.add(position, item);
        notifyItemInserted(position);
    }

    public T getItem(int position) {
        return list.get(position);
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void clearData() {
        clear();
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    /** Whether the first load has filled the list. */
    public boolean isLoaded() {
        return loaded;
    }

    public void markLoaded() {
        loaded = true;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /** Drops the items and the click listener when the screen goes. */
    public void release() {
        clear();
        setOnItemClickListener(null);
    }

    public void onDestroy() {
        release();
    }
}

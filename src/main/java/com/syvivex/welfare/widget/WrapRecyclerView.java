/*
 * A RecyclerView that sends every header and footer operation to a RecyclerAdapter, wrapping any
 * other adapter it is given. setAdapter installs the wrapper as the adapter RecyclerView sees and
 * registers wrappedObserver on the caller's adapter. That observer forwards each data change to
 * the wrapper. Header and footer methods other than getWrappedAdapter do nothing, or return 0 or
 * false, until setAdapter has run. For grid layouts, setLayoutManager must come before setAdapter
 * so the wrapper gets attached.
 */
package com.syvivex.welfare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import adapter.RecyclerAdapter;

public class WrapRecyclerView extends RecyclerView {


    /**
     * The adapter RecyclerView actually uses; it is the same object as wrappedAdapter when the
     * caller passes a RecyclerAdapter.
     */
    public RecyclerAdapter headerFooterAdapter;
    /**
     * The caller's adapter, observed by wrappedObserver; null if setAdapter got null.
     */
    public RecyclerView.Adapter wrappedAdapter;
    /**
     * Once set to true, it is never set back to false, even if a non-grid manager is set later.
     */
    public boolean isGridLayout;

    public WrapRecyclerView(@NonNull Context context) {
        super(context);
    }

    public WrapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    @Nullable
    public RecyclerAdapter getAdapter() {
        return headerFooterAdapter;
    }

    public void addFooterView(View view) {
        if(null != view){
            if(headerFooterAdapter != null){
                headerFooterAdapter.addFooterView(view);
            }
        }
    }

    public void removeFooterView(View view) {
        if(null != view){
            if(headerFooterAdapter != null){
                headerFooterAdapter.removeFooterView(view);
            }
        }
    }

    public int getFootersCount() {
        if(headerFooterAdapter != null){
            return headerFooterAdapter.getFootersCount();
        }
        return 0;
    }

    public void setFootersVisible(boolean visible){
        if(headerFooterAdapter != null){
            headerFooterAdapter.setFootersVisible(visible);
        }
    }




    public void addHeaderView(View view) {
        if(null != view){
            if(headerFooterAdapter != null){
                headerFooterAdapter.addHeaderView(view);
            }
        }
    }

    public void removeHeaderView(View view) {
        if(null != view){
            if(headerFooterAdapter != null){
                headerFooterAdapter.removeHeaderView(view);
            }
        }
    }

    public int getHeadersCount() {
        if(headerFooterAdapter != null){
            return headerFooterAdapter.getHeadersCount();
        }
        return 0;
    }
    public void setHeadersVisible(boolean visible){
        if(headerFooterAdapter != null){
            headerFooterAdapter.setHeadersVisible(visible);
        }
    }

    /**
     * Ignores the call if the view or the holder is null, or before any adapter is set.
     */
    public void bindHeaderView(View view,RecyclerView.ViewHolder holder) {
        if(null != view && null != holder){
            if(headerFooterAdapter != null){
                headerFooterAdapter.bindHeaderView(view,holder);
            }
        }
    }

    public void bindFooterView(View view,RecyclerView.ViewHolder holder) {
        if(null != view && null != holder){
            if(headerFooterAdapter != null){
                headerFooterAdapter.bindFooterView(view,holder);
            }
        }
    }

    public boolean isHeaderView(View view) {
        if(null != view){
            if(headerFooterAdapter != null){
                return headerFooterAdapter.isHeaderView(view);
            }
        }
        return false;
    }

    public boolean isFooterView(View view) {
        if(null != view){
            if(headerFooterAdapter != null){
                return headerFooterAdapter.isFooterView(view);
            }
        }
        return false;
    }

    /**
     * Same as isFooterView.
     */
    public boolean hasFooterView(View view) {
        return isFooterView(view);
    }

    /**
     * Requires a prior setAdapter; before that headerFooterAdapter is null and this throws
     * NullPointerException.
     */
    public RecyclerView.Adapter getWrappedAdapter() {
        return headerFooterAdapter.getWrappedAdapter();
    }

    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        // Detaches the single shared observer from the old adapter so its later changes stop
        // reaching the new wrapper.
        if (this.wrappedAdapter != null) {
            this.wrappedAdapter.unregisterAdapterDataObserver(wrappedObserver);
            this.wrappedAdapter = null;
        }
        wrappedAdapter = adapter;
        // A RecyclerAdapter serves as its own wrapper. Any other adapter, including null, gets a
        // new RecyclerAdapter around it.
        if (adapter instanceof RecyclerAdapter) {
            headerFooterAdapter = (RecyclerAdapter) adapter;
        } else {
            headerFooterAdapter = new RecyclerAdapter<RecyclerView.Adapter>(adapter);
        }
        super.setAdapter(headerFooterAdapter);
        // The observer is registered only on a non-null adapter.
        if (this.wrappedAdapter != null) {
            this.wrappedAdapter.registerAdapterDataObserver(wrappedObserver);
        }

        // Runs only if setLayoutManager already saw a grid or staggered-grid manager.
        if (this.isGridLayout) {
            headerFooterAdapter.attachToRecyclerView(this);
        }
    }

    @Override
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager || layout instanceof StaggeredGridLayoutManager) {
            this.isGridLayout = true;
        }
    }

    /**
     * Skips forwarding when the wrapper and the wrapped adapter are the same object, since that
     * adapter already notifies RecyclerView itself. Positions are passed on as the wrapped adapter
     * reports them, with no header offset added here.
     */
    public RecyclerView.AdapterDataObserver wrappedObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (wrappedAdapter != null) {
                if (headerFooterAdapter != wrappedAdapter) {
                    headerFooterAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (wrappedAdapter != null) {
                if (headerFooterAdapter != wrappedAdapter) {
                    headerFooterAdapter.notifyItemRangeChanged(positionStart, itemCount);
                }
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            if (wrappedAdapter != null) {
                if (headerFooterAdapter != wrappedAdapter) {
                    headerFooterAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
                }
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (wrappedAdapter != null) {
                if (headerFooterAdapter != wrappedAdapter) {
                    headerFooterAdapter.notifyItemRangeInserted(positionStart, itemCount);
                }
            }
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            if (wrappedAdapter != null) {
                if (headerFooterAdapter != wrappedAdapter) {
                    // itemCount is not passed on; notifyItemMoved moves one item.
                    headerFooterAdapter.notifyItemMoved(fromPosition, toPosition);
                }
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (wrappedAdapter != null) {
                if (headerFooterAdapter != wrappedAdapter) {
                    headerFooterAdapter.notifyItemRangeRemoved(positionStart, itemCount);
                }
            }
        }
    };

}

/*
 * Presents headers, then every item of the wrapped adapter, then footers, as one list to a
 * RecyclerView. Headers and footers get reserved negative view types that encode their index, so
 * onCreateViewHolder can find the view from the type alone. All other types, creation and binding
 * go to the wrapped adapter with the header count subtracted. Hiding headers or footers removes
 * them from every count without dropping the views. attachToRecyclerView and
 * onViewAttachedToWindow make the extra rows span the full width of grid and staggered layouts.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps an adapter and puts header views before its items and footer views after them. Adapter
 * positions count the shown headers first; the wrapped adapter gets its own positions.
 */
public class RecyclerAdapter<A extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A header's type is TYPE_HEADER plus its index; with two headers, positions 0 and 1 get
     * Integer.MIN_VALUE and Integer.MIN_VALUE + 1.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    /**
     * Footer types start halfway up the negative range, leaving the range below them for header
     * types.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE / 2;

    private final A wrappedAdapter;
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    /**
     * Holders supplied by bindHeaderView or bindFooterView, keyed by their view and used instead
     * of a fresh wrapper.
     */
    private final Map<View, RecyclerView.ViewHolder> boundHolders = new HashMap<>();
    private boolean headersVisible = true;
    private boolean footersVisible = true;

    public RecyclerAdapter(A wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
    }

    public A getWrappedAdapter() {
        return wrappedAdapter;
    }

    public void addHeaderView(View view) {
        // A view that is already present is ignored, so each header appears only once.
        if (headerViews.contains(view)) {
            return;
        }
        headerViews.add(view);
        // Hidden headers occupy no positions, so nothing is announced while headers are hidden.
        if (headersVisible) {
            notifyItemInserted(headerViews.size() - 1);
        }
    }

    public void removeHeaderView(View view) {
        int index = headerViews.indexOf(view);
        if (index < 0) {
            return;
        }
        headerViews.remove(index);
        boundHolders.remove(view);
        if (headersVisible) {
            notifyItemRemoved(index);
        }
    }

    public void addFooterView(View view) {
        if (footerViews.contains(view)) {
            return;
        }
        footerViews.add(view);
        if (footersVisible) {
            // The new footer is last: with 2 headers, 5 items and this as the first footer, it
            // sits at position 2 + 5 + 1 - 1 = 7.
            notifyItemInserted(getHeadersCount() + getWrappedCount() + footerViews.size() - 1);
        }
    }

    public void removeFooterView(View view) {
        int index = footerViews.indexOf(view);
        if (index < 0) {
            return;
        }
        footerViews.remove(index);
        boundHolders.remove(view);
        if (footersVisible) {
            // Footer index 0 sits right after the headers and the wrapped items.
            notifyItemRemoved(getHeadersCount() + getWrappedCount() + index);
        }
    }

    /** The number of header rows shown. */
    public int getHeadersCount() {
        return headersVisible ? headerViews.size() : 0;
    }

    /** The number of footer rows shown. */
    public int getFootersCount() {
        return footersVisible ? footerViews.size() : 0;
    }

    public void setHeadersVisible(boolean visible) {
        if (headersVisible != visible) {
            headersVisible = visible;
            // Every position after the headers shifts, so the whole list is refreshed.
            notifyDataSetChanged();
        }
    }

    public void setFootersVisible(boolean visible) {
        if (footersVisible != visible) {
            footersVisible = visible;
            notifyDataSetChanged();
        }
    }

    /** Uses holder as the view holder of the header view. */
    public void bindHeaderView(View view, RecyclerView.ViewHolder holder) {
        if (headerViews.contains(view)) {
            // Ignored for views that are not headers.
            boundHolders.put(view, holder);
        }
    }

    /** Uses holder as the view holder of the footer view. */
    public void bindFooterView(View view, RecyclerView.ViewHolder holder) {
        if (footerViews.contains(view)) {
            boundHolders.put(view, holder);
        }
    }

    public boolean isHeaderView(View view) {
        return headerViews.contains(view);
    }

    public boolean isFooterView(View view) {
        return footerViews.contains(view);
    }

    /** Lets header and footer rows take the whole width of a grid. */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Kept so that wrapped items still get the span sizes set before wrapping. The layout
            // manager must already be set when this runs.
            final GridLayoutManager.SpanSizeLookup itemLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isHeaderOrFooterPosition(position)) {
                        return gridLayoutManager.getSpanCount();
                    }
                    // The wrapped lookup sees the item's own position; with 2 headers, position 3
                    // asks for item 1.
                    return itemLookup.getSpanSize(position - getHeadersCount());
                }
            });
        }
    }

    private int getWrappedCount() {
        // A null wrapped adapter counts as zero items.
        return wrappedAdapter == null ? 0 : wrappedAdapter.getItemCount();
    }

    private boolean isHeaderOrFooterPosition(int position) {
        // True for positions among the shown headers, or at or after the end of the wrapped items,
        // which covers the footers.
        return position < getHeadersCount() || position >= getHeadersCount() + getWrappedCount();
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + getWrappedCount() + getFootersCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeadersCount();
        if (position < headers) {
            return TYPE_HEADER + position;
        }
        int itemPosition = position - headers;
        if (itemPosition < getWrappedCount()) {
            return wrappedAdapter.getItemViewType(itemPosition);
        }
        // With 2 headers and 5 items, position 8 gives itemPosition 6 and type TYPE_FOOTER + 1,
        // the second footer.
        return TYPE_FOOTER + itemPosition - getWrappedCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The ranges use the full header and footer lists, so the index decoded from the type
        // picks the matching view.
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headerViews.size()) {
            return holderFor(headerViews.get(viewType - TYPE_HEADER));
        }
        if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + footerViews.size()) {
            return holderFor(footerViews.get(viewType - TYPE_FOOTER));
        }
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    private RecyclerView.ViewHolder holderFor(View view) {
        RecyclerView.ViewHolder holder = boundHolders.get(view);
        if (holder == null) {
            // ViewHolder is abstract, so an empty anonymous subclass wraps the view.
            holder = new RecyclerView.ViewHolder(view) {
            };
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer views come prebuilt, so they need no binding.
        if (!isHeaderOrFooterPosition(position)) {
            wrappedAdapter.onBindViewHolder(holder, position - getHeadersCount());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (!isHeaderOrFooterPosition(position)) {
            // The payload form follows the plain bind and also skips the extra rows.
            wrappedAdapter.onBindViewHolder(holder, position - getHeadersCount(), payloads);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Staggered layouts have no span lookup, so extra rows are marked full span when their
        // holder is attached.
        if (params instanceof StaggeredGridLayoutManager.LayoutParams
                && isHeaderOrFooterPosition(holder.getLayoutPosition())) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }
}

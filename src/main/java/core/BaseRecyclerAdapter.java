package core;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.ItemClickListeners;

/**
 * Root of the app's list adapters. It carries the click callback type the adapters and dialogs
 * take, so {@code BaseRecyclerAdapter.ItemClickListener} is {@link ItemClickListeners.ItemClickListener}.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements ItemClickListeners {
}

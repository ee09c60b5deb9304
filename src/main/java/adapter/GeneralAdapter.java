/*
 * Shows GeneralEntity items as icon-and-title rows through ShareItemBinding. onCreateViewHolder
 * inflates one binding per holder with the inherited inflater. onBindViewHolder fills it from the
 * inherited dataList and hands taps to the inherited itemClickListener, which may be null.
 */
package adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ShareItemBinding;

import base.BaseListAdapter;

import com.syvivex.welfare.common.bean.GeneralEntity;

/**
 * A row of icon-and-name items (the share targets and share functions). A tap reports the
 * position, the view and the item.
 */
public class GeneralAdapter extends BaseListAdapter<GeneralEntity> {

    public GeneralAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GeneralEntity data = dataList.get(position);
        ShareItemBinding binding = ((ViewHolder) holder).binding;
        binding.iconImageView.setImageResource(data.getImageRes());
        binding.nameTextView.setText(data.getTitle());
        // The listener is set again on every bind because a holder is reused for other positions.
        // The data is captured at bind time, but the position passed is read at tap time and is
        // RecyclerView.NO_POSITION if the holder no longer has one.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(holder.getBindingAdapterPosition(), v, getItemViewType(position), data);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ShareItemBinding.inflate(inflater, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ShareItemBinding binding;

        public ViewHolder(ShareItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

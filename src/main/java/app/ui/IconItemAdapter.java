/*
 * Shows GeneralEntity items as an icon with a title in a RecyclerView, using the inflater,
 * dataList and itemClickListener from BaseListAdapter. A tap on either the title or the icon sends
 * the same call, onItemClick(0, view, position, entity), so a listener can tell them apart only by
 * the view it receives.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syvivex.welfare.common.bean.GeneralEntity;

import androidx.annotation.NonNull;

import base.BaseListAdapter;

import app.binding.MineSubBinding;

public class IconItemAdapter extends BaseListAdapter<GeneralEntity> {
    public IconItemAdapter(Context context) {
        super(context);
    }

    private void onIconClick(int position, GeneralEntity data, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(0, v, position, data);
        }
    }

    private void onTextClick(int position, GeneralEntity data, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(0, v, position, data);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GeneralEntity data = dataList.get(position);
        // The cast holds because onCreateViewHolder builds an IconViewHolder for every viewType.
        IconViewHolder iconViewHolder = (IconViewHolder) holder;
        iconViewHolder.binding.titleTv.setText(data.getTitle());
        iconViewHolder.binding.logoIv.setImageResource(data.getImageRes());
        // Both click listeners are set again on every bind, so a recycled holder reports the item
        // and position of its latest bind.
        iconViewHolder.binding.titleTv.setOnClickListener(v -> onTextClick(position, data, v));
        iconViewHolder.binding.logoIv.setOnClickListener(v -> onIconClick(position, data, v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MineSubBinding binding = MineSubBinding.inflate(inflater, parent, false);
        return new IconViewHolder(binding);
    }

    public static class IconViewHolder extends RecyclerView.ViewHolder {
        public MineSubBinding binding;

        public IconViewHolder(MineSubBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

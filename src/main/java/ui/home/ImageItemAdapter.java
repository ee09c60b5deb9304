/*
 * Binds GeneralEntity sub-items into the two-column grid cells that HomeEntityAdapter uses for the
 * "grid" type. Each cell shows a title, a description and a logo, with no highlighting, no
 * visibility changes and no click handling.
 */
package ui.home;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import base.BaseListAdapter;

import app.binding.VolunteerSubTwoBinding;

import com.syvivex.welfare.common.bean.GeneralEntity;

public class ImageItemAdapter extends BaseListAdapter<GeneralEntity> {
    public ImageItemAdapter(Context context) {
        super(context);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GeneralEntity entity = list.get(position);
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

        imageViewHolder.binding.titleTv.setText(entity.getTitle());

        imageViewHolder.binding.contentTv.setText(entity.getDesc());

        // Only getImageRes() feeds the logo; this adapter never reads the entity's image url.
        imageViewHolder.binding.logoIv.setImageResource(entity.getImageRes());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VolunteerSubTwoBinding binding = VolunteerSubTwoBinding.inflate(inflater, parent, false);
        return new ImageViewHolder(binding);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        public VolunteerSubTwoBinding binding;

        public ImageViewHolder(VolunteerSubTwoBinding view) {
            super(view.getRoot());
            this.binding = view;
        }
    }
}

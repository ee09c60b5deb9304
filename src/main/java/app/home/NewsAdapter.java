/*
 * Binds a list of GeneralEntity items into news rows that share a single layout. Each row shows an
 * icon loaded from the image URL with Glide, falling back to the item's resource id and then a
 * default picture, plus a trimmed title and description. Each row passes clicks, with its position
 * and item, to the shared item click listener.
 */
package app.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import base.BaseListAdapter;
import app.binding.HomeNewsItemBinding;

import com.bumptech.glide.Glide;
import com.lqr.picker.utils.StrUtil;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.GeneralEntity;

public class NewsAdapter extends BaseListAdapter<GeneralEntity> {

    public NewsAdapter(Context context) {
        super(context);
    }

    private void onItemClick(int position, GeneralEntity entity, View v) {
        if (this.onItemClickListener != null) {
            this.onItemClickListener.onItemClick(0, v, position, entity);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GeneralEntity data = dataList.get(position);
        NewsViewHolder newsHolder = (NewsViewHolder) holder;
        if (!TextUtils.isEmpty(data.getImageUrl())) {
            Glide.with(context)
                    .load(data.getImageUrl())
                    .placeholder(R.mipmap.home_news_default)
                    .into(newsHolder.binding.iconImageView);
        } else {
            if (data.getImageRes() != 0) {
                newsHolder.binding.iconImageView.setImageResource(data.getImageRes());
            } else {
                newsHolder.binding.iconImageView.setImageResource(R.mipmap.home_news_default);
            }
        }
        newsHolder.binding.titleTextView.setText(StrUtil.trimOrEmpty(data.getTitle()));
        newsHolder.binding.subTextView.setText(StrUtil.trimOrEmpty(data.getDesc()));
        // Hides the divider only on the last row; with 3 items, position 2 has no divider.
        newsHolder.binding.dividerView.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        // A new listener on each bind captures this row's position and item, so a recycled view
        // reports the item it now shows.
        newsHolder.itemView.setOnClickListener(v -> onItemClick(position, data, v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HomeNewsItemBinding newsBinding = HomeNewsItemBinding.inflate(inflater, parent, false);
        return new NewsViewHolder(newsBinding);
    }

    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        public HomeNewsItemBinding binding;

        public NewsViewHolder(HomeNewsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

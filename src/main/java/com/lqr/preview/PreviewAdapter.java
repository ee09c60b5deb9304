/*
 * A RecyclerView adapter, used as the page source of a ViewPager2, that shows a list of
 * PreviewEntity items as image or video pages. Callers append items with addEntities. Each item's
 * path value picks the view type, and image pages bind a PreviewImage whose alpha, show, hide and
 * reset events are forwarded to one shared PreviewCallback. selectPage finds a page's bound holder
 * inside the pager and starts its image transition, or calls onShow directly when no holder is
 * found. release drops the list, context and callback, so it must be the last call made on the
 * adapter.
 */
package com.lqr.preview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;

import com.syvivex.welfare.R;

import java.util.ArrayList;
import java.util.List;

public class PreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the values getItemViewType returns and onCreateViewHolder branches on.
     */
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_IMAGE = 0;

    public Context context;
    public PreviewCallback callback;
    /**
     * Adapter positions index straight into this list, which grows only through addEntities.
     */
    public List<PreviewEntity> entities = new ArrayList<>();

    public PreviewAdapter(Context context) {
        this.context = context;
    }

    public void addEntities(List<PreviewEntity> entities) {
        // Null or empty input leaves the list alone and skips the full refresh.
        if (entities != null && !entities.isEmpty()) {
            this.entities.addAll(entities);
            // This rebinds every page, not just the added ones.
            notifyDataSetChanged();
        }
    }


    public void selectPage(ViewPager2 viewPager2, int index) {
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child, and index is
        // an adapter position in it.
        View view = viewPager2.getChildAt(0);
        if (view != null && view instanceof RecyclerView) {
            // The result is null when the page at index has no bound holder at the moment.
            RecyclerView.ViewHolder holder = ((RecyclerView) view).findViewHolderForAdapterPosition(index);
            if (holder != null) {
                // Video pages get neither a transition nor an onShow call here.
                if (!(holder instanceof VideoViewHolder)) {
                    ImageViewHolder id = (ImageViewHolder) holder;
                    // The transition is prepared before it is started.
                    id.imageView.prepareTransition();
                    id.imageView.startTransition();
                }

            } else {
                // With no holder, onShow fires right away instead of waiting on a transition.
                if (callback != null)
                    callback.onShow();
            }
        } else {
            if (callback != null)
                callback.onShow();
        }
    }


    public void setCallback(PreviewCallback callback) {
        this.callback = callback;
    }

    public void release() {
        entities.clear();
        entities = null;
        context = null;
        callback = null;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only a path equal to "video" gives a video page; any other value, null included, falls
        // back to an image page.
        String type = entities.get(position).getPath();
        if ("video".equals(type)) {
            return TYPE_VIDEO;
        }
        return TYPE_IMAGE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PreviewEntity entity = entities.get(position);
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder vh = (VideoViewHolder) holder;

        } else {
            ImageViewHolder vh = (ImageViewHolder) holder;
            // A given location sets the image's starting bounds; otherwise a selected entity uses
            // the default location.
            if (entity.getLocation() != null) {
                PreviewEntity.LocationSize locationSize = entity.getLocation();
                vh.imageView.setLocation(
                        locationSize.getRight(),
                        locationSize.getBottom(),
                        locationSize.getLeft(),
                        locationSize.getTop(),
                        PreviewImage.FitMode.Height
                );
            } else if (entity.isSelected()) {
                vh.imageView.setDefaultLocation();
            }

            // Each bind replaces the listener from the holder's earlier use. The callback is read
            // when an event fires, so a later setCallback still takes effect and a null callback
            // is ignored.
            vh.imageView.setAlphaCallback(new PreviewImage.AlphaCallback() {
                @Override
                public void onAlphaChanged(float alpha) {
                    if (callback != null)
                        callback.onAlphaChanged(alpha);
                }

                @Override
                public void onShow() {
                    if (callback != null)
                        callback.onShow();
                }

                @Override
                public void onHide() {
                    if (callback != null)
                        callback.onHide();
                }

                @Override
                public void onReset() {
                    if (callback != null)
                        callback.onReset();
                }
            });

            // A non-empty caption is loaded through Glide as the image source; otherwise
            // getMediaType is used as a drawable resource id.
            if (!TextUtils.isEmpty(entity.getCaption())) {
                com.bumptech.glide.Glide.with(context)
                        .load(entity.getCaption())
                        .into(vh.imageView);
            } else {
                vh.imageView.setImageResource(entity.getMediaType());
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_VIDEO) {
            View view = inflater.inflate(R.layout.item_preview_video, parent, false);
            return new VideoViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_preview_image, parent, false);
            return new ImageViewHolder(view);
        }
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public PreviewImage imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            // The image layout must contain a PreviewImage with id preview_image for the cast and
            // the later calls to work.
            imageView = (PreviewImage) itemView.findViewById(R.id.preview_image);
        }
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * These events are raised by image pages through the listener set in onBindViewHolder, and
     * onShow also comes from selectPage.
     */
    public interface PreviewCallback {
        void onShow();

        void onHide();

        void onReset();

        void onAlphaChanged(float alpha);
    }
}

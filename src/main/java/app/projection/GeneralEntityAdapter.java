/*
 * Adapter for the project detail page, one row per section. Each bound row shows or hides its
 * images, texts and step list according to the entity. Gap views copy the visibility of the
 * element above them, so hidden content also drops its spacing. A tap on either image goes to the
 * listener held by BaseListAdapter with flag 1.
 */
package app.projection;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import transform.RoundedCornersTransform;
import com.syvivex.welfare.common.bean.GeneralEntity;

import java.util.List;

import app.binding.HyProjectionItemBinding;
import app.binding.ProjectionSubBinding;
import base.BaseListAdapter;

/**
 * Sections of the project detail page (hy_projection_item): main image on top, title,
 * description, the section's steps (its extra, hy_projection_sub rows) and the sub image below.
 * A tap on either image reaches the listener with flag 1.
 */
public class GeneralEntityAdapter extends BaseListAdapter<GeneralEntity> {

    public GeneralEntityAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder gets its own freshly inflated binding, which the holder keeps for later
        // binds.
        return new SectionHolder(HyProjectionItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GeneralEntity entity = list.get(position);
        HyProjectionItemBinding binding = ((SectionHolder) holder).binding;

        // loadImage decides visibility first; the gap view then copies it, so this order must be
        // kept.
        loadImage(binding.topBannerIv, entity.getImageSize(), entity.getImageRes(), entity.getImageUrl());
        binding.topBannerGapView.setVisibility(binding.topBannerIv.getVisibility());
        setText(binding.titleTv, entity.getTitle());
        binding.titleGapView.setVisibility(binding.titleTv.getVisibility());
        setText(binding.contentTv, entity.getDesc());
        binding.contentGapView.setVisibility(binding.contentTv.getVisibility());

        // extra is typed loosely; only a List gets the step list, and its elements are cast to
        // GeneralEntity unchecked. A new SubAdapter is made on each bind.
        if (entity.getExtra() instanceof List) {
            SubAdapter subAdapter = new SubAdapter(context);
            binding.contentRv.setAdapter(subAdapter);
            subAdapter.setData((List<GeneralEntity>) entity.getExtra());
            binding.contentRv.setVisibility(View.VISIBLE);
            binding.rvGapView.setVisibility(View.VISIBLE);
        } else {
            binding.contentRv.setVisibility(View.GONE);
            binding.rvGapView.setVisibility(View.GONE);
        }

        loadImage(binding.bottomBannerIv, entity.getSubImageSize(), entity.getSubImageRes(), entity.getSubImageUrl());
        // The bottom gap follows only the entity's flag, not whether the sub image is shown.
        binding.bottomGapView.setVisibility(entity.showBottomGap ? View.VISIBLE : View.GONE);

        // The listeners are set again on every bind, so a recycled row reports its current
        // position and entity.
        binding.topBannerIv.setOnClickListener(v -> notifyImageClick(position, entity, v));
        binding.bottomBannerIv.setOnClickListener(v -> notifyImageClick(position, entity, v));
    }

    private void notifyImageClick(int position, GeneralEntity entity, View view) {
        if (listener != null) {
            listener.onItemClick(1, view, position, entity);
        }
    }

    /** A url wins over a resource id (0 = none); with neither the view is hidden. */
    public final void loadImage(ImageView imageView, GeneralEntity.ImageSize size, int resource, String url) {
        // For example, an empty url with resource 0 hides the view. An empty url with a nonzero
        // resource loads that resource, and any non-empty url is loaded whatever the resource is.
        if (TextUtils.isEmpty(url) && resource == 0) {
            imageView.setVisibility(View.GONE);
            return;
        }
        // The int is boxed so that the url and the resource id go through the same load(Object)
        // call.
        Object model = TextUtils.isEmpty(url) ? (Object) resource : url;
        // ImageSize gives each corner's radius, passed clockwise from the left-top corner.
        if (size != null) {
            Glide.with(context).load(model).transform(new RoundedCornersTransform(size.leftTopCorner,
                    size.rightTopCorner, size.rightBottomCorner, size.leftBottomCorner)).into(imageView);
        } else {
            Glide.with(context).load(model).into(imageView);
        }
        // The view is made visible again because a recycled row may have been hidden by an earlier
        // bind.
        imageView.setVisibility(View.VISIBLE);
    }

    static void setText(TextView textView, String text) {
        textView.setText(text);
        // Null or empty text hides the view, and the caller's gap view then follows.
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    static class SectionHolder extends RecyclerView.ViewHolder {
        final HyProjectionItemBinding binding;

        SectionHolder(HyProjectionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** One step of a section: icon, title, content; the dashed line joins it to the next step. */
    static class SubAdapter extends BaseListAdapter<GeneralEntity> {

        SubAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SubHolder(ProjectionSubBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            GeneralEntity entity = list.get(position);
            ProjectionSubBinding binding = ((SubHolder) holder).binding;
            // With resource 0 the icon is left as it is, so a recycled row keeps its previous
            // icon.
            if (entity.getImageRes() != 0) {
                binding.iconIv.setImageResource(entity.getImageRes());
            }
            binding.titleTv.setText(entity.getTitle());
            setText(binding.contentTv, entity.getDesc());
            // Step rows never show their own nested list.
            binding.contentRv.setVisibility(View.GONE);
            // INVISIBLE keeps the dashed line's space even when no line is drawn, so the step rows
            // keep one layout.
            binding.dashLineView.setVisibility(entity.showLeftLine ? View.VISIBLE : View.INVISIBLE);
            binding.contentGapView.setVisibility(entity.showBottomGap ? View.VISIBLE : View.GONE);
        }
    }

    static class SubHolder extends RecyclerView.ViewHolder {
        final ProjectionSubBinding binding;

        SubHolder(ProjectionSubBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

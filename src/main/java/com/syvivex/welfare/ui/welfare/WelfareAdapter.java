/*
 * Binds a list of GeneralEntity rows into inflated item views, one view holder per row. For each
 * row it shows or hides three gap views from the entity's flags, sizes and loads the top image,
 * and fills the title and description, highlighting a key where one is given. A row whose extra
 * value is a non-empty list gets a nested GeneralEntityAdapter inside the row, created once per
 * holder and refilled on rebind. Top-image clicks and nested-item clicks both go to the one
 * clickListener. A listener set after a holder's nested adapter exists does not reach that
 * adapter, because the adapter receives it only at creation.
 */
package com.syvivex.welfare.ui.welfare;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import base.BaseListAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lqr.picker.utils.BitmapUtils;
import com.lqr.picker.utils.StrUtil;
import com.lqr.preview.PreviewEntity;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.GeneralEntity;
import com.syvivex.welfare.common.bean.GeneralEntity.ContentDesc;
import com.syvivex.welfare.common.bean.GeneralEntity.ImageSize;

import compat.ContextColorUtil;

import app.binding.WelfareItemBinding;
import app.binding.WelfareItemContentBinding;

import listener.OnItemClickListener;

import transform.RoundedCornersTransform;

import java.util.List;

public class WelfareAdapter extends BaseListAdapter<GeneralEntity> {

    /**
     * Shared by top-image clicks here and by every nested adapter, which gets this value when it
     * is created.
     */
    public OnItemClickListener<GeneralEntity> clickListener;
    /**
     * Resolved once in the constructor and used by bindText for every highlighted key.
     */
    public int highlightColor;

    public WelfareAdapter(Context context) {
        super(context);
        highlightColor = ContextColorUtil.getColor(context, R.color.red_text_1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GeneralEntity entity = dataList.get(position);
        ItemViewHolder itemHolder = (ItemViewHolder) holder;

        // Each flag is applied in both directions because holders are recycled, so a view left
        // visible by an earlier row is hidden again.
        if (entity.showLogoTitleGapOne) {
            itemHolder.binding.logoTitleGapOne.setVisibility(View.VISIBLE);
        } else {
            itemHolder.binding.logoTitleGapOne.setVisibility(View.GONE);
        }
        if (entity.showLogoTitleGapTwo) {
            itemHolder.binding.logoTitleGapTwo.setVisibility(View.VISIBLE);
        } else {
            itemHolder.binding.logoTitleGapTwo.setVisibility(View.GONE);
        }
        if (entity.showTitleDescOne) {
            itemHolder.binding.titleDescGapOne.setVisibility(View.VISIBLE);
        } else {
            itemHolder.binding.titleDescGapOne.setVisibility(View.GONE);
        }

        // The ratio is applied before the image loads, so the view is laid out at the target shape
        // rather than at the image's size.
        applyAspectRatio(entity.getImageSize(), itemHolder.binding.topLogoImageView);
        bindImage(itemHolder.binding.topLogoImageView, entity.getImageSize(), entity.getImageRes(), entity.getImageUrl());

        bindText(itemHolder.binding.titleTextView, entity.getTitle(), entity.getTitleDes());

        bindText(itemHolder.binding.descTextView, entity.getDesc(), entity.getDescDes());

        // Unchecked cast: an extra value that is not a List throws ClassCastException here, while
        // null or empty just hides the nested list.
        List<GeneralEntity> extraData = (List<GeneralEntity>) entity.getExtra();
        if (extraData != null
                && !extraData.isEmpty()) {
            itemHolder.binding.contentRecyclerView.setVisibility(View.VISIBLE);
            // The nested adapter is created and attached only on a holder's first use; after that
            // it is cleared and reused, so its items never mix with those of a previous row.
            if (itemHolder.nestedAdapter == null) {
                itemHolder.nestedAdapter = new GeneralEntityAdapter(context);
                itemHolder.binding.contentRecyclerView.setAdapter(itemHolder.nestedAdapter);
                itemHolder.nestedAdapter.setClickListener(clickListener);
            } else {
                itemHolder.nestedAdapter.clearData();
            }
            // Hands the outer row's position to the nested adapter before its data is set.
            itemHolder.nestedAdapter.setType(position);
            itemHolder.nestedAdapter.setData(extraData);
        } else {
            itemHolder.binding.contentRecyclerView.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, so a recycled view reports the row it currently
        // shows and not the row it was first bound to.
        itemHolder.binding.topLogoImageView.setOnClickListener((v) -> {
            onItemClick(position, entity, v);
        });
    }

    private void onItemClick(int position, GeneralEntity entity, View view) {
        if (clickListener != null) {
            // Type 0 with typePosition 0 marks a click on a row's top image; the fragment's
            // handler then matches position against the outer row index.
            clickListener.onItemClick(view, 0, 0, position, entity);
        }
    }

    /**
     * A non-empty URL takes precedence over the local resource id, and 0 means there is no local
     * image; with neither, the view is hidden. Rounded corners apply only when imageSize is
     * non-null, and they are passed in left-top, right-top, right-bottom, left-bottom order.
     */
    public final void bindImage(ImageView imageView, ImageSize imageSize, int local, String url) {
        if (!TextUtils.isEmpty(url)) {
            RequestBuilder requestManager = Glide.with(context).load(url);
            if (imageSize != null) {
                requestManager = (RequestBuilder) requestManager.transform(new RoundedCornersTransform(imageSize.leftTopCorner, imageSize.rightTopCorner, imageSize.rightBottomCorner, imageSize.leftBottomCorner));
            }
            requestManager.into(imageView);
            imageView.setVisibility(View.VISIBLE);
        } else if (local != 0) {
            RequestBuilder requestManager = Glide.with(context).load(local);
            if (imageSize != null) {
                requestManager = (RequestBuilder) requestManager.transform(new RoundedCornersTransform(imageSize.leftTopCorner, imageSize.rightTopCorner, imageSize.rightBottomCorner, imageSize.leftBottomCorner));
            }
            requestManager.into(imageView);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    public final void applyAspectRatio(final ImageSize imageSize, final ImageView imageView) {
        if (imageSize != null && imageView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            // Builds a W:H ratio string, for example 983 by 81 gives "983:81". Views without
            // ConstraintLayout params, or with a null imageSize, keep their current shape.
            lp.dimensionRatio = imageSize.getWidth() + ":" + imageSize.getHeight();
            imageView.setLayoutParams(lp);
        }
    }

    /**
     * Empty content hides the view. With a non-empty key, the text is set as a highlighted span,
     * bold or plain, in highlightColor. Otherwise the plain string is set. For example, content
     * beginning "01." with key "01." and bold on gets that prefix bold and coloured.
     */
    public final void bindText(TextView textView, String content, ContentDesc contentDesc) {
        if (!TextUtils.isEmpty(content)) {
            String showKey = null;
            if (contentDesc != null) {
                showKey = contentDesc.getKey();
                if (!TextUtils.isEmpty(showKey)) {
                    if (contentDesc.isShowBold()) {
                        textView.setText(StrUtil.highlightKeyBold(highlightColor, content, showKey));
                    } else {
                        textView.setText(StrUtil.highlightKey(highlightColor, content, showKey));
                    }
                    // Clearing content stops the plain setText below from overwriting the
                    // highlighted span.
                    content = null;
                }
            }
            if (!TextUtils.isEmpty(content)) {
                textView.setText(content);
            }
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        WelfareItemBinding binding = WelfareItemBinding.inflate(inflater, parent, false);
        ItemViewHolder holder = new ItemViewHolder(binding);
        return holder;
    }

    /**
     * Keeps the binding and the nested adapter together so both survive rebinding of the same
     * holder.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public WelfareItemBinding binding;
        public GeneralEntityAdapter nestedAdapter;

        public ItemViewHolder(WelfareItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Fills in the on-screen bounds of the image view of nested item position, using the sub
         * image when subImage is true. It returns without touching preview when there is no nested
         * adapter, when that adapter is empty, or when the item is not laid out at the moment,
         * because findViewHolderForAdapterPosition gives null then.
         */
        public void addPreviewLocation(int position, boolean subImage, PreviewEntity preview) {
            if (nestedAdapter == null
                    || nestedAdapter.getItemCount() == 0) {
                return;
            }
            RecyclerView.ViewHolder holder = binding.contentRecyclerView.findViewHolderForAdapterPosition(position);
            GeneralEntityAdapter.ViewHolder itemHolder = null;
            if (holder != null) {
                itemHolder = (GeneralEntityAdapter.ViewHolder) holder;
            }
            if (itemHolder == null) {
                return;
            }
            int[] startXY = new int[2];
            int[] size = new int[2];
            WelfareItemContentBinding itemContentBinding = itemHolder.binding;
            BitmapUtils.getViewLocationAndSize(subImage ? itemContentBinding.subImgIv : itemContentBinding.imgIv, startXY, size);
            preview.setLocation(new PreviewEntity.LocationSize(startXY[0], startXY[1], size[0], size[1]));
        }
    }

    public void setOnItemClickListener(OnItemClickListener<GeneralEntity> clickListener) {
        this.clickListener = clickListener;
    }
}

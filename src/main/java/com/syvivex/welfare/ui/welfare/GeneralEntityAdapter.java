/*
 * Binds each GeneralEntity in the list to an item layout that holds a main image, an optional
 * sub-image, a title, a key label and a description. onBindViewHolder drives each row.
 * setImageRatio fixes each image's aspect ratio, loadImage loads the image from a URL or a
 * resource id or hides it, and bindDesc sets text with optional key highlighting in redColor. The
 * key label depends on the main image's visibility, so loadImage must run before that check.
 * Clicks on either image go to clickListener with a code of 1 or 2 plus the adapter-wide type.
 */
package com.syvivex.welfare.ui.welfare;

import transform.RoundedCornersTransform;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lqr.picker.utils.StrUtil;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.GeneralEntity;

import androidx.annotation.NonNull;

import listener.OnItemClickListener;

import base.BaseListAdapter;

import app.binding.WelfareItemContentBinding;

import compat.ContextColorUtil;

public class GeneralEntityAdapter extends BaseListAdapter<GeneralEntity> {

    /**
     * The colour is resolved once here and reused by every bindDesc call.
     */
    public GeneralEntityAdapter(Context context) {
        super(context);
        redColor = ContextColorUtil.getColor(context, R.color.red_text_1);
    }

    /**
     * Passed unchanged to clickListener on every image click; set through setType.
     */
    public int type;
    public OnItemClickListener clickListener;
    public int redColor;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final GeneralEntity item = list.get(position);
        final ViewHolder myHolder = (ViewHolder) holder;

        //主图宽高比
        setImageRatio(item.getImageSize(), myHolder.binding.imgIv);
        //设置主图
        loadImage(myHolder.binding.imgIv, item.getImageSize(), item.getImageRes(), item.getImageUrl());

        //设置标题
        bindDesc(myHolder.binding.titleTv, item.getTitle(), item.getTitleDes());

        //设置副图宽高比
        setImageRatio(item.getSubImageSize(), myHolder.binding.subImgIv);
        //设置副图
        loadImage(myHolder.binding.subImgIv, item.getSubImageSize(), item.getSubImageRes(), item.getSubImageUrl());

        // This reads the main image's visibility as loadImage just set it. With no URL and no
        // resource id, the key label stays hidden even when descDes asks for it.
        GeneralEntity.ContentDesc descDes = item.getDescDes();
        if (myHolder.binding.imgIv.getVisibility() == View.VISIBLE && descDes != null
                && descDes.isShowKey() && !TextUtils.isEmpty(descDes.getKey())) {
            String keyReplace = descDes.getKeyReplace();
            // keyReplace is used as a regex, and every match is removed from the shown key; for
            // example, key "A-B" with keyReplace "-" shows "AB".
            myHolder.binding.keyTv.setText(TextUtils.isEmpty(keyReplace) ? descDes.getKey() : descDes.getKey().replaceAll(keyReplace, ""));
            myHolder.binding.keyTv.setVisibility(View.VISIBLE);
        } else {
            myHolder.binding.keyTv.setVisibility(View.GONE);
        }

        //设置内容描述
        bindDesc(myHolder.binding.desTv, item.getDesc(), descDes);

        // The gaps and bottom line follow the entity's flags on every bind, so a recycled view
        // does not keep a previous row's state.
        myHolder.binding.logoTitleGapOne.setVisibility(item.showLogoTitleGapOne ? View.VISIBLE : View.GONE);
        myHolder.binding.bottomGap.setVisibility(item.showBottomGap ? View.VISIBLE : View.GONE);
        myHolder.binding.lineView.setVisibility(item.showBottomLine ? View.VISIBLE : View.GONE);

        // The listeners capture this bind's position and item; the next bind of this holder
        // replaces them.
        myHolder.binding.imgIv.setOnClickListener(v -> dispatchMainImageClick(position, item, v));
        myHolder.binding.subImgIv.setOnClickListener(v -> dispatchSubImageClick(position, item, v));
    }

    /**
     * Applies only when the view's layout params are ConstraintLayout params. A null size, or any
     * other parent, leaves the existing ratio in place. For example, width 16 and height 9 give
     * "16:9".
     */
    public final void setImageRatio(GeneralEntity.ImageSize size, ImageView imageView) {
        if (size != null) {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            if (params instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) params;
                layoutParams.dimensionRatio = size.getWidth() + ":" + size.getHeight();
                imageView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * An empty or null source hides the view. If descDes has a non-empty key, the text comes from
     * StrUtil with redColor, using the bold variant when isShowBold is set. source is then cleared
     * so the plain setText below is skipped; otherwise the plain source is shown.
     */
    public final void bindDesc(TextView textView, String source, GeneralEntity.ContentDesc descDes) {
        if (!TextUtils.isEmpty(source)) {
            if (descDes != null) {
                String key = descDes.getKey();
                if (!TextUtils.isEmpty(key)) {
                    // 转义正则中的"+"
                    if (key.contains("+")) {
                        // Only "+" is escaped, so "a+b" becomes "a\+b" before it is passed on as
                        // the key.
                        key = key.replaceAll("\\+", "\\\\+");
                    }
                    if (descDes.isShowBold()) {
                        SpannableStringBuilder builder = StrUtil.highlightKeyBold(redColor, source, key);
                        textView.setText(builder);
                    } else {
                        SpannableStringBuilder builder = StrUtil.highlightKey(redColor, source, key);
                        textView.setText(builder);
                    }
                    source = null;
                }
            }
            if (!TextUtils.isEmpty(source)) {
                textView.setText(source);
            }
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * A non-empty path takes priority over imageId, and imageId 0 means there is no resource. When
     * size is given, its four corner values go to RoundedCornersTransform in left-top, right-top,
     * right-bottom, left-bottom order. Visibility is set in every branch because a recycled view
     * may have been hidden before.
     */
    public final void loadImage(ImageView iv, GeneralEntity.ImageSize size, int imageId, String path) {
        if (!TextUtils.isEmpty(path)) {
            RequestBuilder<Drawable> builder = Glide.with(context).load(path);
            if (size != null) {
                builder = builder.transform(new RoundedCornersTransform(size.leftTopCorner, size.rightTopCorner,
                        size.rightBottomCorner, size.leftBottomCorner));
            }
            builder.into(iv);
            iv.setVisibility(View.VISIBLE);
        } else if (imageId != 0) {
            RequestBuilder<Drawable> builder = Glide.with(context).load(imageId);
            if (size != null) {
                builder = builder.transform(new RoundedCornersTransform(size.leftTopCorner, size.rightTopCorner,
                        size.rightBottomCorner, size.leftBottomCorner));
            }
            builder.into(iv);
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // inflater comes from BaseListAdapter; attachToRoot is false because RecyclerView attaches
        // the row itself.
        WelfareItemContentBinding binding = WelfareItemContentBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public WelfareItemContentBinding binding;

        public ViewHolder(WelfareItemContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void dispatchMainImageClick(int position, GeneralEntity entity, View v) {
        if (clickListener != null) {
            // Code 1 marks a click on the main image.
            clickListener.onItemClick(v, 1, this.type, position, entity);
        }
    }

    private void dispatchSubImageClick(int position, GeneralEntity entity, View v) {
        if (clickListener != null) {
            // Code 2 marks a click on the sub-image.
            clickListener.onItemClick(v, 2, this.type, position, entity);
        }
    }

}

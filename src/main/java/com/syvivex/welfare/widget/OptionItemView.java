/*
 * Builds a settings row by inflating option_item into itself, then passes title, description,
 * icon, arrow and divider changes straight to the bound child views. The binding is created in the
 * constructor, so any setter may be called as soon as the view exists.
 */
package com.syvivex.welfare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.binding.OptionItemBinding;

/**
 * Settings-style row (option_item): start icon, title, description and end arrow, with a divider
 * under it.
 */
public class OptionItemView extends FrameLayout {
    public OptionItemBinding binding;

    public OptionItemView(Context context) {
        this(context, null);
    }

    public OptionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Because attachToRoot is true, the inflated row layout becomes this FrameLayout's child.
        binding = OptionItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setTitle(CharSequence title) {
        binding.titleTextView.setText(title);
    }

    public void setDesc(CharSequence desc) {
        binding.descTextView.setText(desc);
    }

    public ImageView getStartImageView() {
        return binding.leftImageView;
    }

    public void setArrowResource(int resId) {
        binding.arrowImageView.setImageResource(resId);
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setArrowVisibility(int visibility) {
        binding.arrowImageView.setVisibility(visibility);
    }

    public void setDividerVisibility(int visibility) {
        binding.dividerLine.setVisibility(visibility);
    }
}

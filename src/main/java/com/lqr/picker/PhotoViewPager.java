/*
 * A ViewPager subclass with no behaviour of its own; its two constructors cover creation from code
 * and inflation from a layout.
 */
package com.lqr.picker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the picture preview (layout view_pager).
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

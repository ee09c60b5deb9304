/*
 * A WebView that overlays its own horizontal progress bar and a loading image, and shows both
 * while a page loads. onProgressChanged is not a WebView override, so code such as a
 * WebChromeClient must call it for the overlay to update. Both children are added with absolute
 * coordinates. onScrollChanged moves the bar along with the scroll offset, which keeps it at the
 * top of the visible area.
 */
package com.syvivex.welfare.widget.dsbridage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.lqr.picker.utils.DisplayUtils;
import com.syvivex.welfare.R;

public class ProgressWebView extends WebView {

    public ProgressBar progressBar;
    public ImageView loadingIcon;
    public int iconSize;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 8, 0, 0));
        Drawable drawable = getResources().getDrawable(R.drawable.progressbar_webview);
        progressBar.setProgressDrawable(drawable);
        addView(progressBar);
        getSettings().setSupportZoom(true);
        getSettings().setBuiltInZoomControls(false);

        int[] screenSize = DisplayUtils.getWindowSize(context);
        iconSize = DisplayUtils.getDimenPixelSize(context, R.dimen.dimen_100dp);
        loadingIcon = new ImageView(context);
        // The position comes from window size, not view size. For a 1080×1920 window and a 300
        // icon: x = (1080−300)/2 = 390, y = (1920−300)/3 = 540.
        AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
                iconSize,
                iconSize,
                (screenSize[0] - iconSize) / 2,
                (screenSize[1] - iconSize) / 3); // 水平居中，垂直位于上方三分之一处
        loadingIcon.setLayoutParams(params);
        addView(loadingIcon);
        Glide.with(loadingIcon).load(R.mipmap.pay_waiting_icon).into(loadingIcon);


    }

    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 both views are hidden and the bar value is left unchanged.
        if (newProgress == 100) {
            progressBar.setVisibility(GONE);
            loadingIcon.setVisibility(GONE);
            return;
        }
        // The bar's visibility stands for both views, so a new load after completion shows the bar
        // and the icon again together.
        if (progressBar.getVisibility() == GONE) {
            progressBar.setVisibility(VISIBLE);
            loadingIcon.setVisibility(VISIBLE);
        }
        progressBar.setProgress(newProgress);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Inside a WebView, LayoutParams resolves to AbsoluteLayout.LayoutParams. Its x and y are
        // in content coordinates, so setting them to the scroll offset pins the bar to the visible
        // top.
        LayoutParams lp = (LayoutParams) progressBar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        progressBar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }
}

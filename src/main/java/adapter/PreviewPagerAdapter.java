/*
 * Feeds a ViewPager with one ImageView per Picture, loaded full size through the configured image
 * loader. A touch listener stores where the last press landed in touchX and touchY, and the click
 * listener then reports those coordinates with the picture, so the two listeners share that state.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lqr.picker.model.Picture;

import java.util.ArrayList;
import java.util.List;

import config.PickerConfig;

/**
 * One full-screen page per picture in the preview; a tap on a page is reported with where it hit.
 */
public class PreviewPagerAdapter extends PagerAdapter {

    public interface OnPictureClickListener {
        void onPictureClick(View view, int x, int y, Picture picture);
    }

    public final Context context;
    public final PickerConfig config;
    public final OnPictureClickListener listener;
    /**
     * The adapter's own copy of the pages; setPictures replaces it as a whole.
     */
    public final List<Picture> pictures = new ArrayList<>();
    /**
     * Set on ACTION_DOWN by any page and read by the next click, so one pair of fields serves all
     * pages.
     */
    public float touchX;
    public float touchY;

    public PreviewPagerAdapter(Context context, PickerConfig config, OnPictureClickListener listener) {
        this.context = context;
        this.config = config;
        this.listener = listener;
    }

    public void setPictures(List<Picture> pictures) {
        this.pictures.clear();
        this.pictures.addAll(pictures);
        notifyDataSetChanged();
    }

    public Picture getPicture(int position) {
        return pictures.get(position);
    }

    public int indexOf(Picture picture) {
        // Matches with equals and returns -1 when the picture is not in the list.
        return pictures.indexOf(picture);
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page ImageView itself is the key object that instantiateItem returns.
        return view == object;
    }

    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final Picture picture = pictures.get(position);
        ImageView page = new ImageView(context);
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        config.getImageLoader().loadImage(context, page, picture.getUri());
        page.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchX = event.getX();
                touchY = event.getY();
            }
            // Returning false leaves the event unconsumed, so the view's own click handling still
            // runs and fires the click listener.
            return false;
        });
        // The coordinates are truncated to whole pixels, relative to the page.
        page.setOnClickListener(v -> listener.onPictureClick(v, (int) touchX, (int) touchY, picture));
        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Pages are rebuilt when the list changes.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the ViewPager destroy and re-create every page on
        // notifyDataSetChanged, so no page keeps a stale picture after setPictures.
        return POSITION_NONE;
    }
}

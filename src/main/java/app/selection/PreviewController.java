/*
 * Runs the picture preview: a PhotoViewPager over a list of pictures and a horizontal strip of the
 * selected ones. bindViewPager must run before bindThumbnailList, because the strip's adapter uses
 * the activity and config that bindViewPager stores. Both must run before any pictures arrive,
 * since notifyPageChanged refreshes the strip without a null check. Pictures come either from
 * setPictures directly or from loadAlbum, which reuses PictureManager.queryPictures through
 * TaskExecutor. Each page change and each new list reports to the listener, then rebinds the whole
 * strip so the frame follows the page.
 */
package app.selection;

import android.app.Activity;
import android.content.ContentResolver;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lqr.picker.PhotoViewPager;
import com.lqr.picker.model.Album;
import com.lqr.picker.model.Picture;
import com.lqr.picker.widget.HorizontalRecyclerView;
import com.syvivex.welfare.R;

import java.util.List;

import adapter.PreviewPagerAdapter;
import compat.ContextColorUtil;
import config.PickerConfig;
import executor.TaskExecutor;

/**
 * Drives the preview: the pager over the pictures (an album's or the selection) and the strip of
 * selected thumbnails below it, which follows the selection and jumps the pager on a tap.
 */
public class PreviewController {

    /**
     * Receives the page count, the current index and whether that page's picture is in the
     * selection.
     */
    public interface OnPageChangedListener {
        void onPageChanged(int total, int position, boolean selected);
    }

    public Activity activity;
    public PhotoViewPager viewPager;
    public SelectionHolder selection;
    public PickerConfig config;
    /**
     * The picture the pager jumps to once the list arrives; null leaves it on the first page.
     */
    public Picture startItem;
    public PreviewPagerAdapter pagerAdapter;
    public OnPageChangedListener pageListener;
    public HorizontalRecyclerView thumbnailList;
    public ThumbnailAdapter thumbnailAdapter;
    /**
     * Set by release; a loadAlbum result arriving after that is not shown.
     */
    public boolean released;

    public void bindViewPager(Activity activity, PhotoViewPager viewPager, SelectionHolder selection, PickerConfig config,
                              Picture startItem, PreviewPagerAdapter.OnPictureClickListener listener) {
        this.activity = activity;
        this.viewPager = viewPager;
        this.selection = selection;
        this.config = config;
        this.startItem = startItem;
        this.pagerAdapter = new PreviewPagerAdapter(activity, config, listener);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                notifyPageChanged();
            }
        });
    }

    public void setOnPageChangedListener(OnPageChangedListener listener) {
        this.pageListener = listener;
    }

    public void bindThumbnailList(Activity activity, HorizontalRecyclerView thumbnailList, SelectionHolder selection) {
        this.thumbnailList = thumbnailList;
        // The adapter holds the selection's list itself, so notifyItemAdded and notifyItemRemoved
        // only announce changes already made to that list.
        this.thumbnailAdapter = new ThumbnailAdapter(selection.getSelectedPictures());
        thumbnailList.setAdapter(thumbnailAdapter);
    }

    /**
     * Pages through the album's pictures, read on a background thread, starting at the start item.
     */
    public void loadAlbum(final Album album) {
        // The resolver is read here, on the calling thread, before the task is submitted.
        final ContentResolver resolver = activity.getContentResolver();
        TaskExecutor.getInstance().submit(() -> {
            final List<Picture> pictures = PictureManager.queryPictures(resolver, config, album);
            TaskExecutor.getInstance().execute(() -> {
                // Unlike PictureManager there is no album check, so when two loadAlbum calls
                // overlap, both deliver and the one finishing later is what stays shown.
                if (!released) {
                    setPictures(pictures);
                }
            });
        });
    }

    public void setPictures(List<Picture> pictures) {
        pagerAdapter.setPictures(pictures);
        // indexOf gives -1 when the start item is not in the list. Index 0 is already the current
        // page, so only a positive index moves the pager, without animation.
        int start = startItem == null ? -1 : pagerAdapter.indexOf(startItem);
        if (start > 0) {
            viewPager.setCurrentItem(start, false);
        }
        // Called even when the pager did not move, so the listener and the strip also learn about
        // the first page.
        notifyPageChanged();
    }

    public final void notifyPageChanged() {
        Picture current = getCurrentPicture();
        // With no pictures there is nothing to report, so neither the listener nor the strip is
        // touched.
        if (current == null) {
            return;
        }
        if (pageListener != null) {
            pageListener.onPageChanged(pagerAdapter.getCount(), viewPager.getCurrentItem(), selection.isSelected(current));
        }
        // A full rebind, because the frame leaves one thumbnail and moves to another.
        thumbnailAdapter.notifyDataSetChanged();
    }

    /**
     * Null before the pictures are there.
     */
    public Picture getCurrentPicture() {
        // pagerAdapter stays null until bindViewPager runs.
        if (pagerAdapter == null || pagerAdapter.getCount() == 0) {
            return null;
        }
        return pagerAdapter.getPicture(viewPager.getCurrentItem());
    }

    public void notifyItemAdded() {
        // Assumes the new picture was appended to the end of the selected list; with one selected
        // picture, last is 0.
        int last = selection.getSelectedCount() - 1;
        thumbnailAdapter.notifyItemInserted(last);
        thumbnailList.scrollToPosition(last);
    }

    public void notifyItemRemoved(int index) {
        // index must be the removed picture's position in the selection list before it was
        // removed.
        thumbnailAdapter.notifyItemRemoved(index);
    }

    /**
     * Pages show still images only, so nothing keeps running while the screen is paused.
     */
    public void pause() {
    }

    public void release() {
        // Clearing the page listeners and the callback stops page changes from reaching
        // notifyPageChanged and the screen; of the loads, only loadAlbum's delivery checks the
        // flag.
        released = true;
        if (viewPager != null) {
            viewPager.clearOnPageChangeListeners();
        }
        pageListener = null;
    }

    /**
     * The selected pictures; the one on the current page is framed.
     */
    public class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The selection's own list, which SelectionHolder refills in place.
         */
        public final List<Picture> selected;

        public ThumbnailAdapter(List<Picture> selected) {
            this.selected = selected;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Thumbnails are square cells of picker_thumbnail_size pixels, built in code without a
            // layout file.
            int size = activity.getResources().getDimensionPixelSize(R.dimen.picker_thumbnail_size);
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final Picture picture = selected.get(position);
            ImageView image = (ImageView) holder.itemView;
            config.getImageLoader().loadThumbnail(activity, image, picture.getUri());
            // getCurrentPicture is null before the pictures load, so no cell is framed until then.
            if (picture.equals(getCurrentPicture())) {
                int frame = activity.getResources().getDimensionPixelSize(R.dimen.picker_thumbnail_frame);
                // The padding lets the coloured background show as a frame around the image.
                image.setPadding(frame, frame, frame, frame);
                image.setBackgroundColor(ContextColorUtil.getColor(activity, R.color.picker_thumbnail_frame));
            } else {
                image.setPadding(0, 0, 0, 0);
                image.setBackground(null);
            }
            // picture is captured on each bind, so a tap goes to the picture this cell showed when
            // it was last bound.
            image.setOnClickListener(v -> {
                int page = pagerAdapter.indexOf(picture);
                // indexOf gives -1 when the pager's list does not hold the picture, and the tap
                // then does nothing.
                if (page >= 0) {
                    viewPager.setCurrentItem(page, false);
                }
            });
        }

        @Override
        public int getItemCount() {
            return selected.size();
        }
    }
}

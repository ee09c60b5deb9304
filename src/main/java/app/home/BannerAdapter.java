/*
 * Feeds a ViewPager2 banner from a list of GeneralEntity items and picks a video or image page for
 * each item. When there are at least two items, it makes paging seem endless: it reports
 * Integer.MAX_VALUE pages and maps each page back to an item with modulo. initPager must run after
 * the data is set, because it turns looping on and jumps to a middle page aligned to item 0. After
 * that, initIndicators builds one dot per item, and updateIndicator moves the highlight as pages
 * change. The first image bound while a size listener is set is decoded once at full size, to
 * report a height scaled to the screen width.
 */
package app.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.BaseListAdapter;
import app.binding.BannerImageBinding;
import app.binding.BannerVideoBinding;

import com.bumptech.glide.Glide;
import com.lqr.picker.utils.DisplayUtils;
import com.syvivex.welfare.R;
import com.syvivex.welfare.common.bean.GeneralEntity;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;

public class BannerAdapter extends BaseListAdapter<GeneralEntity> {

    /**
     * getItemViewType returns these values and onCreateViewHolder reads them; only an item whose
     * busType is exactly "video" gets TYPE_VIDEO.
     */
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;

    //无限循环模式时的当前索引
    public int currentIndex;
    //屏幕的宽度
    public int screenWidth;
    //是否循环
    public boolean loop;

    /**
     * Receives the scaled banner size at most once, because onResourceReady sets it to null after
     * calling it; later binds then load images normally.
     */
    public ImageSizeListener sizeListener;
    //图片大小加载中
    public boolean sizeLoading;

    public BannerAdapter(Context context) {
        super(context);
        // Index 0 of the window size is used as the width that a measured image is scaled to in
        // onResourceReady.
        screenWidth = DisplayUtils.getWindowSize(this.context)[0];
    }

    /**
     * Passes the adapter page, not the data index, so in loop mode the listener gets a very large
     * position and has to map it with getRealPosition.
     */
    private void onVideoClick(int position, GeneralEntity entity, View view) {
        if (this.onItemClickListener != null) {
            this.onItemClickListener.onItemClick(0, view, position, entity);
        }
    }

    private void onBannerClick(int position, GeneralEntity entity, View view) {
        if (this.onItemClickListener != null) {
            this.onItemClickListener.onItemClick(0, view, position, entity);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the listener dropped, a size result that arrives after destruction finds it null
        // and is not delivered.
        sizeListener = null;
    }

    //真实数据个数
    public int getRealCount() {
        return dataList.size();
    }

    //在无限循环模式时,对真实数据个数取余得到真实索引
    public int getRealPosition(int position) {
        // Needs a non-empty list while loop is on, because the modulo divides by the count; with 4
        // items, page 1073741825 maps to index 1.
        return loop ? position % getRealCount() : position;
    }

    //是否循环
    public boolean isLoop() {
        return loop;
    }

    //初始化指示器以及索引
    public void initIndicators(ViewPager2 viewPager, LinearLayout indicators) {
        // Clearing first stops repeated calls from stacking dots; in non-loop mode the container
        // stays empty, so a single item shows no dots.
        indicators.removeAllViews();
        if (!loop) {
            return;
        }
        // Reads the pager's current page, so calling this after initPager makes dot 0 the selected
        // one.
        currentIndex = getRealPosition(viewPager.getCurrentItem());
        int indicatorWidth = DisplayUtils.getDimenPixelSize(context, R.dimen.dimen_15dp);
        int indicatorHeight = DisplayUtils.getDimenPixelSize(context, R.dimen.dimen_6dp);
        int indicatorMargin = DisplayUtils.getDimenPixelSize(context, R.dimen.dimen_4dp);
        View indicator;
        for (int i = 0; i < getRealCount(); i++) {
            indicator = new View(context);

            // The selected dot takes the dimen_15dp width and the others the dimen_6dp width, so
            // unselected dots are as wide as they are high.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(currentIndex == i ? indicatorWidth : indicatorHeight, indicatorHeight);
            if (currentIndex == i) {
                indicator.setSelected(true);
            }
            params.rightMargin = indicatorMargin;
            indicator.setLayoutParams(params);
            indicator.setBackgroundResource(R.drawable.banner_indicator);
            indicators.addView(indicator);
        }
    }

    //设置大小监听
    public void setSizeListener(ImageSizeListener sizeListener) {
        this.sizeListener = sizeListener;
    }

    //是否是无限循环模式
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    //控制最初的轮询的起始位置，和后续的的轮询有关系哦
    public void initPager(ViewPager2 viewPager) {
        // Looping needs at least two items; with one item or none, the pager shows the list as it
        // is.
        setLoop(dataList.size() > 1);
        // Starting near the middle leaves room to swipe both ways, and subtracting the remainder
        // aligns the start to item 0; with 4 items, 1073741823 % 4 = 3, so the pager starts at
        // 1073741820, which maps to index 0.
        if (loop) {
            // 初始位置要足够大，能经历到轮询
            viewPager.setCurrentItem((Integer.MAX_VALUE / 2) - ((Integer.MAX_VALUE / 2) % getRealCount()), false);
        }
    }

    //更新指示器
    public void updateIndicator(LinearLayout indicators, int position) {
        int indicatorWidth = DisplayUtils.getDimenPixelSize(context, R.dimen.dimen_15dp);
        int indicatorHeight = DisplayUtils.getDimenPixelSize(context, R.dimen.dimen_6dp);
        // The old dot is shrunk before currentIndex changes; getChildAt returns null for an index
        // outside the container, so an empty container is skipped.
        View indicator = indicators.getChildAt(currentIndex);
        if (indicator != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicator.getLayoutParams();
            params.width = indicatorHeight;
            params.height = indicatorHeight;
            indicator.setLayoutParams(params);
            indicator.setSelected(false);
        }
        currentIndex = getRealPosition(position);
        indicator = indicators.getChildAt(currentIndex);
        if (indicator != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicator.getLayoutParams();
            params.width = indicatorWidth;
            params.height = indicatorHeight;
            indicator.setLayoutParams(params);
            indicator.setSelected(true);
        }
    }


    @Override
    public int getItemCount() {
        // In loop mode the pager sees Integer.MAX_VALUE pages, and the two methods below map every
        // page back to a real item by modulo.
        return loop ? Integer.MAX_VALUE : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (loop) {
            position = position % getRealCount();
        }
        // busType is compared as a string, so any other type, or null, falls through to
        // TYPE_IMAGE.
        if ("video".equals(dataList.get(position).getBusType())) {
            return TYPE_VIDEO;
        }
        return TYPE_IMAGE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // realPos selects the data, while the raw position is what the click listeners receive.
        int realPos = position;
        if (loop) {
            realPos = position % getRealCount();
        }
        GeneralEntity data = dataList.get(realPos);
        if (holder instanceof VideoViewHolder) {//视频的Holder
            ((VideoViewHolder) holder).binding.bannerVideoView.setOnClickListener(v -> onVideoClick(position, data, v));
        } else {//图片的Holder
            ((ImageViewHolder) holder).binding.bannerImageView.setOnClickListener(v -> onBannerClick(position, data, v));
            // The image source is chosen in this order: the URL through Glide, else a non-zero
            // resource id, else the default banner image.
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                //已在获取图片尺寸或没有尺寸监听时，直接加载图片
                if (sizeLoading || sizeListener == null) {
                    // A plain load with a placeholder; every bind takes this path once the size
                    // has been reported, because onResourceReady sets sizeListener to null.
                    Glide.with(context)
                            .load(data.getImageUrl())
                            .placeholder(R.mipmap.home_banner_default)
                            .into(((ImageViewHolder) holder).binding.bannerImageView);
                } else {
                    if (sizeLoading) {
                        return;
                    }
                    // Set before the request starts, so other pages bound while it runs take the
                    // plain path instead of starting a second measuring load.
                    sizeLoading = true;
                    // If this load fails, sizeLoading is reset so a later bind can try again.
                    Glide.with(context)
                            .load(data.getImageUrl())
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .listener(new RequestListener<Drawable>() {
                                // Returning false lets Glide go on with its normal failure
                                // handling on the target.
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    sizeLoading = false;
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // The intrinsic sizes reflect the source image, because the
                                    // request uses override(Integer.MIN_VALUE, Integer.MIN_VALUE),
                                    // which is Glide's Target.SIZE_ORIGINAL, and bypasses the
                                    // memory and disk caches.
                                    int imageWidth = resource.getIntrinsicWidth();
                                    int imageHeight = resource.getIntrinsicHeight();
                                    // Keeps the image's aspect ratio at screen width, multiplying
                                    // before dividing to keep integer precision; a 750x300 image
                                    // on a 1080-wide screen gives 300*1080/750 = 432.
                                    int height = imageHeight * screenWidth / imageWidth;
                                    if (sizeListener != null) {
                                        sizeListener.onSizeReady(screenWidth, height);
                                        sizeListener = null;
                                    }
                                    // Returning false lets Glide still put the drawable into the
                                    // image view.
                                    return false;
                                }
                            })
                            .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .into(((ImageViewHolder) holder).binding.bannerImageView);
                }
            } else {
                if (data.getImageRes() != 0) {
                    ((ImageViewHolder) holder).binding.bannerImageView.setImageResource(data.getImageRes());
                } else {
                    ((ImageViewHolder) holder).binding.bannerImageView.setImageResource(R.mipmap.home_banner_default);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than TYPE_VIDEO inflates the image layout, which matches the
        // ImageViewHolder cast in onBindViewHolder.
        if (viewType == TYPE_VIDEO) {
            BannerVideoBinding videoBinding = BannerVideoBinding.inflate(inflater, parent, false);
            return new VideoViewHolder(videoBinding);
        }
        BannerImageBinding imageBinding = BannerImageBinding.inflate(inflater, parent, false);
        return new ImageViewHolder(imageBinding);
    }

    /**
     * Keeps the inflated binding so onBindViewHolder can reach the image view directly.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public BannerImageBinding binding;

        public ImageViewHolder(BannerImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        public BannerVideoBinding binding;

        public VideoViewHolder(BannerVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    /**
     * Called at most once per listener, with the screen width and the scaled height of the first
     * measured image.
     */
    public interface ImageSizeListener {
        void onSizeReady(int width, int height);
    }
}

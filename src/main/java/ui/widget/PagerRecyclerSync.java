/*
 * Keeps a horizontal RecyclerView scrolled in step with a ViewPager. The owner forwards the
 * pager's onPageScrolled and onPageScrollStateChanged callbacks here and calls onPageTargeted when
 * a page is picked directly. onPageScrolled first undoes any manual drag of the recycler. During a
 * targeted switch, it moves the recycler from startOffset toward centering the current item.
 * Otherwise it measures, at each page change, how far the recycler must move and scrolls by that
 * amount times positionOffset.
 */
package ui.widget;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lqr.picker.widget.HorizontalRecyclerView;

import androidx.annotation.NonNull;

/**
 * 同步viewpager-recyclerview的滚动
 */
public class PagerRecyclerSync {
    public ViewPager viewPager;
    public HorizontalRecyclerView recyclerView;
    public int lastPage = 0;
    //recycler的需要横向滚动的距离
    public int scrollOffset = 0;
    public int centerOffset = 0;
    public int nextOffset = 0;
    public int baseScrollX = 0;
    public int startOffset = 0;
    public int pendingScrollBy = 0;
    /**
     * 滑动由viewpager引起
     */
    public boolean programmaticScroll = false;
    public boolean hasPendingScroll = false;
    /**
     * 点击page时再进行滚动
     */
    public boolean awaitingPageSelect = false;
    /**
     * 点击时切换到的目标page
     */
    public int targetPage = 0;
    /**
     * 切换结束后，下次滚动时校正recycler的位置
     */
    public boolean restorePending = false;
    public int savedPage = -1;

    public PagerRecyclerSync(final ViewPager viewPager, final HorizontalRecyclerView recyclerView) {
        this.viewPager = viewPager;
        this.recyclerView = recyclerView;
        registerScrollListener();
    }

    public final void registerScrollListener() {
        // 监听Recycler Scroll事件 动态计算出Recycler需要滚动的距离
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // programmaticScroll is set only around this class's own scroll calls, so only
                // other scrolls, such as a user drag, are summed here, negated, ready to be
                // reversed.
                if (!programmaticScroll) {
                    hasPendingScroll = true;
                    pendingScrollBy -= dx;
                }
            }
        });
    }

    /**
     * Drops any recorded manual drag so it is not reversed during the switch, and enters the
     * targeted mode until the pager goes idle.
     */
    public void onPageTargeted(int position) {
        hasPendingScroll = false;
        pendingScrollBy = 0;
        awaitingPageSelect = true;
        targetPage = position;
    }

    public void onPageScrollStateChanged(int state) {
        // On idle a targeted switch ends: its page is saved for one correction in normal mode, and
        // both offsets are zeroed so the next switch measures them again.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (awaitingPageSelect) {
                savedPage = viewPager.getCurrentItem();
                restorePending = true;
            }
            awaitingPageSelect = false;
            centerOffset = 0;
            startOffset = 0;
        }
    }

    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        // Half the recycler's width, which is the x of its center; a width of 720 px gives 360.
        int viewPagerWitdh = (int) (1.0f * recyclerView.getWidth() / 2);

        if (hasPendingScroll && pendingScrollBy != 0) {
            // 由RecyclerView滚动引起viewpager变化,当前过程不视为由viewpager引起
            recyclerView.stopScroll();
            programmaticScroll = true;
            // Scrolling by the negated sum of the drag's dx values returns the recycler to where
            // it was before the drag; for example, drags of 30 and 20 px give -50.
            recyclerView.scrollBy(pendingScrollBy, 0);
            programmaticScroll = false;
            hasPendingScroll = false;
            pendingScrollBy = 0;
            return;
        }

        if (awaitingPageSelect) {
            if (position == viewPager.getCurrentItem() - 1 || position == viewPager.getCurrentItem()) {
                RecyclerView.ViewHolder targetViewHolder
                        = recyclerView.findViewHolderForAdapterPosition(viewPager.getCurrentItem());
                if (targetViewHolder != null) {
                    if (centerOffset == 0) {
                        // The distance that brings the current item's center to the recycler's
                        // center: left 500, width 100 and half width 300 give 250. It is measured
                        // once per switch, while it is still 0.
                        centerOffset = (int) (targetViewHolder.itemView.getLeft()
                                + 1.0f * targetViewHolder.itemView.getWidth() / 2 - viewPagerWitdh);
                    }
                    if (startOffset == 0) {
                        startOffset = recyclerView.getOffsetX();
                    }

                    if (positionOffset != 0) {
                        programmaticScroll = true;
                        // With startOffset 100 and centerOffset 250 at positionOffset 0.4, this
                        // branch scrolls to 0 and the other to -50; each reaches startOffset -
                        // centerOffset at one end of the swipe.
                        if (targetPage < viewPager.getCurrentItem()) {
                            recyclerView.scrollTo((int) (startOffset - centerOffset * positionOffset), 0);
                        } else {
                            recyclerView.scrollTo((int) (startOffset - centerOffset * (1 - positionOffset)), 0);
                        }
                        programmaticScroll = false;
                    }
                }
            }
            lastPage = position;
            return;
        }

        RecyclerView.ViewHolder curViewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        if (curViewHolder != null) {
            int curHalfWidth = (int) (curViewHolder.itemView.getWidth() * 1.0f / 2);
            int curLeft = curViewHolder.itemView.getLeft();

            recyclerView.getSpace_horizontal();
            RecyclerView.ViewHolder nextViewHolder =
                    recyclerView.findViewHolderForAdapterPosition(position + 1);

            if (position == 0) {
                scrollOffset = 0;
                baseScrollX = 0;
                if (nextViewHolder != null) {
                    nextOffset = (int) (curHalfWidth + recyclerView.getSpace_horizontal()
                            + 1.0f * nextViewHolder.itemView.getWidth() / 2);
                }
            } else if (lastPage < position) {
                // 向左滑动
                if (nextViewHolder != null) {
                    scrollOffset = (int) (nextViewHolder.itemView.getLeft()
                            + 1.0f * nextViewHolder.itemView.getWidth() / 2 - viewPagerWitdh);
                    // Clamped to 0, which skips the scroll below, when the next item's center
                    // already lies left of the recycler's center.
                    if (scrollOffset < 0) {
                        scrollOffset = 0;
                    }
                    baseScrollX = recyclerView.getOffsetX();
                    nextOffset = (int) (curHalfWidth + recyclerView.getSpace_horizontal()
                            + 1.0f * nextViewHolder.itemView.getWidth() / 2);
                }
            } else if (lastPage > position) {
                // 向右滑动
                scrollOffset = curLeft + curHalfWidth - viewPagerWitdh;
                if (scrollOffset > 0) {
                    scrollOffset = 0;
                }
                baseScrollX = recyclerView.getOffsetX();
                if (nextViewHolder != null) {
                    nextOffset = (int) (curHalfWidth + 1.0f * nextViewHolder.itemView.getWidth() / 2);
                }
            } else if (restorePending) {
                // 切换结束后停在目标page，重新计算recycler需要滚动的距离
                if (position == savedPage && nextViewHolder != null) {
                    scrollOffset = (int) (nextViewHolder.itemView.getLeft()
                            + 1.0f * nextViewHolder.itemView.getWidth() / 2 - viewPagerWitdh);
                    baseScrollX = recyclerView.getOffsetX();
                    nextOffset = (int) (curHalfWidth + 1.0f * nextViewHolder.itemView.getWidth() / 2);
                }
                restorePending = false;
            }

            // Runs only when position equals the previous call's, so the call that detects a page
            // change only measures. A scrollOffset of 200 from baseScrollX 0 at positionOffset 0.5
            // gives -100; one of -200 at 0.25 gives 200 × 0.75 = 150.
            if (scrollOffset != 0 && positionOffset != 0 && lastPage == position) {
                programmaticScroll = true;
                if (scrollOffset > 0) {
                    recyclerView.scrollTo((int) (baseScrollX - scrollOffset * positionOffset), 0);
                } else {
                    recyclerView.scrollTo((int) (baseScrollX - scrollOffset * (1 - positionOffset)), 0);
                }
                programmaticScroll = false;
            }
        } else if (curViewHolder == null) {
            // If the item is not laid out, it is brought into view so that a later call can find
            // its view holder.
            recyclerView.scrollToPosition(position);
            recyclerView.findViewHolderForAdapterPosition(position);
        }

        lastPage = position;
    }
}

/*
 * Declares the callbacks a page-and-item view reports on: dragging, scrolling, visibility, focus,
 * page selection and sliding open or closed. It adds these to the dismissal, selection and layout
 * callbacks it inherits, and an implementer must supply every one.
 */
package app.refresh.listener;

import app.refresh.RefreshItem;
import app.refresh.RefreshPage;

/**
 * 视图变化接口
 */
public interface ItemStateListener extends BaseListener, LayoutListener {
    void onDrag(RefreshPage view, boolean collapsed);

    void onScroll(RefreshItem menu, int position, int fraction);

    void onScrollEnd(RefreshPage refreshPage, int position, int fraction);

    void onVisibility(RefreshItem menu, boolean inside);

    void onFocusChanged(RefreshItem menu, int position, int fraction);

    void onPageSelected(RefreshPage view, int position, int fraction);

    void onSlideOpen(RefreshItem menu, boolean left, float ratio, int position, int fraction, int offset);

    void onSlideClose(RefreshPage view, boolean left, float ratio, int position, int fraction, int offset);
}

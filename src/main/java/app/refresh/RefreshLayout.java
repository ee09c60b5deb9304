/*
 * Adds PageListener setters over SmartRefreshLayout. All three names end in setPageListener, which
 * wraps the listener in an OnRefreshListener.
 */
package app.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.refresh.listener.PageListener;

/**
 * The app's pull-to-refresh layout: SmartRefreshLayout under the names the screens call.
 * A pull, or autoRefresh(), calls the page listener with this layout.
 */
public class RefreshLayout extends SmartRefreshLayout {

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setPageListener(final PageListener listener) {
        // The library passes its own layout to the refresh listener, but the page listener is
        // given this layout instead.
        OnRefreshListener refreshListener = layout -> listener.onDismissed(RefreshLayout.this);
        // This replaces any earlier listener, so addPageListener does not add a second one.
        super.setOnRefreshListener(refreshListener);
        return this;
    }

    public RefreshLayout addPageListener(PageListener listener) {
        return setPageListener(listener);
    }

    /**
     * An overload taking PageListener; the library's own setOnRefreshListener(OnRefreshListener)
     * is still there.
     */
    public RefreshLayout setOnRefreshListener(PageListener listener) {
        return setPageListener(listener);
    }
}

package app.refresh.listener;

import annotation.NonNull;
import annotation.VisibilityScope;

import app.core.types.LayoutSpec;
import app.refresh.RefreshLayout;

/**
 * 布局回调接口
 */
public interface LayoutListener {
    /**
     * Visible to library, library group and subclasses only. It receives the width and height
     * specs of the layout.
     */
    @VisibilityScope({
            VisibilityScope.Scope.LIBRARY, VisibilityScope.Scope.LIBRARY_GROUP, VisibilityScope.Scope.SUBCLASSES})
    void onLayout(@NonNull RefreshLayout refresh, @NonNull LayoutSpec width, @NonNull LayoutSpec height);
}

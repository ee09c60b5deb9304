/*
 * Declares one layout callback that receives a RefreshLayout and two RefreshState values named
 * width and height.
 */
package app.refresh.listener;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import app.refresh.RefreshLayout;

/**
 * 布局回调接口
 */
public interface LayoutListener {
    /**
     * The annotation limits callers to the library, its group and subclasses.
     */
    @RestrictTo({
            RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onLayout(@NonNull RefreshLayout refresh, @NonNull RefreshState width, @NonNull RefreshState height);
}

/*
 * Declares one callback that receives a non-null RefreshLayout.
 */
package app.refresh.listener;

import androidx.annotation.NonNull;

import app.refresh.RefreshLayout;

/**
 * 关闭回调接口
 */
public interface PageListener {
    void onDismissed(@NonNull RefreshLayout refresh);
}

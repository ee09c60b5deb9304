/*
 * Declares one callback that receives a non-null RefreshLayout.
 */
package app.refresh.listener;

import androidx.annotation.NonNull;

import app.refresh.RefreshLayout;

/**
 * 点开回调接口
 */
public interface SelectionListener {
    void onSelected(@NonNull RefreshLayout refresh);
}

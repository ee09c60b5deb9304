/*
 * Declares one callback that receives a non-null Context and RefreshLayout and returns nothing.
 */
package app.refresh.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import app.refresh.RefreshLayout;

//弹出回调接口
public interface PopupListener {

    void onShow(@NonNull Context context, @NonNull RefreshLayout refresh);
}

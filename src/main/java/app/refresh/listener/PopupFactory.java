/*
 * Builds a non-null RefreshPage from a Context and a RefreshLayout, both of which are non-null.
 */
package app.refresh.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import app.refresh.RefreshLayout;
import app.refresh.RefreshPage;

//弹窗创建接口
public interface PopupFactory {

    @NonNull
    RefreshPage createSheet(@NonNull Context context, @NonNull RefreshLayout refresh);
}

/*
 * Builds a non-null RefreshItem from a Context and a RefreshLayout, both of which are non-null.
 */
package app.refresh.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import app.refresh.RefreshItem;
import app.refresh.RefreshLayout;

//条目创建接口
public interface ViewFactory {

    @NonNull RefreshItem createMenu(@NonNull Context context, @NonNull RefreshLayout refresh);
}

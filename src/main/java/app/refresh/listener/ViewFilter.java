/*
 * Declares two separate tests on a View: one that accepts it and one that rejects it.
 */
package app.refresh.listener;

import android.view.View;

/**
 * 视图筛选接口
 */
public interface ViewFilter {

    boolean accept(View target);

    boolean reject(View target);
}

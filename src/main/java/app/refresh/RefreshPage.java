package app.refresh;

import com.scwang.smart.refresh.layout.api.RefreshFooter;

/**
 * The load-more footer as the app's refresh listeners name it.
 */
public interface RefreshPage extends RefreshFooter {
}

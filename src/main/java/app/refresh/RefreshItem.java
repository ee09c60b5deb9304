package app.refresh;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

/**
 * The refresh header as the app's refresh listeners name it.
 */
public interface RefreshItem extends RefreshHeader {
}

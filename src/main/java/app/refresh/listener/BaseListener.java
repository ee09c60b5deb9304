package app.refresh.listener;

/**
 * 综合接口
 */
public interface BaseListener extends PageListener, SelectionListener {
}

package http;

import listener.ProgressListener;

/**
 * A callback that also hears how many bytes of the response have been read
 * (onProgress(total, current, isOver), called on the network thread).
 */
public abstract class ProgressHttpCallback<T> extends HttpCallback<T> implements ProgressListener {
}

package app.request;

/**
 * A listener a request may carry (RequestConfig.listener); no request sets one.
 */
public interface RequestListener {
}

package app.cache;

/**
 * A custom response cache a request may carry (RequestConfig.responseCache); no request sets one.
 */
public interface ResponseCache {
}

/*
 * Two abstract hooks receive the single outcome of a request, and transform lets a subclass add
 * operators to the stream that RetrofitClient.subscribe then delivers to those hooks.
 */
package http;

import io.reactivex.Observable;

/**
 * Receives the result of one request on the main thread (RetrofitClient.subscribe).
 */
public abstract class HttpCallback<T> {

    public abstract void onSuccess(T t);

    public abstract void onError(Throwable e);

    /**
     * Lets a callback reshape the response stream before it is delivered (e.g. map the result to
     * another type); runs on the io side, before the switch to the main thread. By default the
     * stream is unchanged.
     */
    public Observable transform(Observable observable) {
        return observable;
    }
}

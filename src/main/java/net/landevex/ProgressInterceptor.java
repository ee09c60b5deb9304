/*
 * Wraps every response body in a ProgressResponseBody bound to progressListener, so the listener
 * can follow how the body is read. Requests pass through unchanged, and the wrapping happens only
 * after the response headers have arrived.
 */
package net.landevex;

import java.io.IOException;

import listener.ProgressListener;

import progress.ProgressResponseBody;

import okhttp3.Response;
import okhttp3.Interceptor;

/**
 * 进度监听
 */
public class ProgressInterceptor implements Interceptor {

    public ProgressListener progressListener;

    public ProgressInterceptor(ProgressListener listener) {
        this.progressListener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        return originalResponse.newBuilder().body(new ProgressResponseBody
                (originalResponse.body(), progressListener)).build();
    }
}

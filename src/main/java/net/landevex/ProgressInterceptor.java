package net.landevex;

import java.io.IOException;

import listener.ProgressListener;

import progress.ProgressResponseBody;

import ue.i0_2;
import ue.z_2;

/**
 * 进度监听
 */
public class ProgressInterceptor implements z_2 {

    public ProgressListener progressListener;

    public ProgressInterceptor(ProgressListener listener) {
        this.progressListener = listener;
    }

    @Override
    public i0_2 intercept(a_2 chain) throws IOException {
        i0_2 originalResponse = chain.proceed(chain.request());
        // Only the body is replaced, with a ProgressResponseBody wrapping the original body and
        // the listener. The request is passed on unchanged.
        return originalResponse.p0().b(new ProgressResponseBody
                (originalResponse.x(), progressListener)).c();
    }
}

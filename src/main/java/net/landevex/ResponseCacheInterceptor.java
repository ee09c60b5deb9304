package net.landevex;

import java.io.IOException;
import java.nio.charset.Charset;

import app.download.FileInfo;

import cache.ResponseCacheDao;

import ue.a0_2;
import ue.g0_2;
import ue.i0_2;
import ue.j0_2;
import ue.z_2;

import xe.j_2;
import xe.l_2;

/**
 * 缓存response
 */
public class ResponseCacheInterceptor implements z_2 {
    public ResponseCacheDao cacheStore;

    public boolean cacheEnabled;
    public String url;

    public ResponseCacheInterceptor(boolean enabled, String url) {
        this.url = url;
        this.cacheEnabled = enabled;
        // cacheStore exists only when caching is enabled, matching the check in intercept.
        if (enabled) this.cacheStore = ResponseCacheDao.getInstance();
    }

    @Override
    public i0_2 intercept(a_2 chain) throws IOException {
        g0_2 request = chain.request();
        i0_2 response = chain.proceed(request);
        if (cacheEnabled) {
            j0_2 body = response.x();

            l_2 source = body.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            j_2 buffer = source.g();

            // The platform charset is used unless the content type supplies one.
            Charset charset = Charset.defaultCharset();
            a0_2 contentType = body.contentType();
            if (contentType != null) {
                charset = contentType.d(charset);
            }
            // Decoding a clone leaves the buffered bytes in place for whoever reads the response
            // next.
            String bodyString = buffer.clone().Y(charset);

            // Entries are keyed by the url given at construction, not by the request, so every
            // response through one instance lands in the same entry.
            FileInfo fileInfo = cacheStore.query(url);
            long time = System.currentTimeMillis();
            if (fileInfo == null) {
                fileInfo = new FileInfo(url, bodyString, time);
                cacheStore.insert(fileInfo);
            } else {
                fileInfo.setUrl(bodyString);
                fileInfo.setSize(time);
                cacheStore.update(fileInfo);
            }
        }
        return response;
    }
}

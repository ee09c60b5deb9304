/*
 * When cacheEnabled is true, saves the text of each response through ResponseCacheDao under the
 * url given at construction, not the request's own URL. It inserts a FileInfo the first time and
 * updates the stored one afterwards. The body is buffered whole and read from a copy, so the
 * response passed back still carries its full body.
 */
package net.landevex;

import java.io.IOException;
import java.nio.charset.Charset;

import app.download.FileInfo;

import cache.ResponseCacheDao;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Interceptor;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 缓存response
 */
public class ResponseCacheInterceptor implements Interceptor {
    public ResponseCacheDao cacheStore;

    public boolean cacheEnabled;
    public String url;

    public ResponseCacheInterceptor(boolean enabled, String url) {
        this.url = url;
        this.cacheEnabled = enabled;
        // The DAO is fetched only when enabled, and intercept reads it only under the same flag.
        if (enabled) this.cacheStore = ResponseCacheDao.getInstance();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (cacheEnabled) {
            ResponseBody body = response.body();

            BufferedSource source = body.source();
            // Loads the whole body into memory, however large, before it is read.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.getBuffer();

            Charset charset = Charset.defaultCharset();
            MediaType contentType = body.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            // Reading a clone leaves the source buffer intact for whoever consumes the response.
            String bodyString = buffer.clone().readString(charset);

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

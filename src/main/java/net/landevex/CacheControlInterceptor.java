/*
 * When cacheEnabled is true, makes OkHttp answer from its cache while offline and rewrites each
 * response's Cache-Control header. When online the header becomes public with max-age 60 seconds;
 * when offline it becomes only-if-cached with a max-stale of six hours. Connectivity is checked
 * once before and once after proceeding, so the rewrite follows the state when the response
 * arrives. When disabled, the request passes through unchanged.
 */
package net.landevex;

import app.network.UrlUtils;

import config.HttpConfig;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

/**
 * 请求缓存控制
 */
public class CacheControlInterceptor implements Interceptor {

    public boolean cacheEnabled;

    public CacheControlInterceptor(boolean enabled) {
        this.cacheEnabled = enabled;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!cacheEnabled) return chain.proceed(request);

        //无网络使用缓存
        if (!UrlUtils.isNetworkConnected(HttpConfig.getContext())) {
            // FORCE_CACHE makes OkHttp serve only from its cache; with nothing cached it answers
            // 504 instead of using the network.
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }

        Response response = chain.proceed(request);

        if (UrlUtils.isNetworkConnected(HttpConfig.getContext())) {
            //有网络设置超时为1分钟
            response = response.newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "public, max-age=" + 60)
                    .build();
        } else {
            //无网络设置超时为6小时
            int maxStale = 60 * 60 * 6;
            response = response.newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .build();
        }
        return response;
    }
}

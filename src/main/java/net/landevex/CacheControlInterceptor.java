package net.landevex;

import app.network.UrlUtils;

import config.HttpConfig;

import java.io.IOException;

import ue.f_2;
import ue.g0_2;
import ue.i0_2;
import ue.z_2;

/**
 * 请求缓存控制
 */
public class CacheControlInterceptor implements z_2 {

    public boolean cacheEnabled;

    public CacheControlInterceptor(boolean enabled) {
        this.cacheEnabled = enabled;
    }

    @Override
    public i0_2 intercept(a_2 chain) throws IOException {
        g0_2 request = chain.request();
        // With caching off, the request and response pass through untouched.
        if (!cacheEnabled) return chain.proceed(request);

        //无网络使用缓存
        if (!UrlUtils.isNetworkConnected(HttpConfig.getContext())) {
            request = request.o()
                    .c(f_2.p)
                    .b();
        }

        i0_2 response = chain.proceed(request);

        // Connectivity is checked again here, so a change mid-request decides which header is
        // written.
        if (UrlUtils.isNetworkConnected(HttpConfig.getContext())) {
            //有网络设置超时为1分钟
            response = response.p0()
                    .C("Pragma")
                    .C("Cache-Control")
                    .u("Cache-Control", "public, max-age=" + 60)
                    .c();
        } else {
            //无网络设置超时为6小时
            int maxStale = 60 * 60 * 6;
            response = response.p0()
                    .C("Pragma")
                    .C("Cache-Control")
                    .u("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .c();
        }
        return response;
    }
}

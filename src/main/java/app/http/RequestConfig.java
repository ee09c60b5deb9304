/*
 * Holds the settings for one HTTP request: timeouts, retry policy, cache options, a download file
 * name and folder, a listener, a result callback and a progress dialog. The callback and the
 * response cache are kept only through SoftReference, so the garbage collector may clear them when
 * memory is low, and readers must check get() for null before use. The fields are public and the
 * setters only assign, so any value can be changed directly before the request reads it.
 * getResolvedKey gives the cache key: the explicit cacheKey if one is set, otherwise baseUrl
 * followed by keySuffix.
 */
package app.http;

import android.app.ProgressDialog;
import android.text.TextUtils;

import app.cache.ResponseCache;
import http.HttpCallback;
import config.HttpConfig;
import app.request.RequestListener;

import java.lang.ref.SoftReference;

public class RequestConfig<T> {
    public int connectTimeout = 10; // 连接超时
    public int readTimeout = 10;    // 读取超时
    public int writeTimeout = 10;   // 写入超时
    public int retryCount = 2;      // 默认重试次数
    public long cacheMaxAge = 100;
    public long cacheInterval = 10;

    public boolean retryEnabled = true; // 默认开启重试策略

    public SoftReference<ResponseCache> responseCache;
    public boolean forceRefresh;

    public String baseUrl = "/";

    /**
     * Empty by default, so without a suffix the resolved key is just baseUrl.
     */
    public String keySuffix = "";
    //缓存分钟数
    public int cacheMinutes = 60;
    /**
     * 2592000 seconds is 30 × 24 × 3600, or 30 days. This field is separate from cacheMinutes, and
     * neither setter converts one value into the other.
     */
    public int cacheSeconds = 2592000;

    /**
     * useCache and cacheEnabled are two separate flags, both false by default, each with its own
     * setter and getter.
     */
    public boolean useCache;
    public boolean cacheEnabled;
    public String cacheKey;
    public String fileName;
    public String dirPath;
    public RequestListener listener;
    /**
     * Wrapped in a SoftReference so the config does not keep the callback alive by itself.
     */
    public SoftReference<HttpCallback<T>> dataRef;
    public ProgressDialog progressDialog;


    public void setReadTimeout(int timeout) {
        this.readTimeout = timeout;
    }

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public void setCacheMaxAge(long cacheMaxAge) {
        this.cacheMaxAge = cacheMaxAge;
    }

    public void setCacheInterval(long cacheInterval) {
        this.cacheInterval = cacheInterval;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setRetryEnabled(boolean retryEnabled) {
        this.retryEnabled = retryEnabled;
    }

    public void setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setCacheEnabled(boolean enabled) {
        this.cacheEnabled = enabled;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setCacheMinutes(int minutes) {
        this.cacheMinutes = minutes;
    }

    public void setCacheSeconds(int seconds) {
        this.cacheSeconds = seconds;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    public void setListener(RequestListener listener) {

        this.listener = listener;
    }

    public void setDataRef(HttpCallback<T> dataRef) {
        // A new SoftReference is made on every call. Passing null still leaves a non-null
        // reference whose get() returns null.
        this.dataRef = new SoftReference<>(dataRef);
    }

    /**
     * TextUtils.isEmpty treats a null cacheKey and an empty one alike. For example, with no
     * cacheKey, baseUrl "api/" and keySuffix "user", the key is "api/user". With cacheKey "home",
     * the key is "home" whatever the base and suffix are.
     */
    public String getResolvedKey() {
        if (TextUtils.isEmpty(getCacheKey())) {
            return getBaseUrl() + getKeySuffix();
        }
        return getCacheKey();
    }

    /**
     * Both constructors replace the "/" default with HttpConfig.getBaseUrl(). Only this one sets
     * responseCache; with the other, getResponseCache returns null until setResponseCache is
     * called.
     */
    public RequestConfig(HttpCallback<T> dataRef, ResponseCache responseCache) {
        this.baseUrl = HttpConfig.getBaseUrl();
        setDataRef(dataRef);
        setResponseCache(responseCache);
    }

    public RequestConfig(HttpCallback<T> dataRef) {
        this.baseUrl = HttpConfig.getBaseUrl();
        setDataRef(dataRef);
    }

    public void setKeySuffix(String keySuffix) {
        this.keySuffix = keySuffix;
    }

    public String getBaseUrl() {
        return baseUrl;
    }


    public String getCacheKey() {
        return cacheKey;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getCacheMinutes() {
        return cacheMinutes;
    }

    public int getCacheSeconds() {
        return cacheSeconds;
    }

    public String getFileName() {
        return fileName;
    }

    public String getDirPath() {
        return dirPath;
    }

    public RequestListener getListener() {
        return listener;
    }

    public SoftReference<HttpCallback<T>> getDataRef() {
        return dataRef;
    }

    public String getKeySuffix() {
        return keySuffix;
    }

    public void setProgressDialog(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    /**
     * True only when fileName is neither null nor empty. hasDirPath applies the same test to
     * dirPath.
     */
    public boolean hasFileName() {
        return !TextUtils.isEmpty(fileName);
    }

    public boolean hasDirPath() {
        return !TextUtils.isEmpty(dirPath);
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public long getCacheMaxAge() {
        return cacheMaxAge;
    }

    public long getCacheInterval() {
        return cacheInterval;
    }

    /**
     * Returns the reference wrapper itself, which stays null until setResponseCache has run at
     * least once.
     */
    public SoftReference<ResponseCache> getResponseCache() {
        return responseCache;
    }

    public void setResponseCache(ResponseCache customResponseCache) {
        // As with setDataRef, each call makes a new SoftReference, so a cache passed here can be
        // collected once nothing else holds it.
        this.responseCache = new SoftReference<>(customResponseCache);
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public boolean isRetryEnabled() {
        return retryEnabled;
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }

    public boolean isUseCache() {
        return useCache;
    }

}

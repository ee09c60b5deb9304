/*
 * Turns one RequestConfig into a Retrofit on a per-request OkHttp client and then runs that
 * request's Observable. getRetrofit picks the timeouts and interceptors from the config, and
 * subscribe reads the callback from the same config, so both calls need the config the request was
 * built from. Gson parses bodies, and the RxJava2 adapter makes service methods return
 * Observables.
 */
package http;

import app.http.RequestConfig;
import app.network2.RetryWithDelay;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import net.landevex.CacheControlInterceptor;
import net.landevex.EncryptionInterceptor;
import net.landevex.ProgressInterceptor;
import net.landevex.ResponseCacheInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit of one request from its RequestConfig and runs the call.
 */
public class RetrofitClient {

    public static RetrofitClient instance;

    /**
     * Every request's client derives from this one, so they share its connections and threads.
     */
    public final OkHttpClient baseClient = new OkHttpClient();

    /**
     * Lazy singleton; synchronized so two threads asking at once still get one instance.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) instance = new RetrofitClient();
        return instance;
    }

    /**
     * The config's timeouts (seconds); body encryption with the RSA key the config carries in
     * dirPath; the progress interceptor for a ProgressHttpCallback; the cache interceptors when
     * their flags are set.
     */
    public Retrofit getRetrofit(RequestConfig config) {
        // newBuilder changes only this copy, so the timeouts and interceptors added below never
        // reach other requests.
        OkHttpClient.Builder builder = baseClient.newBuilder()
                .connectTimeout(config.getConnectTimeout(), TimeUnit.SECONDS)
                .readTimeout(config.getReadTimeout(), TimeUnit.SECONDS)
                .writeTimeout(config.getWriteTimeout(), TimeUnit.SECONDS);
        if (config.hasDirPath()) {
            // Application interceptors run in the order added, so this one sees the request first
            // and the response last, outside progress and response caching.
            builder.addInterceptor(new EncryptionInterceptor(config.getDirPath()));
        }
        // The soft reference may already be cleared, in which case no progress interceptor is
        // added.
        Object callback = config.getDataRef() == null ? null : config.getDataRef().get();
        if (callback instanceof ProgressHttpCallback) {
            builder.addInterceptor(new ProgressInterceptor((ProgressHttpCallback) callback));
        }
        if (config.isCacheEnabled()) {
            // As a network interceptor it runs only when the request goes to the network, after
            // all the application interceptors.
            builder.addNetworkInterceptor(new CacheControlInterceptor(true));
        }
        if (config.isUseCache()) {
            builder.addInterceptor(new ResponseCacheInterceptor(true, config.getResolvedKey()));
        }
        return new Retrofit.Builder()
                .baseUrl(config.getBaseUrl())
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Runs the call on the io thread (retried after 3 s, 6 s... when the config allows), lets the
     * callback reshape the stream, and delivers onSuccess / onError on the main thread. The
     * callback is taken from the config's soft reference once, here, and held until then.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void subscribe(RequestConfig config, Observable observable) {
        final HttpCallback<Object> callback = config.getDataRef() == null
                ? null : (HttpCallback<Object>) config.getDataRef().get();
        // With no callback nothing subscribes, and since a Retrofit Observable is cold, the
        // request is never sent.
        if (callback == null) return;
        Observable<Object> call = observable.subscribeOn(Schedulers.io());
        if (config.isRetryEnabled()) {
            // subscribeOn comes first, so every retried subscription also runs on the io
            // scheduler.
            call = call.retryWhen(new RetryWithDelay(config.getRetryCount(), 3000));
        }
        // transform wraps the retried stream, so its operators see only the final outcome and
        // still run before the switch to the main thread.
        call = callback.transform(call);
        call.observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, callback::onError);
    }
}

/*
 * Encrypts the bodies of requests sent to the configured base URL. The body text is encrypted with
 * a fresh random AES key, that key is encrypted with the RSA publicKey, and the body is replaced
 * by a JSON object holding aesKey and data. Requests to other hosts, multipart bodies and requests
 * without a body are sent unchanged. GET and DELETE take a separate branch that works on the query
 * instead of the body. A failure while encrypting a body aborts the call with an IOException,
 * while a failure in the query branch is only logged.
 */
package net.landevex;

import com.google.gson.Gson;

import app.network.AesUtil;
import app.network.HttpLogger;
import app.network.RandomStrings;
import app.network.RsaUtil;

import config.HttpConfig;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import okio.Buffer;

/**
 * 加密
 */
public class EncryptionInterceptor implements Interceptor {
    public String publicKey;

    public EncryptionInterceptor(String publicKey) {
        this.publicKey = publicKey;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Charset UTF8 = Charset.forName("UTF-8");

        // Lowercased and trimmed so the comparisons with "get", "delete" and "put" below match any
        // casing.
        String method = request.method().toLowerCase().trim();
        HttpUrl urlObj = request.url();

        // Holds only the scheme and host, without port or path, so a base URL with any port or
        // path on the same host passes the prefix test below.
        String hostPort = urlObj.scheme() + "://"
                + urlObj.host().trim();

        //请求地址不是baseUrl时不加密
        if (!HttpConfig.getBaseUrl().startsWith(hostPort)) {
            return chain.proceed(request);
        }

        if (method.equals("get") || method.equals("delete")) {
            //获取、删除请求query加密
            if (urlObj.query() != null) {
                try {
                    request.url().query();
                    request = request.newBuilder().url("$apiPath?param=$encryptqueryparamNames").
                            build();
                } catch (Exception e) {
                    HttpLogger.error("加密异常====》" + e.getMessage());
                }
            }

        } else {
            RequestBody body = request.body();
            if (body != null) {
                //表单数据加密
                MediaType contentType = body.contentType();
                if (contentType != null) {
                    // The body is read with the charset named by its content type, or UTF-8 if it
                    // names none.
                    UTF8 = contentType.charset(UTF8);
                    if (contentType.type().toLowerCase().equals("multipart")) {
                        return chain.proceed(request);
                    }
                }
                try {
                    Buffer buffer = new Buffer();
                    body.writeTo(buffer);
                    // The body text is trimmed. It is JSON, so it is encrypted as written
                    // (URL-decoding it turned "+" into a space and failed on a lone "%").
                    String charset = buffer.readString(UTF8).trim();
                    String input = charset;

                    // A new key is drawn for each request, so every body is encrypted under its
                    // own AES key.
                    String key = RandomStrings.randomKey();
                    String encryptData = AesUtil.encrypt(key, input);
                    // 加密AES密钥
                    String aesKey = RsaUtil.encryptByPublicKey(publicKey, key);

                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("aesKey", aesKey);
                    hashMap.put("data", encryptData);

                    Gson converter = new Gson();
                    // The new body keeps the original content type, which is null if the original
                    // had none.
                    RequestBody newRequestBody = RequestBody.create(
                            converter.toJson(hashMap), contentType);

                    //重建Request
                    Request.Builder builder = request.newBuilder();
                    if (method.equals("put")) {
                        builder.put(newRequestBody);
                    } else {
                        builder.method(request.method(), newRequestBody);
                    }

                    request = builder.build();
                } catch (Exception e) {
                    HttpLogger.error("加密异常====》" + e.getMessage());
                    // Rethrowing instead of proceeding stops the call, so the body is never sent
                    // unencrypted when encryption fails.
                    throw new IOException("加密异常", e);
                }
            }
        }

        return chain.proceed(request);
    }
}

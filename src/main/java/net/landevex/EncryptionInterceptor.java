package net.landevex;

import b8.f_2;

import app.network.AesUtil;
import app.network.HttpLogger;
import app.network.RandomStrings;
import app.network.RsaUtil;

import config.HttpConfig;

import f.m0_2;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import ue.a0_2;
import ue.g0_2;
import ue.h0_2;
import ue.i0_2;
import ue.y_2;
import ue.z_2;

import xe.j_2;

/**
 * 加密
 */
public class EncryptionInterceptor implements z_2 {
    public String publicKey;

    public EncryptionInterceptor(String publicKey) {
        this.publicKey = publicKey;
    }

    @m0_2
    @Override
    public i0_2 intercept(@m0_2 a_2 chain) throws IOException {
        g0_2 request = chain.request();
        Charset UTF8 = Charset.forName("UTF-8");

        // The method is lowercased and trimmed before the comparisons below.
        String method = request.n().toLowerCase().trim();
        y_2 urlObj = request.u();

        String hostPort = urlObj.X() + "://"
                + urlObj.F().trim();

        //请求地址不是baseUrl时不加密
        if (!HttpConfig.getBaseUrl().startsWith(hostPort)) {
            return chain.proceed(request);
        }

        if (method.equals("get") || method.equals("delete")) {
            //获取、删除请求query加密
            if (urlObj.z() != null) {
                try {
                    request.u().z();
                    request = request.o().D("$apiPath?param=$encryptqueryparamNames").
                            b();
                } catch (Exception e) {
                    HttpLogger.error("加密异常====》" + e.getMessage());
                }
            }

        } else {
            h0_2 body = request.f();
            if (body != null) {
                //表单数据加密
                a0_2 contentType = body.contentType();
                if (contentType != null) {
                    // The content type's charset, if any, replaces UTF-8 for reading the body.
                    UTF8 = contentType.d(UTF8);
                    // Multipart bodies are sent unchanged.
                    if (contentType.l().toLowerCase().equals("multipart")) {
                        return chain.proceed(request);
                    }
                }
                try {
                    j_2 buffer = new j_2();
                    body.writeTo(buffer);
                    // The body text is trimmed and URL-decoded, so form data is encrypted in
                    // decoded form.
                    String charset = buffer.Y(UTF8).trim();
                    String input = URLDecoder.decode(charset, "utf-8");

                    // A fresh key encrypts the body on each request. Only the RSA-encrypted form
                    // of that key is sent, under aesKey, next to the data.
                    String key = RandomStrings.randomKey();
                    String encryptData = AesUtil.encrypt(key, input);
                    // 加密AES密钥
                    String aesKey = RsaUtil.encryptByPublicKey(publicKey, key);

                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("aesKey", aesKey);
                    hashMap.put("data", encryptData);

                    f_2 converter = new f_2();
                    // The new body keeps the original content type, which may be null.
                    h0_2 newRequestBody = h0_2.create(
                            converter.z(hashMap), contentType);

                    //重建Request
                    g0_2.a_2 builder = request.o();
                    // PUT takes a different builder call than other methods.
                    if (method.equals("put")) {
                        builder.s(newRequestBody);
                    } else {
                        builder.r(newRequestBody);
                    }

                    request = builder.b();
                } catch (Exception e) {
                    HttpLogger.error("加密异常====》" + e.getMessage());
                }
            }
        }

        return chain.proceed(request);
    }
}

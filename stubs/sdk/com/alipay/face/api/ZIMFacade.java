// Stand-in for the Aliyun face-verification SDK (com.alipay.face.api): no camera or identity
// service here, so verify() answers through the callback with a preset code (1000 = passed).
package com.alipay.face.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class ZIMFacade {

    private static int responseCode = 1000;

    ZIMFacade() {
    }

    /** Test hook: the code every following verify() answers with (1000 until changed). */
    public static void setResponseCode(int code) {
        responseCode = code;
    }

    public static void install(Context context) {
    }

    /** Device info as a small JSON string, sent to the backend with the certify request. */
    public static String getMetaInfos(Context context) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("deviceType", "android");
            meta.put("appName", context.getPackageName());
            meta.put("deviceModel", Build.MODEL);
            meta.put("osVersion", Build.VERSION.RELEASE);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return meta.toString();
    }

    public void setCustomUIConfig(int type, String config) {
    }

    /** Answers on the main thread, as the SDK does after its camera screen closes. */
    public void verify(String certifyId, boolean useMsgBox, Map<String, String> extParams, ZIMCallback callback) {
        // certifyId, useMsgBox and extParams are ignored and nothing is checked, so the result
        // depends only on setResponseCode.
        final ZIMResponse response = new ZIMResponse();
        response.code = responseCode;
        new Handler(Looper.getMainLooper()).post(() -> callback.response(response));
    }
}

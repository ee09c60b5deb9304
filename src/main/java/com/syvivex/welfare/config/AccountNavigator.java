/*
 * Ends a signed-in session and sends the user to the start or login screen. restartAsKickedOff and
 * handleUnauthorized both go through restartToSplash. restartToSplash first calls clearSession,
 * which wipes the in-memory session, the config preferences, and web storage and cookies. It then
 * starts SplashActivity as the root of a fresh task, with optional name and idCardNo extras, and
 * finishes the caller. goToLogin is separate: it opens LoginActivity over the current stack
 * without clearing anything.
 */
package com.syvivex.welfare.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import app.util.RequestCountStore;

import com.syvivex.welfare.ui.login.LoginActivity;
import com.syvivex.welfare.ui.other.SplashActivity;

/**
 * restartAsKickedOff: 踢下线（清 session + 跳启动页）
 */
public class AccountNavigator {

    // 跳转页面后清空之前所有的页面
    public static void restartToSplash(Activity activity, String name, String idCardNo, boolean isKickedOff) {
        // Clearing runs first, so the in-memory session is already empty when SplashActivity
        // starts.
        clearSession(activity);

        Intent intent = new Intent(activity, SplashActivity.class);
        intent.putExtra("isKickedOff", isKickedOff);
        if (name != null) intent.putExtra("name", name);
        if (idCardNo != null) intent.putExtra("idCardNo", idCardNo);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void clearSession(Activity activity) {
        // 清空全部数据
        UserSession.getInstance().clearAll();

        // 重置通知权限申请标记
        RequestCountStore.putBoolean2(
            activity, AppConfig.prefsNameSetting, AppConfig.PreferenceKeys.notificationRequestOnce, false
        );
        // Clears the config preferences, the file UIManager.init restores access_token, user_id
        // and auth_status from, so the next launch starts without the old session.
        RequestCountStore.clearPreferences(activity, AppConfig.prefsNameConfig);
        // 清 h5 缓存
        WebStorage.getInstance().deleteAllData();
        CookieManager.getInstance().removeAllCookies(null);
        // flush writes the cookie removal to storage instead of leaving it only in memory.
        CookieManager.getInstance().flush();
    }

    public static void goToLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("from_Tag", "to_login");
        context.startActivity(intent);
    }

    public static void restartAsKickedOff(Activity activity) {
        restartToSplash(activity, null, null, true);
    }

    /**
     * What a screen does on body code 401: the same as restartAsKickedOff.
     */
    public static void handleUnauthorized(Activity activity) {
        restartAsKickedOff(activity);
    }
}

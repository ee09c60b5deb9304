/*
 * Holds the app's constants: names, timeouts, base URLs, keys, page links, and the preference file
 * and key names. It also provides a helper that tests for https links and a pass-through to the
 * session singleton. Many of these values are consumed at start-up; for example, UIManager.init
 * passes appName, apiBaseUrl, dbName and dbVersion on to other components.
 */
package com.syvivex.welfare.config;

import android.text.TextUtils;

public class AppConfig {

    /**
     * Not final, so it can be reassigned. However, UIManager.init hands its current value to
     * AppContextHolder once, so a later reassignment does not change what was passed.
     */
    public static String appName = "WnWelfare";

    public static final String dbName = "wan_cun_welfare_db";
    public static final int dbVersion = 1;

    /**
     * Both values are in milliseconds: 2000L is two seconds and 3000L is three seconds.
     */
    public static final long splashDelayMs = 2000L;
    public static final long requestTimeoutMs = 3000L;

    public static final String buglyAppId = "YOUR_BUGLY_APP_ID";

    public static final String encryptedPayload = "uqDm1MhaKsnyVF/VRCGRc7kDgbdYYS5mJEHqEK1ljX+lceja2V2U72adcVSg8xKwtXUjkjTRuY6Ps60MughOqOvrEWBJeANqeU1PuJ+jxOgIJmZYoKmm9NScxv/lShqfEX+dDVN0/rcTquLga6TH79SZwGSjBOgYZvtmy6JJDNFPS+OAeWiUaNVpB/Lhnx9EjnFS5tx4jqIIc+ttAzdGDTFXeVI+T80pF4YNHKJGD/tOKRLSrsJIaDLcTUtg9TkyD9rC38sgD3NREBG7+uOlH6NrMEvsOuBNb+W68Dk3hOnJPH0yY1H/CA==";
    public static String apiBaseUrl = "https://charity.example/api/";
    /**
     * Reassigning this at runtime does not move the four page links further down, because they are
     * built by concatenation once, when the class initialises.
     */
    public static String h5BaseUrl = "https://charity-h5.example/";
    public static String basicAuthHeader = "Basic YXBwOmFwcF9zZWNyZXQ=";

    public static String rsaPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDXuJNnmbJl0usNoBkwAUVAmGBfpvFWhWBbD+PVzgXCmJuJYUFU/bj2DSe7A/LB87+yIi7sSsFmgDDAbDphhuJF1WNlWyWgUfvmevGsSlz+VM/AzEOfRZNLeDfYOPGHNWGb6ky1s1rWrHw40eLdWDZjv8ODgQ56BMN9eIeKotc3mQIDAQAB";
    public static String servicePhone = "13000000000";
    public static final String privacyPolicyUrl = "https://pages.example/html/privacy-policy.html";
    public static final String userAgreementUrl = "https://pages.example/html/service-terms.html";
    public static final String aboutUrl = "https://charity.example/about/app.html";
    public static final String volunteerDutiesUrl = "https://pages.example/html/volunteer-duties.html";
    public static final String volunteerRulesUrl = "https://pages.example/html/volunteer-rules.html";

    public static final int retryCount = 5;
    public static final int maxAttempts = 5;

    /**
     * config holds the session values that UIManager.init restores and
     * AccountNavigator.clearSession wipes. config_setting holds settings such as the agreement
     * flag and is not wiped on logout; only its notification flag is reset.
     */
    public static final String prefsNameConfig = "config";
    public static final String prefsNameSetting = "config_setting";

    public static final class PreferenceKeys {
        public static final String firstInstall = "firstInstall";
        public static final String agreeInfoGuid = "agree_info_guid";
        public static final String fontSizeSetting = "fontSize_setting";
        public static final String darkTheme = "darkTheme";
        public static final String notificationRequestOnce = "notification_request_once";
        // 验证码计数
        public static final String sendAuthCodeCount = "send_auth_code_count";
        public static final String sendAuthCodeCountLastTime = "send_auth_code_count_last_time";
        // 登录人脸认证计数
        public static final String loginFaceCount = "login_face_count";
        public static final String loginFaceCountLastTime = "login_face_count_last_time";
        // 注册人脸认证计数
        public static final String registerFaceCount = "register_face_count";
        public static final String registerFaceCountLastTime = "register_face_count_last_time";
    }

    public static final String bankPageUrl = h5BaseUrl + "#/pages/info/bank";
    public static final String applyFormUrl = h5BaseUrl + "#/pages/home/applyForm";
    public static final String activityUrl = h5BaseUrl + "#/pages/home/activity";
    public static final String rulePageUrl = h5BaseUrl + "#/pages/home/rulepage";

    public static boolean isHttpsUrl(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith("https://");
    }

    /**
     * The session (token, user and face state), which callers also reach under this name.
     */
    public static UserSession getInstance() {
        // Throws RuntimeException if called before UserSession.init, which UIManager.init
        // performs.
        return UserSession.getInstance();
    }
}

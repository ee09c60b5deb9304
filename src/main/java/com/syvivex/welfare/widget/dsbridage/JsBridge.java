/*
 * Connects a WebView page and native code in both directions. Each @JavascriptInterface method is
 * called by page script on a WebView background thread. It re-posts to the UI thread and forwards
 * a fixed integer code and event name to the listener. In the other direction, handlePageType
 * compares pageType with configured page URLs and pushes values into the page by calling the
 * global script functions getUserInfo and navigatorHeight. Events are dropped until setListener
 * supplies a listener.
 */
package com.syvivex.welfare.widget.dsbridage;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.lqr.picker.utils.DisplayUtils;
import com.lqr.picker.utils.LogUtils;
import com.syvivex.welfare.common.bean.UserInfo;
import com.syvivex.welfare.config.AppConfig;
import com.syvivex.welfare.config.UserSession;

import app.util.GsonFactory;

import executor.TaskExecutor;

import java.util.HashMap;
import java.util.Map;

public class JsBridge {

    public Activity activity;
    public WebView webView;
    public String pageType;
    public JsBridgeListener listener;

    public interface JsBridgeListener {
        void onEvent(int eventType, String eventData);
    }

    public JsBridge(Activity activity, WebView webView, String pageType) {
        this.activity = activity;
        this.webView = webView;
        this.pageType = pageType;
    }

    @JavascriptInterface
    public void onBack() {
        // Script calls arrive off the UI thread, so the listener is always run on the UI thread,
        // where it can touch views.
        TaskExecutor.getInstance().runOnUiThread(this::notifyBack);
    }

    @JavascriptInterface
    public void inviteIntroductions() {
        TaskExecutor.getInstance().runOnUiThread(this::notifyInviteIntroductions);
    }

    @JavascriptInterface
    public void bindBankCardSuccess() {
        TaskExecutor.getInstance().runOnUiThread(this::notifyBankCardBound);
    }

    @JavascriptInterface
    public void commitApplySuccess() {
        TaskExecutor.getInstance().runOnUiThread(this::notifyCommitApplySuccess);
    }

    @JavascriptInterface
    public void unbindBankCardSuccess() {
        TaskExecutor.getInstance().runOnUiThread(this::notifyUnbindBankCardSuccess);
    }

    @JavascriptInterface
    public void shareSuccess() {
        TaskExecutor.getInstance().runOnUiThread(this::notifyShareSuccess);
    }

    // Native to JavaScript communication methods
    public final void sendInviteNumber() {
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        // The invite number is concatenated without quotes, so the page receives whatever
        // JavaScript literal its text forms.
        webView.evaluateJavascript("getUserInfo(" + userInfo.getInviteNumber() + ")", null);
    }

    private void sendUserInfoDelayed() {
        // Exists so postDelayed can take a no-argument method reference.
        sendUserInfo(0);
    }

    public final void sendUserInfo(int userType) {
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        Map<String, Object> dataResult = new HashMap<>();
        // Only userType 0 fills the map; any other value sends an empty object, "{}".
        if (userType == 0) {
            dataResult.put("name", userInfo.getName());
            dataResult.put("token", UserSession.getInstance().getAccessToken());
        }
        String dataString = GsonFactory.createGson().toJson(dataResult);
        // Serializing the JSON text a second time makes it a quoted, escaped string literal. For
        // example, {"name":"A"} becomes "{\"name\":\"A\"}", so getUserInfo receives a string to
        // parse, not an object.
        String dataLiteral = GsonFactory.createGson().toJson(dataString);
        webView.evaluateJavascript("getUserInfo(" + dataLiteral + ")", null);
    }

    public final void sendNavigatorHeight(boolean useStatusBar) {
        int statusBarHeight = 0;
        // With useStatusBar true the page gets 0; with false it gets the status bar height from
        // DisplayUtils.
        if (!useStatusBar) {
            statusBarHeight = DisplayUtils.getStatusBarHeight(activity);
        }
        LogUtils.logWarn("HttpRequest", "----------------" + statusBarHeight);
        webView.evaluateJavascript("navigatorHeight(" + statusBarHeight + ")", null);
    }

    // Listener notification methods
    private void notifyBack() {
        if (listener != null) {
            listener.onEvent(0, "onBack");
        }
    }

    private void notifyInviteIntroductions() {
        if (listener != null) {
            listener.onEvent(1, "inviteIntroductions");
        }
    }

    private void notifyShareSuccess() {
        if (listener != null) {
            listener.onEvent(2, "shareSuccess");
        }
    }

    private void notifyCommitApplySuccess() {
        if (listener != null) {
            listener.onEvent(3, "commitApplySuccess");
        }
    }

    private void notifyBankCardBound() {
        if (listener != null) {
            listener.onEvent(4, "bindBankCardSuccess");
        }
    }

    private void notifyUnbindBankCardSuccess() {
        if (listener != null) {
            listener.onEvent(5, "unbindBankCardSuccess");
        }
    }

    // Page type specific initialization
    public void handlePageType() {
        // A pageType matching none of the three URLs sends nothing. The apply form sends height 0
        // at once, then sends user info for type 0 after 500 ms.
        if (AppConfig.activityUrl.equals(pageType)) {
            sendNavigatorHeight(false);
            sendInviteNumber();
        } else if (AppConfig.bankPageUrl.equals(pageType)) {
            sendUserInfo(0);
        } else if (AppConfig.applyFormUrl.equals(pageType)) {
            sendNavigatorHeight(true);
            TaskExecutor.getInstance().postDelayed(this::sendUserInfoDelayed, 500L);
        }
    }

    public void setListener(JsBridgeListener listener) {
        this.listener = listener;
    }
}

/*
 * Holds the signed-in user's state in memory: token, user id, user info, face-check state and
 * system config, plus three listener lists. setSession, setAuthStatus and setFaceStatus change
 * that state. setAuthStatus, setFaceStatus and updateHelp hand listener notification to
 * TaskExecutor. Decision methods such as canEnterApp combine the session, the face status and the
 * system config. init must run once before getInstance, which otherwise throws.
 */
package com.syvivex.welfare.config;

import android.text.TextUtils;

import com.syvivex.welfare.common.bean.HelpEntity;
import com.syvivex.welfare.common.bean.SystemEntity;
import com.syvivex.welfare.common.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.HelpEntityCallback;
import app.ui.dialog.StringCallback;
import app.ui.dialog.UserInfoCallback;

import executor.TaskExecutor;

public class UserSession {
    public static UserSession instance;

    public static UserSession getInstance() throws RuntimeException {
        if (instance == null) throw new RuntimeException("Not init!!!");
        return instance;
    }

    public static void init() {
        // Repeated calls keep the existing instance and its state.
        if (instance != null) return;
        instance = new UserSession();
    }

    public String accessToken;
    public String userId;
    public UserInfo userInfo;

    public boolean faceVerified = false;
    public SystemEntity systemConfig;
    public String faceStatus;

    public List<UserInfoCallback> userInfoListeners = new ArrayList<>();
    public List<HelpEntityCallback> helpListeners = new ArrayList<>();
    public List<StringCallback> faceStatusListeners = new ArrayList<>();

    // 数据清空
    public void clearData() {
        // Listeners are kept here; clearAll also empties the listener lists.
        accessToken = null;
        userId = null;
        userInfo = null;
        faceVerified = false;
        faceStatus = null;

        systemConfig = null;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * The raw access token the requests send as blade-Auth; the same as getAccessToken.
     */
    public String getToken() {
        return accessToken;
    }

    public SystemEntity getSystemConfig() {
        return systemConfig;
    }

    public UserInfo getUserInfo() {
        // Creates and stores an empty UserInfo when none is held, so this getter never returns
        // null.
        if (userInfo == null) userInfo = new UserInfo();
        return userInfo;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isFaceStatusPassed() {
        return isPassStatus(faceStatus);
    }

    public boolean isPassStatus(String status) {
        // Only the exact text "1" passes; null, "" and "0" all fail.
        return !TextUtils.isEmpty(status) && status.equals("1");
    }

    public boolean isUserAuthenticated() {
        return getUserInfo().isAuth();
    }

    public boolean isFaceVerified() {
        return faceVerified;
    }

    public boolean canEnterApp() {
        if (!hasSession()) return false;


        // Once a session exists, the checks run in order. A faceStatus of "1" admits. Otherwise a
        // null config, or one that does not need face on open, admits. Otherwise both isAuth and
        // faceVerified must hold. Example: token and id set, faceStatus "0", a config requiring
        // face on open and faceVerified false give false.
        if (isFaceStatusPassed()) return true;
        else if (!needsOpenFace()) return true;
        else if (isUserAuthenticated() && isFaceVerified()) return true;

        return false;
    }

    public boolean needsLoginFace() {
        // A missing config counts as needing face for login and for register, but as not needing
        // it on open.
        return systemConfig == null || systemConfig.isLoginNeedFace();
    }

    public boolean needsOpenFace() {
        return systemConfig != null && systemConfig.isOpenNeedFace();
    }

    public boolean hasSession() {
        return !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(userId);
    }

    public boolean needsRegisterFace() {
        return systemConfig == null || systemConfig.isRegisterNeedFace();
    }

    // 人脸认证状态是否发生变化
    public boolean isFaceStatusChanged(String status) {
        // Compares pass or fail, not the strings themselves: going from "0" to "2" counts as no
        // change, while going from null to "1" counts as a change.
        return isPassStatus(status) != isFaceStatusPassed();
    }

    public void setAuthStatus(String authStatus) {
        if (userInfo == null) userInfo = new UserInfo();
        // The user info id is cleared whenever the status actually differs, for example "0" to "1"
        // or "1" to null. Listeners are notified even when the status is unchanged.
        if ((authStatus != null && !authStatus.equals(userInfo.getAuthStatus())) || (authStatus == null && userInfo.getAuthStatus() != null))
            userInfo.setId(null);

        userInfo.setAuthStatus(authStatus);
        updateUserInfo(userInfo);
    }

    public void setFaceVerified(boolean faceVerified) {
        this.faceVerified = faceVerified;
    }

    public void setSystemConfig(SystemEntity systemConfig) {
        this.systemConfig = systemConfig;
    }

    public void setSession(String accessToken, String userId, String authStatus) {
        this.accessToken = accessToken;
        this.userId = userId;

        setAuthStatus(authStatus);
    }

    public void updateUserInfo(UserInfo info) {
        setUserInfo(info);
        // Listeners receive the very object passed in, and the calls are handed to TaskExecutor to
        // run.
        TaskExecutor.getInstance().execute(() -> notifyUserInfo(info));
    }

    public void setUserInfo(UserInfo info) {
        this.userInfo = info;
    }

    public void setFaceStatus(String status) {
        // So faceStatus only moves between a passing and a failing value, and listeners hear only
        // those flips.
        if (!isFaceStatusChanged(status)) return;

        this.faceStatus = status;
        TaskExecutor.getInstance().execute(() -> notifyFaceStatus(status));
    }

    public void updateHelp(HelpEntity entity) {
        // The entity is not stored; only the listeners registered at notification time receive it.
        TaskExecutor.getInstance().execute(() -> notifyHelp(entity));
    }

    public void addUserInfoListener(UserInfoCallback listener) {
        // Null is ignored, but the same listener added twice is called twice.
        if (listener == null) return;
        userInfoListeners.add(listener);
    }

    public void removeUserInfoListener(UserInfoCallback listener) {
        userInfoListeners.remove(listener);
    }

    public void addHelpListener(HelpEntityCallback listener) {
        if (listener == null) return;
        helpListeners.add(listener);
    }

    public void removeHelpListener(HelpEntityCallback listener) {
        helpListeners.remove(listener);
    }

    public void addFaceStatusListener(StringCallback listener) {
        if (listener == null) return;
        faceStatusListeners.add(listener);
    }

    public void removeFaceStatusListener(StringCallback listener) {
        faceStatusListeners.remove(listener);
    }

    public void clearAll() {
        clearData();
        // 清空监听器
        userInfoListeners.clear();
        helpListeners.clear();
        faceStatusListeners.clear();
    }

    // 通知所有人脸认证状态监听器
    private void notifyFaceStatus(String status) {
        // Walking from the end by index lets a listener remove itself during its callback without
        // causing another listener to be skipped.
        for (int i = faceStatusListeners.size() - 1; i > -1; i--) {
            StringCallback l = faceStatusListeners.get(i);
            l.onString(status);
        }
    }

    // 通知所有求助信息监听器
    private void notifyHelp(HelpEntity help) {
        for (int i = helpListeners.size() - 1; i > -1; i--) {
            HelpEntityCallback l = helpListeners.get(i);
            l.onHelpEntity(help);
        }
    }

    // 通知所有用户信息监听器
    private void notifyUserInfo(UserInfo info) {
        for (int i = userInfoListeners.size() - 1; i > -1; i--) {
            UserInfoCallback l = userInfoListeners.get(i);
            l.onUserInfo(info);
        }
    }
}

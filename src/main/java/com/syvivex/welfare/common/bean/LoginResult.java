/*
 * Holds the result of a login: access and refresh token strings, the token type, the user's name,
 * account and id, a certify id and URL, and an auth status. Accessors store and return the strings
 * unchanged; the one piece of logic is isAuth, which turns authStatus into a boolean.
 */
package com.syvivex.welfare.common.bean;

import android.text.TextUtils;

public class LoginResult {

    private String access_token;
    private String token_type;
    private String refresh_token;
    private String authStatus;
    private String name;
    private String account;
    private String user_id;
    private String certifyId;
    private String certifyUrl;


    public String getAccess_token() {
        return access_token;
    }

    public String getAccount() {
        return account;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public String getCertifyId() {
        return certifyId;
    }

    public String getCertifyUrl() {
        return certifyUrl;
    }

    public String getName() {
        return name;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * True only when authStatus is exactly the string "1"; null, an empty string, "0" or any other
     * text such as " 1" all give false. The isEmpty check runs first so a null status returns
     * false instead of throwing.
     */
    public boolean isAuth(){ //1为已认证
        return !TextUtils.isEmpty(authStatus) && authStatus.equals("1");
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public void setCertifyId(String certifyId) {
        this.certifyId = certifyId;
    }

    public void setCertifyUrl(String certifyUrl) {
        this.certifyUrl = certifyUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}

/*
 * Holds three face-check switch strings and a phone, and turns each switch into a boolean through
 * its own helper.
 */
package com.syvivex.welfare.common.bean;

import android.text.TextUtils;

public class SystemEntity {
    private String isRegisterFace;
    private String isLoginFace;
    private String isOpenFace;
    private String phone;

    public String getIsLoginFace() {
        return isLoginFace;
    }

    public String getIsOpenFace() {
        return isOpenFace;
    }

    public String getIsRegisterFace() {
        return isRegisterFace;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Defaults to true: a null or empty isLoginFace counts as needing face, as does "1"; only a
     * non-empty value other than "1", such as "0", returns false.
     */
    public boolean isLoginNeedFace(){
        return TextUtils.isEmpty(isLoginFace) || "1".equals(isLoginFace);
    }

    /**
     * Opposite default to the other two helpers: null or empty gives false, and only the exact
     * string "1" gives true.
     */
    public boolean isOpenNeedFace(){
        return !TextUtils.isEmpty(isOpenFace) && "1".equals(isOpenFace);
    }

    /**
     * Same rule as isLoginNeedFace: a missing value or "1" means true, any other non-empty value
     * means false.
     */
    public boolean isRegisterNeedFace(){
        return TextUtils.isEmpty(isRegisterFace) || "1".equals(isRegisterFace);
    }

    public void setIsLoginFace(String isLoginFace) {
        this.isLoginFace = isLoginFace;
    }

    public void setIsOpenFace(String isOpenFace) {
        this.isOpenFace = isOpenFace;
    }

    public void setIsRegisterFace(String isRegisterFace) {
        this.isRegisterFace = isRegisterFace;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

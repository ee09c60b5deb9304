/*
 * Carries two strings, certifyId and certifyUrl. Each is stored and returned unchanged by its
 * setter and getter, and both are null until set.
 */
package com.syvivex.welfare.common.bean;

public class FaceVerifyResult {
    private String certifyId;
    private String certifyUrl;


    public String getCertifyId() {
        return certifyId;
    }

    public void setCertifyId(String certifyId) {
        this.certifyId = certifyId;
    }

    public String getCertifyUrl() {
        return certifyUrl;
    }

    public void setCertifyUrl(String certifyUrl) {
        this.certifyUrl = certifyUrl;
    }


}

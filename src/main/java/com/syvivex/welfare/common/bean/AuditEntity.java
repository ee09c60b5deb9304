/*
 * Holds a single androidResult string, which stays null until set.
 */
package com.syvivex.welfare.common.bean;

public class AuditEntity {
    private String androidResult;

    public String getAndroidResult() {
        return androidResult;
    }

    public void setAndroidResult(String androidResult) {
        this.androidResult = androidResult;
    }
}

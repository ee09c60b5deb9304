/*
 * Holds one application's status string, read and written through a plain getter and setter.
 */
package com.syvivex.welfare.common.bean;

public class VolunteerApplyState {
    private String applyStatus;

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }
}

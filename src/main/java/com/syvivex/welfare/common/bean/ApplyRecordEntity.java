/*
 * Data holder for one help application row. All fields are Strings, and the behaviour tied to each
 * record is chosen by comparing flowStatus as text.
 */
package com.syvivex.welfare.common.bean;

/**
 * One help application of the user; flowStatus "3" opens the bank card / sponsor plan, "4" re-checks the apply state.
 */
public class ApplyRecordEntity {
    private String id;
    private String title;
    /**
     * Compare flowStatus with "3".equals(...) rather than ==; a null status matches neither value.
     */
    private String flowStatus;
    private String applyTime;
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFlowStatus() {
        return flowStatus;
    }

    public void setFlowStatus(String flowStatus) {
        this.flowStatus = flowStatus;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

/*
 * Holds one sponsorship record as strings: the sponsor's name, phone and idNo, the project name,
 * help plan, help type and send type, the amount, and both a sponsor time and a create time.
 * Accessors store and return values unchanged, with no parsing of amounts or times.
 */
package com.syvivex.welfare.common.bean;

public class SponsorPlan {
    private String idNo;
    private String helpPlan;
    /**
     * helpType also exists on SponsorEntity; the two are stored separately and nothing here keeps
     * a plan's value in line with its parent's.
     */
    private String helpType;
    private String id;
    private String name;
    private String phone;
    private String projectName;
    private String sendType;
    private String sponsorAmount;
    /**
     * sponsorTime and createTime are two distinct strings; neither is derived from the other, so
     * both need setting if both are read.
     */
    private String sponsorTime;
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public String getHelpPlan() {
        return helpPlan;
    }

    public String getHelpType() {
        return helpType;
    }

    public String getId() {
        return id;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getSendType() {
        return sendType;
    }

    public String getSponsorAmount() {
        return sponsorAmount;
    }

    public String getSponsorTime() {
        return sponsorTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHelpPlan(String helpPlan) {
        this.helpPlan = helpPlan;
    }

    public void setHelpType(String helpType) {
        this.helpType = helpType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public void setSponsorAmount(String sponsorAmount) {
        this.sponsorAmount = sponsorAmount;
    }

    public void setSponsorTime(String sponsorTime) {
        this.sponsorTime = sponsorTime;
    }
}

/*
 * Holds one project's data as strings: its id, name, introduction, picture, main and sub titles,
 * start and end times, amounts, limit settings and a deleted flag. Accessors only store and return
 * values; none of the flags, amounts or times is parsed here, so callers must read isDeleted,
 * isLimitNumber and the time strings themselves.
 */
package com.syvivex.welfare.common.bean;

public class ProjectionEntity {

    private String endTime;
    private String id;
    /**
     * isDeleted is a plain string and, unlike the flags in UserInfo, has no boolean helper testing
     * it against "1".
     */
    private String isDeleted;
    /**
     * isLimitNumber and limitNumber are separate strings; nothing here ties the limit value to the
     * flag, so either can be set without the other.
     */
    private String isLimitNumber;
    /**
     * issuedAmount and totalHelpAmount are both kept as text, and this class does no arithmetic
     * between them.
     */
    private String issuedAmount;
    private String limitNumber;
    private String projectIntroduction;
    private String projectName;
    private String projectPicture;
    private String startTime;
    private String subTitle;
    private String mainTitle;
    private String totalHelpAmount;

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public String getIsLimitNumber() {
        return isLimitNumber;
    }

    public String getIssuedAmount() {
        return issuedAmount;
    }

    public String getLimitNumber() {
        return limitNumber;
    }

    public String getProjectIntroduction() {
        return projectIntroduction;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectPicture() {
        return projectPicture;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTotalHelpAmount() {
        return totalHelpAmount;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsLimitNumber(String isLimitNumber) {
        this.isLimitNumber = isLimitNumber;
    }

    public void setIssuedAmount(String issuedAmount) {
        this.issuedAmount = issuedAmount;
    }

    public void setLimitNumber(String limitNumber) {
        this.limitNumber = limitNumber;
    }

    public void setProjectIntroduction(String projectIntroduction) {
        this.projectIntroduction = projectIntroduction;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectPicture(String projectPicture) {
        this.projectPicture = projectPicture;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTotalHelpAmount(String totalHelpAmount) {
        this.totalHelpAmount = totalHelpAmount;
    }
}

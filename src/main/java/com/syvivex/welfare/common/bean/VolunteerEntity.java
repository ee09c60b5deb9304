/*
 * A mutable holder for one volunteer record: the ten fields of VolunteerApplyEntity plus id, idNo,
 * userId, volunteerUserId, projectId, volunteerNumber, volunteerReason, volunteerStatus,
 * createTime and volunteerTime. Every field is a String and starts as null. The setters store
 * values exactly as given, with no checks, parsing or defaults, so a getter returns exactly what
 * was last set.
 */
package com.syvivex.welfare.common.bean;

public class VolunteerEntity {
    private String address;

    private String career;

    private String clothesSize;

    /**
     * Held as text that nothing in this class parses, so its format is whatever the setter was
     * handed. Comparing two values with equals or compareTo therefore works on characters, not on
     * points in time.
     */
    private String createTime;

    private String email;

    /**
     * id, userId and volunteerUserId are three separate fields with no link between them in this
     * class, so setting one never changes another.
     */
    private String id;

    private String idNo;

    private String name;

    private String personalImage;

    private String phone;

    private String projectId;

    private String sex;

    private String userId;

    private String volunteerNumber;

    private String volunteerReason;

    /**
     * A String rather than an enum or number, so code reading it must compare text, and no set of
     * allowed values is enforced here.
     */
    private String volunteerStatus;

    /**
     * Like createTime, stored as given and never parsed.
     */
    private String volunteerTime;

    private String volunteerType;

    private String volunteerUserId;

    private String workSpace;

    /**
     * The getters return the stored reference directly and put nothing in place of null, so an
     * unset field reads as null.
     */
    public String getAddress() {
        return this.address;
    }

    public String getCareer() {
        return this.career;
    }

    public String getClothesSize() {
        return this.clothesSize;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getEmail() {
        return this.email;
    }

    public String getId() {
        return this.id;
    }

    public String getIdNo() {
        return this.idNo;
    }

    public String getName() {
        return this.name;
    }

    public String getPersonalImage() {
        return this.personalImage;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getProjectId() {
        return this.projectId;
    }

    public String getSex() {
        return this.sex;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getVolunteerNumber() {
        return this.volunteerNumber;
    }

    public String getVolunteerReason() {
        return this.volunteerReason;
    }

    public String getVolunteerStatus() {
        return this.volunteerStatus;
    }

    public String getVolunteerTime() {
        return this.volunteerTime;
    }

    public String getVolunteerType() {
        return this.volunteerType;
    }

    public String getVolunteerUserId() {
        return this.volunteerUserId;
    }

    public String getWorkSpace() {
        return this.workSpace;
    }

    /**
     * The setters overwrite unconditionally, and passing null clears the field.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public void setClothesSize(String clothesSize) {
        this.clothesSize = clothesSize;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public void setPersonalImage(String personalImage) {
        this.personalImage = personalImage;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVolunteerNumber(String volunteerNumber) {
        this.volunteerNumber = volunteerNumber;
    }

    public void setVolunteerReason(String volunteerReason) {
        this.volunteerReason = volunteerReason;
    }

    public void setVolunteerStatus(String volunteerStatus) {
        this.volunteerStatus = volunteerStatus;
    }

    public void setVolunteerTime(String volunteerTime) {
        this.volunteerTime = volunteerTime;
    }

    public void setVolunteerType(String volunteerType) {
        this.volunteerType = volunteerType;
    }

    public void setVolunteerUserId(String volunteerUserId) {
        this.volunteerUserId = volunteerUserId;
    }

    public void setWorkSpace(String workSpace) {
        this.workSpace = workSpace;
    }
}

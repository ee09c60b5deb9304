/*
 * A mutable holder for the ten text fields of a volunteer application, read and written only
 * through its getters and setters. Every field starts as null, and the setters store whatever they
 * are given without checks, so null or empty values pass through unchanged. All of its fields
 * appear under the same names in VolunteerEntity, which adds ids, status, reason, number and time
 * fields.
 */
package com.syvivex.welfare.common.bean;

/**
 * No constructor is declared, so only the default one exists and an instance is filled field by
 * field through the setters.
 */
public class VolunteerApplyEntity {
    private String address;

    private String career;

    private String clothesSize;

    private String email;

    private String name;

    private String personalImage;

    private String phone;

    private String sex;

    private String volunteerType;

    private String workSpace;

    public String getAddress() {
        return this.address;
    }

    public String getCareer() {
        return this.career;
    }

    public String getClothesSize() {
        return this.clothesSize;
    }

    public String getEmail() {
        return this.email;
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

    public String getSex() {
        return this.sex;
    }

    public String getVolunteerType() {
        return this.volunteerType;
    }

    public String getWorkSpace() {
        return this.workSpace;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public void setClothesSize(String clothesSize) {
        this.clothesSize = clothesSize;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setVolunteerType(String volunteerType) {
        this.volunteerType = volunteerType;
    }

    public void setWorkSpace(String workSpace) {
        this.workSpace = workSpace;
    }
}

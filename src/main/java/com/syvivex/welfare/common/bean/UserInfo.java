/*
 * Holds a user's profile as strings: identity and contact fields, region (province, city, area,
 * address), image references for face, front, back and portrait, several status flags, and a
 * second set of card-prefixed fields describing an identity card. Plain accessors store and return
 * values unchanged. Six boolean helpers read the flag strings, and each returns true only for the
 * exact value "1", treating null and empty as false, so callers can test a state without repeating
 * the string comparison.
 */
package com.syvivex.welfare.common.bean;

import android.text.TextUtils;

public class UserInfo {
    private String address;    //详细地址
    private String area;      //区
    /**
     * authStatus, isBindBank, isFace, isHaveIdCard, isRealName and isVolunteer are each read by a
     * boolean helper below; isDeleted and status have no helper and are left for callers to
     * interpret.
     */
    private String authStatus; //认证状态
    private String backImg;
    private String birthday;
    private String city;      //市
    private String faceImg;
    private String frontImg;
    private String id;
    /**
     * idNo and the later cardIdNo are separate fields; setting one does not fill the other, and
     * the same holds for name against cardName and birthday against cardBirth.
     */
    private String idNo;      //身份证号
    private String inviteNumber;
    private String isBindBank; //是否绑定银行卡
    private String isDeleted;
    private String isFace;     //是否人脸识别
    private String isHaveIdCard;  //是否上传身份证
    private String isRealName;    //是否实名认证
    private String isVolunteer;  //是否协管员
    private String name;
    private String phone;
    private String portrait;
    private String province;    //省
    private String sex;
    private String status;
    private String userType; //用户类型
    /**
     * The card fields match those of IDCardIdentify, except that the number is stored as cardIdNo
     * and the name as cardName rather than idNo and name.
     */
    private String cardName;
    private String cardBirth;
    private String cardNation;
    private String cardIdNo;
    private String cardAddress;
    private String cardSignDate;
    private String cardSignOrgan;
    private String cardLoseDate;

    public String getCardBirth() {
        return cardBirth;
    }

    public String getCardIdNo() {
        return cardIdNo;
    }

    public String getCardAddress() {
        return cardAddress;
    }

    public String getCardLoseDate() {
        return cardLoseDate;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardNation() {
        return cardNation;
    }

    public String getCardSignDate() {
        return cardSignDate;
    }

    public String getCardSignOrgan() {
        return cardSignOrgan;
    }

    public void setCardBirth(String cardBirth) {
        this.cardBirth = cardBirth;
    }

    public void setCardIdNo(String cardIdNo) {
        this.cardIdNo = cardIdNo;
    }

    public void setCardAddress(String cardAddress) {
        this.cardAddress = cardAddress;
    }

    public void setCardLoseDate(String cardLoseDate) {
        this.cardLoseDate = cardLoseDate;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardNation(String cardNation) {
        this.cardNation = cardNation;
    }

    public void setCardSignDate(String cardSignDate) {
        this.cardSignDate = cardSignDate;
    }

    public void setCardSignOrgan(String cardSignOrgan) {
        this.cardSignOrgan = cardSignOrgan;
    }

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public String getBackImg() {
        return backImg;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getFaceImg() {
        return faceImg;
    }

    public String getFrontImg() {
        return frontImg;
    }

    public String getId() {
        return id;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getInviteNumber() {
        return inviteNumber;
    }

    public String getIsBindBank() {
        return isBindBank;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public String getIsFace() {
        return isFace;
    }

    public String getIsHaveIdCard() {
        return isHaveIdCard;
    }

    public String getIsRealName() {
        return isRealName;
    }

    public String getIsVolunteer() {
        return isVolunteer;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getProvince() {
        return province;
    }

    public String getSex() {
        return sex;
    }

    public String getStatus() {
        return status;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isAuth(){ //1为已认证
        // Only the exact string "1" gives true; null, empty, "0" or any other text gives false.
        // The isEmpty test runs first, so a null status returns false before equals is called on
        // it.
        return !TextUtils.isEmpty(authStatus) && authStatus.equals("1");
    }

    /**是否绑定银行卡*/
    public boolean isBindBankCard(){
        // Same rule as isAuth, applied to isBindBank: true only for "1".
        return !TextUtils.isEmpty(isBindBank) && isBindBank.equals("1");
    }

    public boolean isFaceAuth(){  //是否人脸识别
        // Uses the isAuth rule on isFace, so a missing value reads as false here, unlike
        // SystemEntity's login and register face switches, where a missing value reads as true.
        return !TextUtils.isEmpty(isFace) && isFace.equals("1");
    }

    public boolean isRealAuth(){ //是否实名认证
        // Same "1"-only rule, applied to isRealName.
        return !TextUtils.isEmpty(isRealName) && isRealName.equals("1");
    }

    public boolean isUploadIdCard(){  //是否上传身份证
        // Same "1"-only rule, applied to isHaveIdCard.
        return !TextUtils.isEmpty(isHaveIdCard) && isHaveIdCard.equals("1");
    }

    public boolean isVolunteer(){//是否协管员
        // The method shares its name with the isVolunteer field; Java keeps fields and methods
        // apart, so the bare isVolunteer inside refers to the string field.
        return !TextUtils.isEmpty(isVolunteer) && isVolunteer.equals("1");
    }


    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }

    public void setFrontImg(String frontImg) {
        this.frontImg = frontImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setInviteNumber(String inviteNumber) {
        this.inviteNumber = inviteNumber;
    }

    public void setIsBindBank(String isBindBank) {
        this.isBindBank = isBindBank;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsFace(String isFace) {
        this.isFace = isFace;
    }

    public void setIsHaveIdCard(String isHaveIdCard) {
        this.isHaveIdCard = isHaveIdCard;
    }

    public void setIsRealName(String isRealName) {
        this.isRealName = isRealName;
    }

    public void setIsVolunteer(String isVolunteer) {
        this.isVolunteer = isVolunteer;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}

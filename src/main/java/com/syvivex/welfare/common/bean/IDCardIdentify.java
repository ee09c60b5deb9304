/*
 * Holds the fields read from one identity card: birth, sex, nation, address, sign date, sign
 * organ, lose date, number and name. Each is a String set and read through plain accessors with no
 * parsing, so dates stay in whatever text form they arrive in and unset fields read as null.
 */
package com.syvivex.welfare.common.bean;

public class IDCardIdentify {
    private String cardBirth;
    private String cardSex;
    private String cardLoseDate;
    private String cardNation;
    private String cardSignDate;
    private String cardSignOrgan;
    private String cardAddress;
    /**
     * The number and name are kept as idNo and name here, while UserInfo keeps a similar set under
     * card-prefixed names such as cardIdNo and cardName, so copying between the two needs a
     * field-by-field mapping.
     */
    private String idNo;
    private String name;

    public String getCardAddress() {
        return cardAddress;
    }

    public String getCardBirth() {
        return cardBirth;
    }

    public String getCardLoseDate() {
        return cardLoseDate;
    }

    public String getCardNation() {
        return cardNation;
    }

    public String getCardSex() {
        return cardSex;
    }

    public String getCardSignDate() {
        return cardSignDate;
    }

    public String getCardSignOrgan() {
        return cardSignOrgan;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getName() {
        return name;
    }

    public void setCardAddress(String cardAddress) {
        this.cardAddress = cardAddress;
    }

    public void setCardBirth(String cardBirth) {
        this.cardBirth = cardBirth;
    }

    public void setCardLoseDate(String cardLoseDate) {
        this.cardLoseDate = cardLoseDate;
    }

    public void setCardNation(String cardNation) {
        this.cardNation = cardNation;
    }

    public void setCardSex(String cardSex) {
        this.cardSex = cardSex;
    }

    public void setCardSignDate(String cardSignDate) {
        this.cardSignDate = cardSignDate;
    }

    public void setCardSignOrgan(String cardSignOrgan) {
        this.cardSignOrgan = cardSignOrgan;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setName(String name) {
        this.name = name;
    }
}

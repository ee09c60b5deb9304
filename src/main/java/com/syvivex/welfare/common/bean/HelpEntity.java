/*
 * Carries help statistics as strings: amounts and counts for help overall, for kids and for
 * payments, plus a proportion, a total amount and a participant figure. Every field is a String,
 * so no number parsing, formatting or checking happens here; callers get back exactly the text
 * they stored, or null if nothing was set.
 */
package com.syvivex.welfare.common.bean;

public class HelpEntity {
    /**
     * Amount and count fields come in pairs (help, kid, payed); each field is stored on its own
     * and nothing keeps the two halves of a pair consistent.
     */
    private String helpAmount;
    private String helpCount;
    private String helpKidAmount;
    private String helpKidCount;
    private String helpPayedAmount;
    private String helpPayedCount;
    /**
     * The proportion and the total amount are plain strings too; no division or summing derives
     * them from the paired fields above.
     */
    private String helpProportion;
    private String helpTotalAmount;
    private String participants;

    public String getHelpAmount() {
        return helpAmount;
    }

    public String getHelpCount() {
        return helpCount;
    }

    public String getHelpKidAmount() {
        return helpKidAmount;
    }

    public String getHelpKidCount() {
        return helpKidCount;
    }

    public String getHelpPayedAmount() {
        return helpPayedAmount;
    }

    public String getHelpPayedCount() {
        return helpPayedCount;
    }

    public String getHelpProportion() {
        return helpProportion;
    }

    public String getHelpTotalAmount() {
        return helpTotalAmount;
    }

    public String getParticipants() {
        return participants;
    }

    public void setHelpAmount(String helpAmount) {
        this.helpAmount = helpAmount;
    }

    public void setHelpCount(String helpCount) {
        this.helpCount = helpCount;
    }

    public void setHelpKidAmount(String helpKidAmount) {
        this.helpKidAmount = helpKidAmount;
    }

    public void setHelpKidCount(String helpKidCount) {
        this.helpKidCount = helpKidCount;
    }

    public void setHelpPayedAmount(String helpPayedAmount) {
        this.helpPayedAmount = helpPayedAmount;
    }

    public void setHelpPayedCount(String helpPayedCount) {
        this.helpPayedCount = helpPayedCount;
    }

    public void setHelpProportion(String helpProportion) {
        this.helpProportion = helpProportion;
    }

    public void setHelpTotalAmount(String helpTotalAmount) {
        this.helpTotalAmount = helpTotalAmount;
    }

    public void setParticipants(String participants) {
        this.participants = participants;
    }
}

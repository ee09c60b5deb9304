/*
 * Groups a help type and a total amount with a list of SponsorPlan entries. The list reference is
 * stored and returned as given, so it can be null and changes made through either reference are
 * shared; totalAmount is not computed from the plans.
 */
package com.syvivex.welfare.common.bean;

import java.util.List;

public class SponsorEntity {
    private String helpType;
    private String totalAmount;
    private List<SponsorPlan> sponsorPlanList;

    public String getHelpType() {
        return helpType;
    }

    public List<SponsorPlan> getSponsorPlanList() {
        return sponsorPlanList;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setHelpType(String helpType) {
        this.helpType = helpType;
    }

    public void setSponsorPlanList(List<SponsorPlan> sponsorPlanList) {
        this.sponsorPlanList = sponsorPlanList;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}

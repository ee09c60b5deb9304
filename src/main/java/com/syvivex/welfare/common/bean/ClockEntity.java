/*
 * Data holder for one sign record. It pairs each sign-in and sign-out value with its time, and
 * repeats the activity's projectName, activityNumber and activityTime so a row can be shown
 * without its parent ActivityEntity.
 */
package com.syvivex.welfare.common.bean;

/**
 * One sign-in/sign-out record of an activity. busyType ("SignIn"/"SignOut") is set only on the rows the sign-in page builds.
 */
public class ClockEntity {
    private String id;
    /**
     * signIn, signOut and their times are independent strings; any of them may be null until set.
     */
    private String signIn;
    private String signInTime;
    private String signOut;
    private String signOutTime;
    /**
     * Null on rows built elsewhere, so compare with "SignIn".equals(busyType) rather than calling
     * equals on the field.
     */
    private String busyType;
    /**
     * Kept apart from the clockStatus of ActivityEntity; neither class updates the other.
     */
    private String clockStatus;
    private String projectName;
    private String activityNumber;
    private String activityTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSignIn() {
        return signIn;
    }

    public void setSignIn(String signIn) {
        this.signIn = signIn;
    }

    public String getSignInTime() {
        return signInTime;
    }

    public void setSignInTime(String signInTime) {
        this.signInTime = signInTime;
    }

    public String getSignOut() {
        return signOut;
    }

    public void setSignOut(String signOut) {
        this.signOut = signOut;
    }

    public String getSignOutTime() {
        return signOutTime;
    }

    public void setSignOutTime(String signOutTime) {
        this.signOutTime = signOutTime;
    }

    public String getBusyType() {
        return busyType;
    }

    public void setBusyType(String busyType) {
        this.busyType = busyType;
    }

    public String getClockStatus() {
        return clockStatus;
    }

    public void setClockStatus(String clockStatus) {
        this.clockStatus = clockStatus;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getActivityNumber() {
        return activityNumber;
    }

    public void setActivityNumber(String activityNumber) {
        this.activityNumber = activityNumber;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }
}

/*
 * Plain data holder for one volunteer activity, with a getter and setter per field. Every field is
 * a String except activityClock, the nested ClockEntity. Numeric values must be parsed by the
 * caller, and any field stays null until set.
 */
package com.syvivex.welfare.common.bean;

/**
 * A volunteer activity; latitude, longitude and limitRange are numeric strings.
 */
public class ActivityEntity {
    private String activityPicture;
    private String projectName;
    private String activityNumber;
    private String activityTime;
    /**
     * Status codes arrive as text, so compare them with equals on a literal; a null value matches
     * nothing.
     */
    private String activityStatus;
    private String activityAddress;
    /**
     * Latitude and longitude are text; Double.parseDouble throws on null or non-numeric values, so
     * check before computing a distance from them or from limitRange.
     */
    private String latitude;
    private String longitude;
    private String limitRange;
    /**
     * This field is stored apart from activityClock's own clockStatus, and nothing here keeps the
     * two in step.
     */
    private String clockStatus;
    /**
     * Null until set, so check it before reading sign-in or sign-out times from it.
     */
    private ClockEntity activityClock;

    public String getActivityPicture() {
        return activityPicture;
    }

    public void setActivityPicture(String activityPicture) {
        this.activityPicture = activityPicture;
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

    public String getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public String getActivityAddress() {
        return activityAddress;
    }

    public void setActivityAddress(String activityAddress) {
        this.activityAddress = activityAddress;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLimitRange() {
        return limitRange;
    }

    public void setLimitRange(String limitRange) {
        this.limitRange = limitRange;
    }

    public String getClockStatus() {
        return clockStatus;
    }

    public void setClockStatus(String clockStatus) {
        this.clockStatus = clockStatus;
    }

    public ClockEntity getActivityClock() {
        return activityClock;
    }

    public void setActivityClock(ClockEntity activityClock) {
        this.activityClock = activityClock;
    }
}

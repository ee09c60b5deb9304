/*
 * Holds two groups of text values: one reached through faceConfig and one through guideConfig.
 * Each group is a static nested class made only of private String fields, each with a matching
 * getter and setter. No method computes, checks or transforms anything. A setter stores the given
 * reference and its getter hands back that same reference, so null, empty or any other string
 * passes through unchanged. The outer object keeps references to the nested instances, not copies,
 * so a nested setter called after setFaceConfig or setGuideConfig is seen through the outer
 * getter. No call order is required, but each value reads as null until its setter has run.
 */
package com.syvivex.welfare.common.bean;

/**
 * Both nested references start null and nothing in this class creates them. Code that reads
 * through getFaceConfig() or getGuideConfig() must handle null first, or calling a nested getter
 * throws NullPointerException.
 */
public class FaceText {

    /**
     * Shared reference, not a copy: if a bean is passed to setFaceConfig and later changed through
     * the caller's own reference, the change shows here as well.
     */
    private FaceConfigBean faceConfig;
    /**
     * Independent of faceConfig; the two groups share no state, so filling one leaves the other
     * null or unchanged.
     */
    private GuideConfigBean guideConfig;

    /**
     * Returns the same instance last passed to setFaceConfig, or null before any call. Setters
     * called on the returned bean therefore change what this object holds.
     */
    public FaceConfigBean getFaceConfig() {
        return faceConfig;
    }

    /**
     * Replaces the whole group in one step without merging fields. Passing null drops the group,
     * and values set on the previous instance stay only with whoever still holds that instance.
     */
    public void setFaceConfig(FaceConfigBean faceConfig) {
        this.faceConfig = faceConfig;
    }

    /**
     * Same pass-through as getFaceConfig: the returned bean is the stored one, and it is null
     * until setGuideConfig runs.
     */
    public GuideConfigBean getGuideConfig() {
        return guideConfig;
    }

    /**
     * Accepts null and overwrites any earlier group; no field of the old group is carried over.
     */
    public void setGuideConfig(GuideConfigBean guideConfig) {
        this.guideConfig = guideConfig;
    }

    /**
     * Static, so it can be built with new FaceText.FaceConfigBean() without any FaceText instance,
     * and several FaceText objects may hold the same one. There is no constructor that takes
     * values, so each field has to be filled by its own setter.
     */
    public static class FaceConfigBean {

        /**
         * Every field below defaults to null. Within this class each is touched only by its own
         * getter and setter, so declaration order has no effect on behavior.
         */
        private String blink;
        private String stackTime;
        /**
         * The dialog-prefixed fields come in sets that share a stem and end in Title, Msg or
         * Confirm. The CamOpenFailed, Exit and Interrupt stems also have Cancel, and Interrupt has
         * no Msg field. The class does not tie a set together, so each piece is set on its own and
         * any piece left out stays null.
         */
        private String dialogNetworkFailedConfirm;
        private String processing;
        private String dialogArchSysFailedTitle;
        private String verifyNotice;
        private String dialogTooManyRetriesMsg;
        private String dialogCamOpenFailedConfirm;
        private String faceTooMore;
        private String dialogCamOpenFailedCancel;
        private String dialogSDKErrMsg;
        private String dialogNetworkFailedTitle;
        private String dialogArchSysFailedMsg;
        private String dialogSDKErrTitle;
        private String faceNotFound;
        private String dialogTooManyRetriesTitle;
        private String photinusCommTips;
        private String eyesOnScreen;
        private String faceTitleBlink;
        private String dialogArchSysFailedConfirm;
        private String dialogTooManyRetriesConfirm;
        private String dialogTimeOutTitle;
        private String dialogSDKErrConfirm;
        private String dialogNetworkFailedMsg;
        private String faceInitTxt;
        private String dialogInterruptConfirm;
        private String dialogCamOpenFailedTitle;
        private String dialogExitCancel;
        private String dialogInterruptCancel;
        private String faceNotIn;
        private String isBlur;
        private String badPitch;
        private String dialogExitTitle;
        private String faceBrightless;
        private String dialogTimeOutMsg;
        private String leftYaw;
        private String dialogExitMsg;
        private String dialogCamOpenFailedMsg;
        private String badYaw;
        private String dialogInterruptTitle;
        private String dialogExitConfirm;
        private String leftYawLiveness;
        private String dialogTimeOutConfirm;
        private String rightYawLiveness;
        private String faceIsMoving;
        private String rightYaw;
        private String faceTooClose;
        private String faceBadQuality;
        private String faceTooFar;

        /**
         * Like every getter in this group, returns the stored reference as is, or null if setBlink
         * was never called.
         */
        public String getBlink() {
            return blink;
        }

        /**
         * Stores the argument with no trimming, emptiness or null check; an empty string stays
         * empty rather than becoming null.
         */
        public void setBlink(String blink) {
            this.blink = blink;
        }

        public String getStackTime() {
            return stackTime;
        }

        /**
         * Typed as String, so this setter accepts any text, including text that is not a number;
         * nothing here parses it.
         */
        public void setStackTime(String stackTime) {
            this.stackTime = stackTime;
        }

        /**
         * Reads this group's own field; GuideConfigBean has a separate dialogNetworkFailedConfirm
         * that this getter never touches.
         */
        public String getDialogNetworkFailedConfirm() {
            return dialogNetworkFailedConfirm;
        }

        public void setDialogNetworkFailedConfirm(String dialogNetworkFailedConfirm) {
            this.dialogNetworkFailedConfirm = dialogNetworkFailedConfirm;
        }

        public String getProcessing() {
            return processing;
        }

        public void setProcessing(String processing) {
            this.processing = processing;
        }

        public String getDialogArchSysFailedTitle() {
            return dialogArchSysFailedTitle;
        }

        public void setDialogArchSysFailedTitle(String dialogArchSysFailedTitle) {
            this.dialogArchSysFailedTitle = dialogArchSysFailedTitle;
        }

        public String getVerifyNotice() {
            return verifyNotice;
        }

        public void setVerifyNotice(String verifyNotice) {
            this.verifyNotice = verifyNotice;
        }

        public String getDialogTooManyRetriesMsg() {
            return dialogTooManyRetriesMsg;
        }

        public void setDialogTooManyRetriesMsg(String dialogTooManyRetriesMsg) {
            this.dialogTooManyRetriesMsg = dialogTooManyRetriesMsg;
        }

        public String getDialogCamOpenFailedConfirm() {
            return dialogCamOpenFailedConfirm;
        }

        public void setDialogCamOpenFailedConfirm(String dialogCamOpenFailedConfirm) {
            this.dialogCamOpenFailedConfirm = dialogCamOpenFailedConfirm;
        }

        public String getFaceTooMore() {
            return faceTooMore;
        }

        public void setFaceTooMore(String faceTooMore) {
            this.faceTooMore = faceTooMore;
        }

        public String getDialogCamOpenFailedCancel() {
            return dialogCamOpenFailedCancel;
        }

        public void setDialogCamOpenFailedCancel(String dialogCamOpenFailedCancel) {
            this.dialogCamOpenFailedCancel = dialogCamOpenFailedCancel;
        }

        public String getDialogSDKErrMsg() {
            return dialogSDKErrMsg;
        }

        public void setDialogSDKErrMsg(String dialogSDKErrMsg) {
            this.dialogSDKErrMsg = dialogSDKErrMsg;
        }

        public String getDialogNetworkFailedTitle() {
            return dialogNetworkFailedTitle;
        }

        public void setDialogNetworkFailedTitle(String dialogNetworkFailedTitle) {
            this.dialogNetworkFailedTitle = dialogNetworkFailedTitle;
        }

        public String getDialogArchSysFailedMsg() {
            return dialogArchSysFailedMsg;
        }

        public void setDialogArchSysFailedMsg(String dialogArchSysFailedMsg) {
            this.dialogArchSysFailedMsg = dialogArchSysFailedMsg;
        }

        public String getDialogSDKErrTitle() {
            return dialogSDKErrTitle;
        }

        public void setDialogSDKErrTitle(String dialogSDKErrTitle) {
            this.dialogSDKErrTitle = dialogSDKErrTitle;
        }

        public String getFaceNotFound() {
            return faceNotFound;
        }

        public void setFaceNotFound(String faceNotFound) {
            this.faceNotFound = faceNotFound;
        }

        public String getDialogTooManyRetriesTitle() {
            return dialogTooManyRetriesTitle;
        }

        public void setDialogTooManyRetriesTitle(String dialogTooManyRetriesTitle) {
            this.dialogTooManyRetriesTitle = dialogTooManyRetriesTitle;
        }

        public String getPhotinusCommTips() {
            return photinusCommTips;
        }

        public void setPhotinusCommTips(String photinusCommTips) {
            this.photinusCommTips = photinusCommTips;
        }

        public String getEyesOnScreen() {
            return eyesOnScreen;
        }

        public void setEyesOnScreen(String eyesOnScreen) {
            this.eyesOnScreen = eyesOnScreen;
        }

        public String getFaceTitleBlink() {
            return faceTitleBlink;
        }

        public void setFaceTitleBlink(String faceTitleBlink) {
            this.faceTitleBlink = faceTitleBlink;
        }

        public String getDialogArchSysFailedConfirm() {
            return dialogArchSysFailedConfirm;
        }

        public void setDialogArchSysFailedConfirm(String dialogArchSysFailedConfirm) {
            this.dialogArchSysFailedConfirm = dialogArchSysFailedConfirm;
        }

        public String getDialogTooManyRetriesConfirm() {
            return dialogTooManyRetriesConfirm;
        }

        public void setDialogTooManyRetriesConfirm(String dialogTooManyRetriesConfirm) {
            this.dialogTooManyRetriesConfirm = dialogTooManyRetriesConfirm;
        }

        public String getDialogTimeOutTitle() {
            return dialogTimeOutTitle;
        }

        public void setDialogTimeOutTitle(String dialogTimeOutTitle) {
            this.dialogTimeOutTitle = dialogTimeOutTitle;
        }

        public String getDialogSDKErrConfirm() {
            return dialogSDKErrConfirm;
        }

        public void setDialogSDKErrConfirm(String dialogSDKErrConfirm) {
            this.dialogSDKErrConfirm = dialogSDKErrConfirm;
        }

        public String getDialogNetworkFailedMsg() {
            return dialogNetworkFailedMsg;
        }

        public void setDialogNetworkFailedMsg(String dialogNetworkFailedMsg) {
            this.dialogNetworkFailedMsg = dialogNetworkFailedMsg;
        }

        public String getFaceInitTxt() {
            return faceInitTxt;
        }

        public void setFaceInitTxt(String faceInitTxt) {
            this.faceInitTxt = faceInitTxt;
        }

        public String getDialogInterruptConfirm() {
            return dialogInterruptConfirm;
        }

        public void setDialogInterruptConfirm(String dialogInterruptConfirm) {
            this.dialogInterruptConfirm = dialogInterruptConfirm;
        }

        public String getDialogCamOpenFailedTitle() {
            return dialogCamOpenFailedTitle;
        }

        public void setDialogCamOpenFailedTitle(String dialogCamOpenFailedTitle) {
            this.dialogCamOpenFailedTitle = dialogCamOpenFailedTitle;
        }

        /**
         * Independent of GuideConfigBean.getDialogExitCancel; the two same-named values can
         * differ, and either can be null while the other is set.
         */
        public String getDialogExitCancel() {
            return dialogExitCancel;
        }

        public void setDialogExitCancel(String dialogExitCancel) {
            this.dialogExitCancel = dialogExitCancel;
        }

        public String getDialogInterruptCancel() {
            return dialogInterruptCancel;
        }

        public void setDialogInterruptCancel(String dialogInterruptCancel) {
            this.dialogInterruptCancel = dialogInterruptCancel;
        }

        public String getFaceNotIn() {
            return faceNotIn;
        }

        public void setFaceNotIn(String faceNotIn) {
            this.faceNotIn = faceNotIn;
        }

        /**
         * Returns a String, not a boolean, so no true or false test is applied here; whatever text
         * was stored comes back unchanged.
         */
        public String getIsBlur() {
            return isBlur;
        }

        public void setIsBlur(String isBlur) {
            this.isBlur = isBlur;
        }

        public String getBadPitch() {
            return badPitch;
        }

        public void setBadPitch(String badPitch) {
            this.badPitch = badPitch;
        }

        public String getDialogExitTitle() {
            return dialogExitTitle;
        }

        public void setDialogExitTitle(String dialogExitTitle) {
            this.dialogExitTitle = dialogExitTitle;
        }

        public String getFaceBrightless() {
            return faceBrightless;
        }

        public void setFaceBrightless(String faceBrightless) {
            this.faceBrightless = faceBrightless;
        }

        public String getDialogTimeOutMsg() {
            return dialogTimeOutMsg;
        }

        public void setDialogTimeOutMsg(String dialogTimeOutMsg) {
            this.dialogTimeOutMsg = dialogTimeOutMsg;
        }

        public String getLeftYaw() {
            return leftYaw;
        }

        public void setLeftYaw(String leftYaw) {
            this.leftYaw = leftYaw;
        }

        public String getDialogExitMsg() {
            return dialogExitMsg;
        }

        public void setDialogExitMsg(String dialogExitMsg) {
            this.dialogExitMsg = dialogExitMsg;
        }

        public String getDialogCamOpenFailedMsg() {
            return dialogCamOpenFailedMsg;
        }

        public void setDialogCamOpenFailedMsg(String dialogCamOpenFailedMsg) {
            this.dialogCamOpenFailedMsg = dialogCamOpenFailedMsg;
        }

        public String getBadYaw() {
            return badYaw;
        }

        public void setBadYaw(String badYaw) {
            this.badYaw = badYaw;
        }

        public String getDialogInterruptTitle() {
            return dialogInterruptTitle;
        }

        public void setDialogInterruptTitle(String dialogInterruptTitle) {
            this.dialogInterruptTitle = dialogInterruptTitle;
        }

        public String getDialogExitConfirm() {
            return dialogExitConfirm;
        }

        public void setDialogExitConfirm(String dialogExitConfirm) {
            this.dialogExitConfirm = dialogExitConfirm;
        }

        public String getLeftYawLiveness() {
            return leftYawLiveness;
        }

        public void setLeftYawLiveness(String leftYawLiveness) {
            this.leftYawLiveness = leftYawLiveness;
        }

        public String getDialogTimeOutConfirm() {
            return dialogTimeOutConfirm;
        }

        public void setDialogTimeOutConfirm(String dialogTimeOutConfirm) {
            this.dialogTimeOutConfirm = dialogTimeOutConfirm;
        }

        public String getRightYawLiveness() {
            return rightYawLiveness;
        }

        public void setRightYawLiveness(String rightYawLiveness) {
            this.rightYawLiveness = rightYawLiveness;
        }

        public String getFaceIsMoving() {
            return faceIsMoving;
        }

        public void setFaceIsMoving(String faceIsMoving) {
            this.faceIsMoving = faceIsMoving;
        }

        public String getRightYaw() {
            return rightYaw;
        }

        public void setRightYaw(String rightYaw) {
            this.rightYaw = rightYaw;
        }

        public String getFaceTooClose() {
            return faceTooClose;
        }

        public void setFaceTooClose(String faceTooClose) {
            this.faceTooClose = faceTooClose;
        }

        public String getFaceBadQuality() {
            return faceBadQuality;
        }

        public void setFaceBadQuality(String faceBadQuality) {
            this.faceBadQuality = faceBadQuality;
        }

        /**
         * Last pair of the group. As with the rest, an unset value reads as null, so callers need
         * their own fallback for null.
         */
        public String getFaceTooFar() {
            return faceTooFar;
        }

        public void setFaceTooFar(String faceTooFar) {
            this.faceTooFar = faceTooFar;
        }
    }

    /**
     * Separate from FaceConfigBean even where field names match. dialogExitTitle, dialogExitMsg,
     * dialogExitConfirm, dialogExitCancel and the three dialogNetworkFailed fields exist in both
     * classes, and setting one here leaves the other group's field unchanged.
     */
    public static class GuideConfigBean {

        private String dialogExitConfirm;
        private String agrtAgreeText;
        /**
         * The dialog fields here form four sets sharing a stem: PermissionFailed, SupportFailed
         * and NetworkFailed each have Title, Msg and Confirm, and Exit adds Cancel. As in the face
         * group, each piece is stored and read on its own.
         */
        private String dialogPermissionFailedTitle;
        /**
         * The seven authPermission-prefixed fields are ToastTitle, ToastMsg, Audio, Camera,
         * SDKName, APPName and ScreenEvidence. They are separate strings; nothing here links the
         * toast title to its message, so each needs its own setter call.
         */
        private String authPermissionToastMsg;
        private String dialogExitTitle;
        /**
         * The three BtnText fields (elder, start and exit) are plain strings, linked neither to
         * each other nor to the dialogExit set.
         */
        private String elderBtnText;
        private String dialogSupportFailedMsg;
        private String dialogExitCancel;
        private String authPermissionAudio;
        /**
         * The four agrt-prefixed fields are stored separately; agrtText is not built from
         * agrtTopTipsText, agrtBotTipsText or agrtAgreeText, and setting one leaves the others as
         * they were.
         */
        private String agrtTopTipsText;
        private String dialogNetworkFailedMsg;
        private String dialogSupportFailedConfirm;
        private String authPermissionToastTitle;
        private String agrtBotTipsText;
        private String authPermissionSDKName;
        private String dialogPermissionFailedMsg;
        private String startBtnText;
        private String authPermissionAPPName;
        private String authPermissionCamera;
        private String dialogNetworkFailedConfirm;
        private String authPermissionScreenEvidence;
        private String dialogSupportFailedTitle;
        private String dialogPermissionFailedConfirm;
        private String dialogExitMsg;
        private String agrtText;
        private String dialogNetworkFailedTitle;
        private String exitBtnText;
        private String titleText;

        /**
         * Reads this group's own dialogExitConfirm, not the same-named field in FaceConfigBean.
         */
        public String getDialogExitConfirm() {
            return dialogExitConfirm;
        }

        /**
         * Overwrites only this group's value; a null argument clears it and is not replaced by the
         * face group's value.
         */
        public void setDialogExitConfirm(String dialogExitConfirm) {
            this.dialogExitConfirm = dialogExitConfirm;
        }

        public String getAgrtAgreeText() {
            return agrtAgreeText;
        }

        public void setAgrtAgreeText(String agrtAgreeText) {
            this.agrtAgreeText = agrtAgreeText;
        }

        public String getDialogPermissionFailedTitle() {
            return dialogPermissionFailedTitle;
        }

        public void setDialogPermissionFailedTitle(String dialogPermissionFailedTitle) {
            this.dialogPermissionFailedTitle = dialogPermissionFailedTitle;
        }

        public String getAuthPermissionToastMsg() {
            return authPermissionToastMsg;
        }

        public void setAuthPermissionToastMsg(String authPermissionToastMsg) {
            this.authPermissionToastMsg = authPermissionToastMsg;
        }

        public String getDialogExitTitle() {
            return dialogExitTitle;
        }

        public void setDialogExitTitle(String dialogExitTitle) {
            this.dialogExitTitle = dialogExitTitle;
        }

        public String getElderBtnText() {
            return elderBtnText;
        }

        public void setElderBtnText(String elderBtnText) {
            this.elderBtnText = elderBtnText;
        }

        public String getDialogSupportFailedMsg() {
            return dialogSupportFailedMsg;
        }

        public void setDialogSupportFailedMsg(String dialogSupportFailedMsg) {
            this.dialogSupportFailedMsg = dialogSupportFailedMsg;
        }

        public String getDialogExitCancel() {
            return dialogExitCancel;
        }

        public void setDialogExitCancel(String dialogExitCancel) {
            this.dialogExitCancel = dialogExitCancel;
        }

        public String getAuthPermissionAudio() {
            return authPermissionAudio;
        }

        public void setAuthPermissionAudio(String authPermissionAudio) {
            this.authPermissionAudio = authPermissionAudio;
        }

        public String getAgrtTopTipsText() {
            return agrtTopTipsText;
        }

        public void setAgrtTopTipsText(String agrtTopTipsText) {
            this.agrtTopTipsText = agrtTopTipsText;
        }

        public String getDialogNetworkFailedMsg() {
            return dialogNetworkFailedMsg;
        }

        public void setDialogNetworkFailedMsg(String dialogNetworkFailedMsg) {
            this.dialogNetworkFailedMsg = dialogNetworkFailedMsg;
        }

        public String getDialogSupportFailedConfirm() {
            return dialogSupportFailedConfirm;
        }

        public void setDialogSupportFailedConfirm(String dialogSupportFailedConfirm) {
            this.dialogSupportFailedConfirm = dialogSupportFailedConfirm;
        }

        public String getAuthPermissionToastTitle() {
            return authPermissionToastTitle;
        }

        public void setAuthPermissionToastTitle(String authPermissionToastTitle) {
            this.authPermissionToastTitle = authPermissionToastTitle;
        }

        public String getAgrtBotTipsText() {
            return agrtBotTipsText;
        }

        public void setAgrtBotTipsText(String agrtBotTipsText) {
            this.agrtBotTipsText = agrtBotTipsText;
        }

        public String getAuthPermissionSDKName() {
            return authPermissionSDKName;
        }

        public void setAuthPermissionSDKName(String authPermissionSDKName) {
            this.authPermissionSDKName = authPermissionSDKName;
        }

        public String getDialogPermissionFailedMsg() {
            return dialogPermissionFailedMsg;
        }

        public void setDialogPermissionFailedMsg(String dialogPermissionFailedMsg) {
            this.dialogPermissionFailedMsg = dialogPermissionFailedMsg;
        }

        public String getStartBtnText() {
            return startBtnText;
        }

        public void setStartBtnText(String startBtnText) {
            this.startBtnText = startBtnText;
        }

        public String getAuthPermissionAPPName() {
            return authPermissionAPPName;
        }

        public void setAuthPermissionAPPName(String authPermissionAPPName) {
            this.authPermissionAPPName = authPermissionAPPName;
        }

        public String getAuthPermissionCamera() {
            return authPermissionCamera;
        }

        public void setAuthPermissionCamera(String authPermissionCamera) {
            this.authPermissionCamera = authPermissionCamera;
        }

        public String getDialogNetworkFailedConfirm() {
            return dialogNetworkFailedConfirm;
        }

        public void setDialogNetworkFailedConfirm(String dialogNetworkFailedConfirm) {
            this.dialogNetworkFailedConfirm = dialogNetworkFailedConfirm;
        }

        public String getAuthPermissionScreenEvidence() {
            return authPermissionScreenEvidence;
        }

        public void setAuthPermissionScreenEvidence(String authPermissionScreenEvidence) {
            this.authPermissionScreenEvidence = authPermissionScreenEvidence;
        }

        public String getDialogSupportFailedTitle() {
            return dialogSupportFailedTitle;
        }

        public void setDialogSupportFailedTitle(String dialogSupportFailedTitle) {
            this.dialogSupportFailedTitle = dialogSupportFailedTitle;
        }

        public String getDialogPermissionFailedConfirm() {
            return dialogPermissionFailedConfirm;
        }

        public void setDialogPermissionFailedConfirm(String dialogPermissionFailedConfirm) {
            this.dialogPermissionFailedConfirm = dialogPermissionFailedConfirm;
        }

        public String getDialogExitMsg() {
            return dialogExitMsg;
        }

        public void setDialogExitMsg(String dialogExitMsg) {
            this.dialogExitMsg = dialogExitMsg;
        }

        public String getAgrtText() {
            return agrtText;
        }

        public void setAgrtText(String agrtText) {
            this.agrtText = agrtText;
        }

        public String getDialogNetworkFailedTitle() {
            return dialogNetworkFailedTitle;
        }

        public void setDialogNetworkFailedTitle(String dialogNetworkFailedTitle) {
            this.dialogNetworkFailedTitle = dialogNetworkFailedTitle;
        }

        public String getExitBtnText() {
            return exitBtnText;
        }

        public void setExitBtnText(String exitBtnText) {
            this.exitBtnText = exitBtnText;
        }

        /**
         * Last getter of the group; returns null until setTitleText runs.
         */
        public String getTitleText() {
            return titleText;
        }

        /**
         * Keeps whatever string it is given, the empty string included; there is no default other
         * than null.
         */
        public void setTitleText(String titleText) {
            this.titleText = titleText;
        }
    }
}

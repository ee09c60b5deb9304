/*
 * Holds two independent groups of string settings: a face configuration and a guide configuration,
 * each kept in its own static nested bean. The outer class only stores one reference to each bean.
 * The beans are flat lists of private String fields with one getter and one setter per field. No
 * method parses, checks or combines values, so every getter returns exactly what the last matching
 * setter stored, or null if that setter was never called. No call order is required, but callers
 * must create and attach both nested beans before reading through them.
 */
package com.syvivex.welfare.common.bean;

/**
 * No constructor is declared, so the implicit no-arg constructor leaves both references null.
 * equals and hashCode are not overridden, so two instances holding identical settings still
 * compare by identity, and putting them in a HashSet keeps both.
 */
public class FaceParam {

    /**
     * Stays null until setFaceConfig is called. A chain such as getFaceConfig().getFaceBgColor()
     * on a freshly built instance throws NullPointerException, so readers have to null-check this
     * reference first.
     */
    private FaceConfigBean faceConfig;
    /**
     * Separate from faceConfig, with nothing linking the two. Setting one bean never fills in or
     * replaces the other, so a caller that only configures the face side still gets null here.
     */
    private GuideConfigBean guideConfig;

    /**
     * Returns the stored reference itself, not a copy. Because the bean is mutable, calling a
     * setter on the returned object changes what every later caller of this getter sees.
     */
    public FaceConfigBean getFaceConfig() {
        return faceConfig;
    }

    /**
     * Same sharing rule as getFaceConfig: setters called on the returned bean change this
     * FaceParam's guide settings directly, and the result is null until setGuideConfig has run.
     */
    public GuideConfigBean getGuideConfig() {
        return guideConfig;
    }

    /**
     * Stores the caller's object as is. If the caller keeps its own handle, later changes made
     * through that handle show up here too. Passing null detaches the face settings again.
     */
    public void setFaceConfig(FaceConfigBean faceConfig) {
        this.faceConfig = faceConfig;
    }

    /**
     * Replaces any earlier guide bean outright rather than merging fields. Values set on the old
     * bean are not carried over, and passing null clears the reference.
     */
    public void setGuideConfig(GuideConfigBean guideConfig) {
        this.guideConfig = guideConfig;
    }

    /**
     * Declared static, so it can be built with new FaceParam.FaceConfigBean() without any outer
     * instance, then attached with setFaceConfig. Its default constructor leaves every field null.
     */
    public static class FaceConfigBean {

        /**
         * The two alpha settings (circleTxtBgAlpha here and dialogBgAlpha below) are Strings like
         * the colors. No numeric type or range is enforced here, so converting and bounding them
         * is left to whoever reads them.
         */
        private String circleTxtBgAlpha;
        private String circleTxtColor;
        /**
         * The dialog settings come in families sharing a prefix: Title, Msg and Confirm for each
         * dialog, plus Cancel for some. ArchSysFailed, NetworkFailed, SDKErr, TimeOut and
         * TooManyRetries have no Cancel field. Giving one of them a Cancel color means adding a
         * field together with its getter and setter.
         */
        private String dialogArchSysFailedConfirmColor;
        private String dialogArchSysFailedMsgColor;
        private String dialogArchSysFailedTitleColor;
        private String dialogBgAlpha;
        /**
         * CamOpenFailed, Exit and Interrupt are the only face-side dialog families that also carry
         * a Cancel color.
         */
        private String dialogCamOpenFailedCancelColor;
        private String dialogCamOpenFailedConfirmColor;
        private String dialogCamOpenFailedMsgColor;
        private String dialogCamOpenFailedTitleColor;
        /**
         * GuideConfigBean declares fields with these same dialogExit names, as it also does for
         * the dialogNetworkFailed ones. They are separate storage, so setting a value on one bean
         * never changes the matching getter on the other.
         */
        private String dialogExitCancelColor;
        private String dialogExitConfirmColor;
        private String dialogExitMsgColor;
        private String dialogExitTitleColor;
        private String dialogInterruptCancelColor;
        private String dialogInterruptConfirmColor;
        private String dialogInterruptMsgColor;
        private String dialogInterruptTitleColor;
        private String dialogNetworkFailedConfirmColor;
        private String dialogNetworkFailedMsgColor;
        private String dialogNetworkFailedTitleColor;
        private String dialogSDKErrConfirmColor;
        private String dialogSDKErrMsgColor;
        private String dialogSDKErrTitleColor;
        private String dialogTimeOutConfirmColor;
        private String dialogTimeOutMsgColor;
        private String dialogTimeOutTitleColor;
        private String dialogTooManyRetriesConfirmColor;
        private String dialogTooManyRetriesMsgColor;
        private String dialogTooManyRetriesTitleColor;
        /**
         * Each of the exit, notice and submitLoading icons has a Base64 field and a Path field,
         * stored independently. Nothing here requires either one or decides which wins when both
         * are set, so that choice lies with the reader of the bean.
         */
        private String exitIconBase64;
        private String exitIconPath;
        private String faceBgColor;
        /**
         * The progress color is split into start and end fields that are set separately. Setting
         * only one leaves the other null rather than copying the first value across.
         */
        private String faceProgressEndColor;
        private String faceProgressStartColor;
        private String faceTitleColor;
        private String noticeBgColor;
        private String noticeIconBase64;
        private String noticeIconPath;
        private String noticeTxtColor;
        private String submitLoadingIconBase64;
        private String submitLoadingIconPath;
        private String submitTextColor;

        /**
         * The getters follow the same alphabetical order as the fields and do no defaulting. An
         * unset field reads back as null, not as an empty string.
         */
        public String getCircleTxtBgAlpha() {
            return circleTxtBgAlpha;
        }

        public String getCircleTxtColor() {
            return circleTxtColor;
        }

        public String getDialogArchSysFailedConfirmColor() {
            return dialogArchSysFailedConfirmColor;
        }

        public String getDialogArchSysFailedMsgColor() {
            return dialogArchSysFailedMsgColor;
        }

        public String getDialogArchSysFailedTitleColor() {
            return dialogArchSysFailedTitleColor;
        }

        /**
         * Returns the raw text exactly as stored. A value such as "0.5" is not converted to a
         * number here.
         */
        public String getDialogBgAlpha() {
            return dialogBgAlpha;
        }

        public String getDialogCamOpenFailedCancelColor() {
            return dialogCamOpenFailedCancelColor;
        }

        public String getDialogCamOpenFailedConfirmColor() {
            return dialogCamOpenFailedConfirmColor;
        }

        public String getDialogCamOpenFailedMsgColor() {
            return dialogCamOpenFailedMsgColor;
        }

        public String getDialogCamOpenFailedTitleColor() {
            return dialogCamOpenFailedTitleColor;
        }

        public String getDialogExitCancelColor() {
            return dialogExitCancelColor;
        }

        public String getDialogExitConfirmColor() {
            return dialogExitConfirmColor;
        }

        public String getDialogExitMsgColor() {
            return dialogExitMsgColor;
        }

        public String getDialogExitTitleColor() {
            return dialogExitTitleColor;
        }

        public String getDialogInterruptCancelColor() {
            return dialogInterruptCancelColor;
        }

        public String getDialogInterruptConfirmColor() {
            return dialogInterruptConfirmColor;
        }

        public String getDialogInterruptMsgColor() {
            return dialogInterruptMsgColor;
        }

        public String getDialogInterruptTitleColor() {
            return dialogInterruptTitleColor;
        }

        public String getDialogNetworkFailedConfirmColor() {
            return dialogNetworkFailedConfirmColor;
        }

        public String getDialogNetworkFailedMsgColor() {
            return dialogNetworkFailedMsgColor;
        }

        public String getDialogNetworkFailedTitleColor() {
            return dialogNetworkFailedTitleColor;
        }

        public String getDialogSDKErrConfirmColor() {
            return dialogSDKErrConfirmColor;
        }

        public String getDialogSDKErrMsgColor() {
            return dialogSDKErrMsgColor;
        }

        public String getDialogSDKErrTitleColor() {
            return dialogSDKErrTitleColor;
        }

        public String getDialogTimeOutConfirmColor() {
            return dialogTimeOutConfirmColor;
        }

        public String getDialogTimeOutMsgColor() {
            return dialogTimeOutMsgColor;
        }

        public String getDialogTimeOutTitleColor() {
            return dialogTimeOutTitleColor;
        }

        public String getDialogTooManyRetriesConfirmColor() {
            return dialogTooManyRetriesConfirmColor;
        }

        public String getDialogTooManyRetriesMsgColor() {
            return dialogTooManyRetriesMsgColor;
        }

        public String getDialogTooManyRetriesTitleColor() {
            return dialogTooManyRetriesTitleColor;
        }

        /**
         * Because the Base64 and Path fields are independent, this can return null while
         * getExitIconPath returns a value, or the other way round. Callers should check both.
         */
        public String getExitIconBase64() {
            return exitIconBase64;
        }

        public String getExitIconPath() {
            return exitIconPath;
        }

        public String getFaceBgColor() {
            return faceBgColor;
        }

        public String getFaceProgressEndColor() {
            return faceProgressEndColor;
        }

        public String getFaceProgressStartColor() {
            return faceProgressStartColor;
        }

        public String getFaceTitleColor() {
            return faceTitleColor;
        }

        public String getNoticeBgColor() {
            return noticeBgColor;
        }

        public String getNoticeIconBase64() {
            return noticeIconBase64;
        }

        public String getNoticeIconPath() {
            return noticeIconPath;
        }

        public String getNoticeTxtColor() {
            return noticeTxtColor;
        }

        public String getSubmitLoadingIconBase64() {
            return submitLoadingIconBase64;
        }

        public String getSubmitLoadingIconPath() {
            return submitLoadingIconPath;
        }

        public String getSubmitTextColor() {
            return submitTextColor;
        }

        /**
         * The setters store their argument unchanged: no trimming, case change or format check. If
         * one is called twice, the second value replaces the first, and passing null resets the
         * field to unset.
         */
        public void setCircleTxtBgAlpha(String circleTxtBgAlpha) {
            this.circleTxtBgAlpha = circleTxtBgAlpha;
        }

        public void setCircleTxtColor(String circleTxtColor) {
            this.circleTxtColor = circleTxtColor;
        }

        public void setDialogArchSysFailedConfirmColor(String dialogArchSysFailedConfirmColor) {
            this.dialogArchSysFailedConfirmColor = dialogArchSysFailedConfirmColor;
        }

        public void setDialogArchSysFailedMsgColor(String dialogArchSysFailedMsgColor) {
            this.dialogArchSysFailedMsgColor = dialogArchSysFailedMsgColor;
        }

        public void setDialogArchSysFailedTitleColor(String dialogArchSysFailedTitleColor) {
            this.dialogArchSysFailedTitleColor = dialogArchSysFailedTitleColor;
        }

        /**
         * Accepts any string. An out-of-range or non-numeric value is kept as it is and only
         * fails, if at all, where it is later used.
         */
        public void setDialogBgAlpha(String dialogBgAlpha) {
            this.dialogBgAlpha = dialogBgAlpha;
        }

        public void setDialogCamOpenFailedCancelColor(String dialogCamOpenFailedCancelColor) {
            this.dialogCamOpenFailedCancelColor = dialogCamOpenFailedCancelColor;
        }

        public void setDialogCamOpenFailedConfirmColor(String dialogCamOpenFailedConfirmColor) {
            this.dialogCamOpenFailedConfirmColor = dialogCamOpenFailedConfirmColor;
        }

        public void setDialogCamOpenFailedMsgColor(String dialogCamOpenFailedMsgColor) {
            this.dialogCamOpenFailedMsgColor = dialogCamOpenFailedMsgColor;
        }

        public void setDialogCamOpenFailedTitleColor(String dialogCamOpenFailedTitleColor) {
            this.dialogCamOpenFailedTitleColor = dialogCamOpenFailedTitleColor;
        }

        public void setDialogExitCancelColor(String dialogExitCancelColor) {
            this.dialogExitCancelColor = dialogExitCancelColor;
        }

        public void setDialogExitConfirmColor(String dialogExitConfirmColor) {
            this.dialogExitConfirmColor = dialogExitConfirmColor;
        }

        public void setDialogExitMsgColor(String dialogExitMsgColor) {
            this.dialogExitMsgColor = dialogExitMsgColor;
        }

        public void setDialogExitTitleColor(String dialogExitTitleColor) {
            this.dialogExitTitleColor = dialogExitTitleColor;
        }

        public void setDialogInterruptCancelColor(String dialogInterruptCancelColor) {
            this.dialogInterruptCancelColor = dialogInterruptCancelColor;
        }

        public void setDialogInterruptConfirmColor(String dialogInterruptConfirmColor) {
            this.dialogInterruptConfirmColor = dialogInterruptConfirmColor;
        }

        public void setDialogInterruptMsgColor(String dialogInterruptMsgColor) {
            this.dialogInterruptMsgColor = dialogInterruptMsgColor;
        }

        public void setDialogInterruptTitleColor(String dialogInterruptTitleColor) {
            this.dialogInterruptTitleColor = dialogInterruptTitleColor;
        }

        public void setDialogNetworkFailedConfirmColor(String dialogNetworkFailedConfirmColor) {
            this.dialogNetworkFailedConfirmColor = dialogNetworkFailedConfirmColor;
        }

        public void setDialogNetworkFailedMsgColor(String dialogNetworkFailedMsgColor) {
            this.dialogNetworkFailedMsgColor = dialogNetworkFailedMsgColor;
        }

        public void setDialogNetworkFailedTitleColor(String dialogNetworkFailedTitleColor) {
            this.dialogNetworkFailedTitleColor = dialogNetworkFailedTitleColor;
        }

        public void setDialogSDKErrConfirmColor(String dialogSDKErrConfirmColor) {
            this.dialogSDKErrConfirmColor = dialogSDKErrConfirmColor;
        }

        public void setDialogSDKErrMsgColor(String dialogSDKErrMsgColor) {
            this.dialogSDKErrMsgColor = dialogSDKErrMsgColor;
        }

        public void setDialogSDKErrTitleColor(String dialogSDKErrTitleColor) {
            this.dialogSDKErrTitleColor = dialogSDKErrTitleColor;
        }

        public void setDialogTimeOutConfirmColor(String dialogTimeOutConfirmColor) {
            this.dialogTimeOutConfirmColor = dialogTimeOutConfirmColor;
        }

        public void setDialogTimeOutMsgColor(String dialogTimeOutMsgColor) {
            this.dialogTimeOutMsgColor = dialogTimeOutMsgColor;
        }

        public void setDialogTimeOutTitleColor(String dialogTimeOutTitleColor) {
            this.dialogTimeOutTitleColor = dialogTimeOutTitleColor;
        }

        public void setDialogTooManyRetriesConfirmColor(String dialogTooManyRetriesConfirmColor) {
            this.dialogTooManyRetriesConfirmColor = dialogTooManyRetriesConfirmColor;
        }

        public void setDialogTooManyRetriesMsgColor(String dialogTooManyRetriesMsgColor) {
            this.dialogTooManyRetriesMsgColor = dialogTooManyRetriesMsgColor;
        }

        public void setDialogTooManyRetriesTitleColor(String dialogTooManyRetriesTitleColor) {
            this.dialogTooManyRetriesTitleColor = dialogTooManyRetriesTitleColor;
        }

        /**
         * Setting the Base64 form does not clear exitIconPath, so both can be non-null at once.
         */
        public void setExitIconBase64(String exitIconBase64) {
            this.exitIconBase64 = exitIconBase64;
        }

        public void setExitIconPath(String exitIconPath) {
            this.exitIconPath = exitIconPath;
        }

        public void setFaceBgColor(String faceBgColor) {
            this.faceBgColor = faceBgColor;
        }

        public void setFaceProgressEndColor(String faceProgressEndColor) {
            this.faceProgressEndColor = faceProgressEndColor;
        }

        public void setFaceProgressStartColor(String faceProgressStartColor) {
            this.faceProgressStartColor = faceProgressStartColor;
        }

        public void setFaceTitleColor(String faceTitleColor) {
            this.faceTitleColor = faceTitleColor;
        }

        public void setNoticeBgColor(String noticeBgColor) {
            this.noticeBgColor = noticeBgColor;
        }

        public void setNoticeIconBase64(String noticeIconBase64) {
            this.noticeIconBase64 = noticeIconBase64;
        }

        public void setNoticeIconPath(String noticeIconPath) {
            this.noticeIconPath = noticeIconPath;
        }

        public void setNoticeTxtColor(String noticeTxtColor) {
            this.noticeTxtColor = noticeTxtColor;
        }

        /**
         * Like the other icon setters, this changes only the Base64 form and leaves
         * submitLoadingIconPath as it was.
         */
        public void setSubmitLoadingIconBase64(String submitLoadingIconBase64) {
            this.submitLoadingIconBase64 = submitLoadingIconBase64;
        }

        public void setSubmitLoadingIconPath(String submitLoadingIconPath) {
            this.submitLoadingIconPath = submitLoadingIconPath;
        }

        public void setSubmitTextColor(String submitTextColor) {
            this.submitTextColor = submitTextColor;
        }
    }

    /**
     * Static like FaceConfigBean, so it can be created and filled without a FaceParam, then
     * attached with setGuideConfig. Its fields start null and are accessed only through the plain
     * getters and setters below.
     */
    public static class GuideConfigBean {

        /**
         * The agrt group keeps its five colors as separate strings: Agree, BotTips, the base
         * color, SelBg and UnSel. Each is set on its own, so a caller that sets only some leaves
         * the rest null.
         */
        private String agrtAgreeColor;
        private String agrtBotTipsColor;
        private String agrtColor;
        private String agrtSelBgColor;
        private String agrtUnSelColor;
        /**
         * bannerImg is a single string, unlike the title icons below, which come as Base64 and
         * Path pairs. Whatever form it holds is decided by the caller.
         */
        private String bannerImg;
        private String dialogExitCancelColor;
        private String dialogExitConfirmColor;
        private String dialogExitMsgColor;
        private String dialogExitTitleColor;
        /**
         * Guide-side dialogs follow the same Title, Msg and Confirm layout as the face side, and
         * Exit is the only guide dialog with a Cancel field. PermissionFailed and SupportFailed
         * appear only in this bean.
         */
        private String dialogNetworkFailedConfirmColor;
        private String dialogNetworkFailedMsgColor;
        private String dialogNetworkFailedTitleColor;
        private String dialogPermissionFailedConfirmColor;
        private String dialogPermissionFailedMsgColor;
        private String dialogPermissionFailedTitleColor;
        private String dialogSupportFailedConfirmColor;
        private String dialogSupportFailedMsgColor;
        private String dialogSupportFailedTitleColor;
        /**
         * elderBtn and startBtn each use four fields: a text color and a Bg color, plus a Dis
         * variant of each. These are independent, so setting the normal pair leaves the Dis pair
         * null.
         */
        private String elderBtnBgColor;
        private String elderBtnColor;
        private String elderBtnDisBgColor;
        private String elderBtnDisColor;
        /**
         * exitBtn has only a text color and a Bg color, with no Dis variants like the elder and
         * start buttons have.
         */
        private String exitBtnBgColor;
        private String exitBtnColor;
        /**
         * The permission toast colors for background, message and title are stored separately from
         * the dialogPermissionFailed fields. Changing one group does not affect the other.
         */
        private String permissionToastBgColor;
        private String permissionToastMsgColor;
        private String permissionToastTitleColor;
        /**
         * A single color field with no Bg or Dis companions.
         */
        private String rareFormEntBtnColor;
        private String startBtnBgColor;
        private String startBtnColor;
        private String startBtnDisBgColor;
        private String startBtnDisColor;
        /**
         * Like the icon pairs in FaceConfigBean, titleBack and titleClose each keep a Base64 form
         * and a Path form side by side, with no rule here about which is used first.
         */
        private String titleBackBase64;
        private String titleBackPath;
        private String titleCloseBase64;
        private String titleClosePath;
        private String titleColor;

        /**
         * As in FaceConfigBean, each getter returns its field directly, so unset values come back
         * as null.
         */
        public String getAgrtAgreeColor() {
            return agrtAgreeColor;
        }

        public String getAgrtBotTipsColor() {
            return agrtBotTipsColor;
        }

        public String getAgrtColor() {
            return agrtColor;
        }

        public String getAgrtSelBgColor() {
            return agrtSelBgColor;
        }

        public String getAgrtUnSelColor() {
            return agrtUnSelColor;
        }

        /**
         * Returns whatever string was stored, unchanged. Nothing here resolves it to an image or
         * checks that it can be loaded.
         */
        public String getBannerImg() {
            return bannerImg;
        }

        public String getDialogExitCancelColor() {
            return dialogExitCancelColor;
        }

        public String getDialogExitConfirmColor() {
            return dialogExitConfirmColor;
        }

        public String getDialogExitMsgColor() {
            return dialogExitMsgColor;
        }

        public String getDialogExitTitleColor() {
            return dialogExitTitleColor;
        }

        /**
         * These return only this bean's values. The face bean's dialogNetworkFailed settings are
         * separate, so both need to be set if both should be colored.
         */
        public String getDialogNetworkFailedConfirmColor() {
            return dialogNetworkFailedConfirmColor;
        }

        public String getDialogNetworkFailedMsgColor() {
            return dialogNetworkFailedMsgColor;
        }

        public String getDialogNetworkFailedTitleColor() {
            return dialogNetworkFailedTitleColor;
        }

        public String getDialogPermissionFailedConfirmColor() {
            return dialogPermissionFailedConfirmColor;
        }

        public String getDialogPermissionFailedMsgColor() {
            return dialogPermissionFailedMsgColor;
        }

        public String getDialogPermissionFailedTitleColor() {
            return dialogPermissionFailedTitleColor;
        }

        public String getDialogSupportFailedConfirmColor() {
            return dialogSupportFailedConfirmColor;
        }

        public String getDialogSupportFailedMsgColor() {
            return dialogSupportFailedMsgColor;
        }

        public String getDialogSupportFailedTitleColor() {
            return dialogSupportFailedTitleColor;
        }

        public String getElderBtnBgColor() {
            return elderBtnBgColor;
        }

        public String getElderBtnColor() {
            return elderBtnColor;
        }

        public String getElderBtnDisBgColor() {
            return elderBtnDisBgColor;
        }

        public String getElderBtnDisColor() {
            return elderBtnDisColor;
        }

        public String getExitBtnBgColor() {
            return exitBtnBgColor;
        }

        public String getExitBtnColor() {
            return exitBtnColor;
        }

        public String getPermissionToastBgColor() {
            return permissionToastBgColor;
        }

        public String getPermissionToastMsgColor() {
            return permissionToastMsgColor;
        }

        public String getPermissionToastTitleColor() {
            return permissionToastTitleColor;
        }

        public String getRareFormEntBtnColor() {
            return rareFormEntBtnColor;
        }

        public String getStartBtnBgColor() {
            return startBtnBgColor;
        }

        public String getStartBtnColor() {
            return startBtnColor;
        }

        public String getStartBtnDisBgColor() {
            return startBtnDisBgColor;
        }

        public String getStartBtnDisColor() {
            return startBtnDisColor;
        }

        public String getTitleBackBase64() {
            return titleBackBase64;
        }

        public String getTitleBackPath() {
            return titleBackPath;
        }

        public String getTitleCloseBase64() {
            return titleCloseBase64;
        }

        public String getTitleClosePath() {
            return titleClosePath;
        }

        public String getTitleColor() {
            return titleColor;
        }

        /**
         * Each setter overwrites one field, with no validation, and accepts null. The order in
         * which setters are called makes no difference, since no field depends on another.
         */
        public void setAgrtAgreeColor(String agrtAgreeColor) {
            this.agrtAgreeColor = agrtAgreeColor;
        }

        public void setAgrtBotTipsColor(String agrtBotTipsColor) {
            this.agrtBotTipsColor = agrtBotTipsColor;
        }

        public void setAgrtColor(String agrtColor) {
            this.agrtColor = agrtColor;
        }

        public void setAgrtSelBgColor(String agrtSelBgColor) {
            this.agrtSelBgColor = agrtSelBgColor;
        }

        public void setAgrtUnSelColor(String agrtUnSelColor) {
            this.agrtUnSelColor = agrtUnSelColor;
        }

        /**
         * Stores the banner string as given. An empty string is kept as empty, not turned into
         * null.
         */
        public void setBannerImg(String bannerImg) {
            this.bannerImg = bannerImg;
        }

        public void setDialogExitCancelColor(String dialogExitCancelColor) {
            this.dialogExitCancelColor = dialogExitCancelColor;
        }

        public void setDialogExitConfirmColor(String dialogExitConfirmColor) {
            this.dialogExitConfirmColor = dialogExitConfirmColor;
        }

        public void setDialogExitMsgColor(String dialogExitMsgColor) {
            this.dialogExitMsgColor = dialogExitMsgColor;
        }

        public void setDialogExitTitleColor(String dialogExitTitleColor) {
            this.dialogExitTitleColor = dialogExitTitleColor;
        }

        public void setDialogNetworkFailedConfirmColor(String dialogNetworkFailedConfirmColor) {
            this.dialogNetworkFailedConfirmColor = dialogNetworkFailedConfirmColor;
        }

        public void setDialogNetworkFailedMsgColor(String dialogNetworkFailedMsgColor) {
            this.dialogNetworkFailedMsgColor = dialogNetworkFailedMsgColor;
        }

        public void setDialogNetworkFailedTitleColor(String dialogNetworkFailedTitleColor) {
            this.dialogNetworkFailedTitleColor = dialogNetworkFailedTitleColor;
        }

        public void setDialogPermissionFailedConfirmColor(String dialogPermissionFailedConfirmColor) {
            this.dialogPermissionFailedConfirmColor = dialogPermissionFailedConfirmColor;
        }

        public void setDialogPermissionFailedMsgColor(String dialogPermissionFailedMsgColor) {
            this.dialogPermissionFailedMsgColor = dialogPermissionFailedMsgColor;
        }

        public void setDialogPermissionFailedTitleColor(String dialogPermissionFailedTitleColor) {
            this.dialogPermissionFailedTitleColor = dialogPermissionFailedTitleColor;
        }

        public void setDialogSupportFailedConfirmColor(String dialogSupportFailedConfirmColor) {
            this.dialogSupportFailedConfirmColor = dialogSupportFailedConfirmColor;
        }

        public void setDialogSupportFailedMsgColor(String dialogSupportFailedMsgColor) {
            this.dialogSupportFailedMsgColor = dialogSupportFailedMsgColor;
        }

        public void setDialogSupportFailedTitleColor(String dialogSupportFailedTitleColor) {
            this.dialogSupportFailedTitleColor = dialogSupportFailedTitleColor;
        }

        /**
         * Sets only the elder button's Bg color. The Dis background is a separate field that stays
         * unchanged until setElderBtnDisBgColor is called.
         */
        public void setElderBtnBgColor(String elderBtnBgColor) {
            this.elderBtnBgColor = elderBtnBgColor;
        }

        public void setElderBtnColor(String elderBtnColor) {
            this.elderBtnColor = elderBtnColor;
        }

        public void setElderBtnDisBgColor(String elderBtnDisBgColor) {
            this.elderBtnDisBgColor = elderBtnDisBgColor;
        }

        public void setElderBtnDisColor(String elderBtnDisColor) {
            this.elderBtnDisColor = elderBtnDisColor;
        }

        public void setExitBtnBgColor(String exitBtnBgColor) {
            this.exitBtnBgColor = exitBtnBgColor;
        }

        public void setExitBtnColor(String exitBtnColor) {
            this.exitBtnColor = exitBtnColor;
        }

        public void setPermissionToastBgColor(String permissionToastBgColor) {
            this.permissionToastBgColor = permissionToastBgColor;
        }

        public void setPermissionToastMsgColor(String permissionToastMsgColor) {
            this.permissionToastMsgColor = permissionToastMsgColor;
        }

        public void setPermissionToastTitleColor(String permissionToastTitleColor) {
            this.permissionToastTitleColor = permissionToastTitleColor;
        }

        public void setRareFormEntBtnColor(String rareFormEntBtnColor) {
            this.rareFormEntBtnColor = rareFormEntBtnColor;
        }

        public void setStartBtnBgColor(String startBtnBgColor) {
            this.startBtnBgColor = startBtnBgColor;
        }

        public void setStartBtnColor(String startBtnColor) {
            this.startBtnColor = startBtnColor;
        }

        public void setStartBtnDisBgColor(String startBtnDisBgColor) {
            this.startBtnDisBgColor = startBtnDisBgColor;
        }

        public void setStartBtnDisColor(String startBtnDisColor) {
            this.startBtnDisColor = startBtnDisColor;
        }

        /**
         * Updates only the Base64 form of the back icon. titleBackPath keeps its earlier value, so
         * the caller must clear it explicitly if just one form should remain.
         */
        public void setTitleBackBase64(String titleBackBase64) {
            this.titleBackBase64 = titleBackBase64;
        }

        public void setTitleBackPath(String titleBackPath) {
            this.titleBackPath = titleBackPath;
        }

        /**
         * Same independence as setTitleBackBase64: the close icon's Path field is left as it was.
         */
        public void setTitleCloseBase64(String titleCloseBase64) {
            this.titleCloseBase64 = titleCloseBase64;
        }

        public void setTitleClosePath(String titleClosePath) {
            this.titleClosePath = titleClosePath;
        }

        /**
         * titleColor belongs to the guide bean only. The face bean's title setting is the separate
         * faceTitleColor field.
         */
        public void setTitleColor(String titleColor) {
            this.titleColor = titleColor;
        }
    }
}

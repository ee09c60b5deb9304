/*
 * Data holder for the update check: whether an update exists, its version and download link,
 * whether it is forced, and the update notes.
 */
package com.syvivex.welfare.common.bean;

/**
 * status "1" means an update exists; updateType "2" means it is forced.
 */
public class VersionEntity {
    private String status;
    /**
     * versionCode is text, so parse it before comparing; as strings, "10" sorts before "9".
     */
    private String versionCode;
    private String downloadLink;
    /**
     * A null or unexpected updateType is not "2", so compare with "2".equals(...) to treat it as
     * optional.
     */
    private String updateType;
    private String updateContent;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public String getUpdateType() {
        return updateType;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }
}

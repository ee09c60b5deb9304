/*
 * Describes one picture by an int type, an int upload state, a local file path and a remote URL.
 * Both ints default to 0 until set, and the path and URL are independent strings, either of which
 * can be null.
 */
package com.syvivex.welfare.common.bean;

public class PictureType {
    private int type;
    private int uploadState;
    private String localPath;
    private String url;

    public String getLocalPath() {
        return localPath;
    }

    public int getType() {
        return type;
    }

    public int getUploadState() {
        return uploadState;
    }

    public String getUrl() {
        return url;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

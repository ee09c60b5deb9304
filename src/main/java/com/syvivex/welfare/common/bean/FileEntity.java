/*
 * Holds four file-related strings through getter and setter pairs with no checks; each reads null
 * until set.
 */
package com.syvivex.welfare.common.bean;

public class FileEntity {

    private String fileName;
    /**
     * Stored as a String, so no numeric range or unit is enforced.
     */
    private String fileSize;
    private String ossFileUrlBoot;
    /**
     * Stored as plain text, so no time format is checked.
     */
    private String time;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getOssFileUrlBoot() {
        return ossFileUrlBoot;
    }

    public void setOssFileUrlBoot(String ossFileUrlBoot) {
        this.ossFileUrlBoot = ossFileUrlBoot;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

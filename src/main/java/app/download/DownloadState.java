/*
 * Lists the states a download can be in, each paired with the integer code that DownloadTask
 * stores.
 */
package app.download;

public enum DownloadState {
    START(0),
    DOWN(1),
    PAUSE(2),
    STOP(3),
    ERROR(4),
    FINISH(5);

    public int code;

    DownloadState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}

/*
 * Holds one download's details and progress as plain mutable fields, with the state kept as an
 * integer code rather than as the enum. getState turns that code back into a DownloadState and
 * setState stores a state's code, so both follow the codes declared in DownloadState. The
 * no-argument and resumable constructors start a new task at START with zero sizes and the current
 * time. The long constructor instead restores every field from its arguments, apart from
 * resumable.
 */
package app.download;

/**
 * 下载任务
 */
public class DownloadTask {
    public String name;
    /**
     * Holds a DownloadState code from 0 to 5; read it through getState to get the enum.
     */
    public int stateCode;
    public long id;
    public long totalSize;
    public long downloadedSize;
    public String url;
    /**
     * Set through setCancelled; isStopped reports this same flag.
     */
    public boolean cancelled;
    public boolean resumable;
    public int threadCount;
    public long startTime;

    public DownloadTask(){
        // A new task defaults to six threads; the other two constructors take the count as an
        // argument.
        this.threadCount = 6;
        this.totalSize = 0;
        this.downloadedSize = 0;
        this.stateCode = DownloadState.START.getCode();
        this.startTime = System.currentTimeMillis();
    }

    /**
     * Restores a task from stored values; resumable is not among the arguments, so it stays false.
     */
    public DownloadTask(long id, String name, long downloadedSize, long totalSize, int threadCount,
                        int stateCode, String url, boolean cancelled, long startTime) {
        this.id = id;
        this.name = name;
        this.downloadedSize = downloadedSize;
        this.totalSize = totalSize;
        this.threadCount = threadCount;
        this.stateCode = stateCode;
        this.url = url;
        this.cancelled = cancelled;
        this.startTime = startTime;
    }

    public DownloadTask(boolean resumable, String name, int threadCount, String url, boolean cancelled) {
        this.resumable = resumable;
        this.name = name;
        this.threadCount = threadCount;
        this.url = url;
        this.cancelled = cancelled;
        this.totalSize = 0;
        this.downloadedSize = 0;
        this.stateCode = DownloadState.START.getCode();
        this.startTime = System.currentTimeMillis();
    }


    public int getThreadCount() {
        return threadCount;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Maps the stored code back to its state using the codes declared in DownloadState, e.g. 2
     * gives PAUSE; any code outside 0 to 5 also yields FINISH.
     */
    public DownloadState getState() {
        switch (this.getStateCode()) {
            case 0:
                return DownloadState.START;
            case 1:
                return DownloadState.DOWN;
            case 2:
                return DownloadState.PAUSE;
            case 3:
                return DownloadState.STOP;
            case 4:
                return DownloadState.ERROR;
            case 5:
                return DownloadState.FINISH;
            default:
                return DownloadState.FINISH;
        }
    }

    public long getId() {
        return id;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public String getName() {
        return name;
    }

    public int getStateCode() {
        return stateCode;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public String getUrl() {
        return url;
    }

    public boolean isResumable() {
        return resumable;
    }

    /**
     * Reports the cancelled flag, so a cancelled task counts as stopped whatever its state code
     * is.
     */
    public boolean isStopped() {
        return cancelled;
    }

    /**
     * Returns the same value as isResumable.
     */
    public boolean canResume() {
        return resumable;
    }

    public void setThreadCount(int threadCount) {
        this.threadCount = threadCount;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Stores only the state's integer code; getState rebuilds the enum from it.
     */
    public void setState(DownloadState state) {
        setStateCode(state.getCode());
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setResumable(boolean resumable) {
        this.resumable = resumable;
    }
}

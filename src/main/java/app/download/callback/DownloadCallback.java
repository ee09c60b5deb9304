/*
 * Callback contract for a single file download, as driven by DownloadManager.
 */
package app.download.callback;

import app.network2.ApiException;

/**
 * Events of one download, all on the main thread. onProgress gets the bytes written so far and
 * the total length; onSuccess gets the written File.
 */
public interface DownloadCallback {

    void onStart();

    void onSuccess(Object result);

    void onError(ApiException exception);

    void onCancel();

    /**
     * DownloadManager always passes increment as true, and a total of zero or less when the server
     * sent no length.
     */
    void onProgress(long count, long total, boolean increment);
}

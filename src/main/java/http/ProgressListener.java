/*
 * Unlike listener.ProgressListener, which ProgressHttpCallback implements, it reports progress as
 * an int.
 */
package http;

/**
 * Progress of an upload in percent, for the screen that started it.
 */
public interface ProgressListener {

    void onProgress(int progress, long current, boolean isOver);
}

/*
 * ProgressHttpCallback implements it, and ProgressResponseBody calls it after every read of a
 * body.
 */
package listener;

/**
 * Bytes read of a response body: total length (-1 when unknown), bytes read so far, and whether
 * the body is read to its end.
 */
public interface ProgressListener {

    void onProgress(long total, long current, boolean isOver);
}

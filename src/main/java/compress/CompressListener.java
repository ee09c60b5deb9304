/*
 * Receives ImageCompressor's callbacks; each run ends in either success or error, never both.
 */
package compress;

import java.util.List;

/**
 * ImageCompressor's answers, all on the main thread: onStart when it begins, then onSuccess with
 * one result per loaded file (in load order), or onError.
 */
public interface CompressListener {

    void onStart();

    void onSuccess(List<ImageCompressor.Result> results);

    void onError(Throwable e);
}

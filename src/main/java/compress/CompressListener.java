package compress;

import java.util.List;

/** ImageCompressor's callbacks, all on the main thread. */
public interface CompressListener {
    void onStart();

    void onSuccess(List<ImageCompressor.Result> results);

    void onError(Throwable e);
}

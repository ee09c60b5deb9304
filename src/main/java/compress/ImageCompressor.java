/*
 * Compresses a list of picture files into JPEG files no larger than a size limit, with results in
 * input order. A builder collects paths and options. start runs compressAll on a background task,
 * and answer passes the outcome to TaskExecutor.execute, removing the instance from the running
 * set first. The static running set lets release drop every pending listener at once, and the
 * volatile listener makes that null visible to the task. A missing file, failed decode or failed
 * write ends the whole run in onError.
 */
package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.lqr.picker.utils.BitmapUtils;
import com.lqr.picker.utils.ExifUtils;
import com.lqr.picker.utils.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import executor.TaskExecutor;

/**
 * Compresses pictures into JPEG files of at most a given size:
 * <pre>
 * ImageCompressor.with(context).load(path).setMaxSize(100).setQuality(100).setTargetDir(null)
 *         .setFilter(filter).setListener(listener).start();
 * </pre>
 * A file already within the size, or one the filter refuses, comes back unchanged. A larger one
 * is scaled down (long side at most {@link #MAX_SIDE} px, EXIF rotation applied) and written at
 * the quality, lowered in steps until it fits. The work runs on a background thread; the listener
 * hears on the main thread.
 */
public class ImageCompressor {

    /** The longest side a compressed picture keeps. */
    public static final int MAX_SIDE = 1920;

    /**
     * Holds compressions between start and their answer. release also locks the set while
     * iterating, which a synchronized set needs.
     */
    private static final Set<ImageCompressor> running = Collections.synchronizedSet(new HashSet<>());

    private final Context context;
    private final List<String> paths = new ArrayList<>();
    /**
     * With no setters called, the limit is 100 KB and compression starts at quality 90.
     */
    private int maxSizeKb = 100;
    private int quality = 90;
    private String targetDir;
    private CompressFilter filter;
    private volatile CompressListener listener;

    private ImageCompressor(Context context) {
        // Keeps the application context, so a long compression does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    /** Drops the listeners of the compressions still running, so their results go nowhere. */
    public static void release() {
        synchronized (running) {
            for (ImageCompressor compressor : running) {
                compressor.listener = null;
            }
            running.clear();
        }
    }

    public ImageCompressor load(String path) {
        paths.add(path);
        return this;
    }

    public ImageCompressor load(List<String> paths) {
        this.paths.addAll(paths);
        return this;
    }

    /** The largest output, in KB; smaller files are not compressed. */
    public ImageCompressor setMaxSize(int maxSizeKb) {
        this.maxSizeKb = maxSizeKb;
        return this;
    }

    public ImageCompressor ignoreBy(int maxSizeKb) {
        return setMaxSize(maxSizeKb);
    }

    /** The JPEG quality (1-100) compression starts at. */
    public ImageCompressor setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    /** Where compressed files go; null or empty means the app's cache. */
    public ImageCompressor setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public ImageCompressor setOutputDir(String targetDir) {
        return setTargetDir(targetDir);
    }

    public ImageCompressor setFilter(CompressFilter filter) {
        this.filter = filter;
        return this;
    }

    public ImageCompressor filter(CompressFilter filter) {
        return setFilter(filter);
    }

    public ImageCompressor setListener(CompressListener listener) {
        this.listener = listener;
        return this;
    }

    public ImageCompressor setCompressListener(CompressListener listener) {
        return setListener(listener);
    }

    public ImageCompressor listener(CompressListener listener) {
        return setListener(listener);
    }

    /** Starts compressing in the background; call on the main thread. */
    public void start() {
        if (listener != null) {
            listener.onStart();
        }
        // Added before the task is queued, so release can reach this compression even before the
        // work begins.
        running.add(this);
        TaskExecutor.getInstance().submit(() -> {
            try {
                List<Result> results = compressAll();
                answer(() -> {
                    // Read once into a local, because release may null the field between the check
                    // and the call.
                    CompressListener l = listener;
                    if (l != null) {
                        l.onSuccess(results);
                    }
                });
            } catch (Throwable e) {
                answer(() -> {
                    CompressListener l = listener;
                    if (l != null) {
                        l.onError(e);
                    }
                });
            }
        });
    }

    public void launch() {
        start();
    }

    private void answer(Runnable callback) {
        TaskExecutor.getInstance().execute(() -> {
            running.remove(this);
            callback.run();
        });
    }

    private List<Result> compressAll() throws IOException {
        // A null or empty target directory falls back to a compress folder in the cache directory.
        File dir = TextUtils.isEmpty(targetDir) ? new File(context.getCacheDir(), "compress") : new File(targetDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        List<Result> results = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            File source = new File(path);
            if (!source.isFile()) {
                throw new IOException("no file " + path);
            }
            // Passes the file through unchanged if the filter refuses it or it already fits. For
            // example, a 90 KB file is within the 100 KB default of 102400 bytes.
            if ((filter != null && !filter.accept(path)) || source.length() <= maxSizeKb * 1024L) {
                results.add(new Result(path));
            } else {
                // The name joins the current time in milliseconds with the index, so files written
                // in the same millisecond still differ.
                results.add(new Result(compress(source, new File(dir, System.currentTimeMillis() + "_" + i + ".jpg"))));
            }
        }
        return results;
    }

    private String compress(File source, File target) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        decode(source, options);
        int sampleSize = 1;
        // Doubles the sample size until the long side fits. For 4000 px, 4000/2 = 2000 is still
        // above 1920, then 4000/4 = 1000 fits, so the sample size is 4.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = decode(source, options);
        if (bitmap == null) {
            throw new IOException("not a picture: " + source);
        }
        int degree = ExifUtils.getExifRotationFromPath(source.getPath(), true);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap may return the same bitmap, so the source is recycled only when a new
            // one was made.
            if (rotated != bitmap) {
                bitmap.recycle();
                bitmap = rotated;
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int q = quality;
        BitmapUtils.compressToStream(bitmap, bytes, q);
        // Lowers quality by 10 until the output fits or quality reaches 10. From 90 it tries 80,
        // 70 and so on down to 10, and keeps the last output even if it is still too big.
        while (bytes.size() > maxSizeKb * 1024L && q > 10) {
            q -= 10;
            bytes.reset();
            BitmapUtils.compressToStream(bitmap, bytes, q);
        }
        // Recycled once the bytes are held in memory, before the file is written.
        bitmap.recycle();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(target);
            bytes.writeTo(out);
        } finally {
            IoUtils.close(out);
        }
        return target.getAbsolutePath();
    }

    /**
     * Closes the stream in every case. With inJustDecodeBounds set, the decode returns null and
     * only fills in the options.
     */
    private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
        FileInputStream in = new FileInputStream(file);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            IoUtils.close(in);
        }
    }

    /** One compressed (or passed-through) file. */
    public static class Result {

        public final String path;

        public Result(String path) {
            this.path = path;
        }
    }
}

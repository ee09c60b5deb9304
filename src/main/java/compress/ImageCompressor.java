package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.lqr.picker.utils.BitmapUtils;
import com.lqr.picker.utils.ExifUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import executor.TaskExecutor;

/**
 * Compresses images to JPEG files of at most maxSize KB, on a background thread: a file already
 * that small, or one the filter refuses, comes back as it is; a larger one is scaled down to a long
 * side of at most 1280 px (turned upright by its EXIF orientation) and written at the quality,
 * lowered in steps of 10 until it fits. The listener hears on the main thread. release() drops the
 * work still running.
 */
public class ImageCompressor {

    private static final int MAX_SIDE = 1280;
    private static final List<Future<?>> running = new ArrayList<>();

    /** One compressed (or passed-through) file. */
    public static class Result {
        public final String path;

        public Result(String path) {
            this.path = path;
        }
    }

    private final Context context;
    private final List<String> paths = new ArrayList<>();
    private int maxSize = 100;
    private int quality = 100;
    private String outputDir;
    private CompressFilter compressFilter;
    private CompressListener compressListener;

    private ImageCompressor(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    public ImageCompressor load(String path) {
        paths.add(path);
        return this;
    }

    /** In KB. */
    public ImageCompressor setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public ImageCompressor setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    /** Null: the app's cache directory. */
    public ImageCompressor setOutputDir(String outputDir) {
        this.outputDir = outputDir;
        return this;
    }

    public ImageCompressor filter(CompressFilter filter) {
        this.compressFilter = filter;
        return this;
    }

    public ImageCompressor listener(CompressListener listener) {
        this.compressListener = listener;
        return this;
    }

    public void launch() {
        final TaskExecutor executor = TaskExecutor.getInstance();
        if (compressListener != null) {
            compressListener.onStart();
        }
        synchronized (running) {
            running.removeIf(Future::isDone);
            running.add(executor.submit(() -> {
                try {
                    List<Result> results = new ArrayList<>();
                    for (String path : paths) {
                        results.add(new Result(compress(path)));
                    }
                    executor.runOnUiThread(() -> {
                        if (compressListener != null) {
                            compressListener.onSuccess(results);
                        }
                    });
                } catch (Exception e) {
                    executor.runOnUiThread(() -> {
                        if (compressListener != null) {
                            compressListener.onError(e);
                        }
                    });
                }
            }));
        }
    }

    public static void release() {
        synchronized (running) {
            for (Future<?> future : running) {
                future.cancel(true);
            }
            running.clear();
        }
    }

    private String compress(String path) throws IOException {
        File source = new File(path);
        if (!source.isFile()) {
            throw new IOException("no file: " + path);
        }
        if ((compressFilter != null && !compressFilter.accept(path)) || source.length() <= maxSize * 1024L) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        int degree = ExifUtils.getExifRotationFromPath(path, true);
        if (longSide > MAX_SIDE || degree != 0) {
            Matrix matrix = new Matrix();
            if (longSide > MAX_SIDE) {
                float scale = MAX_SIDE / (float) longSide;
                matrix.postScale(scale, scale);
            }
            matrix.postRotate(degree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int q = quality;
        BitmapUtils.compressToStream(bitmap, bytes, q);
        while (bytes.size() > maxSize * 1024L && q > 10) {
            q -= 10;
            bytes.reset();
            BitmapUtils.compressToStream(bitmap, bytes, q);
        }
        bitmap.recycle();
        File dir = new File(outputDir != null ? outputDir : context.getCacheDir().getAbsolutePath(), "compress");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File target = new File(dir, System.currentTimeMillis() + "_" + source.getName().replaceAll("\\.\\w+$", "") + ".jpg");
        try (FileOutputStream out = new FileOutputStream(target)) {
            bytes.writeTo(out);
        }
        return target.getAbsolutePath();
    }
}

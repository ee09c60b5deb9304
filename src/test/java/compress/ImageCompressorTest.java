/*
 * Checks the compressor end to end on a generated photo. A noisy 2400x1600 JPEG over 100 KiB is
 * written to the cache folder, then compressed with a limit of 100 and quality 100 into a folder
 * under the files directory. The test waits for the listener's answer by pumping the main looper.
 * The result must arrive on the main looper's thread, sit in the target folder, be at most 100
 * KiB, and decode to half the source size in each dimension.
 */
package compress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Random;

/**
 * The compressor the photo screens use: a photo over the size limit is scaled and re-encoded into
 * the target folder off the main thread, and the listener hears on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCompressorTest {

    /**
     * The listener writes these fields and the polling loop reads them; the loop stops as soon as
     * results or error is set.
     */
    private List<ImageCompressor.Result> results;
    private Throwable error;
    private Thread answerThread;
    private boolean started;

    @Test
    public void bigPhotoIsCompressedIntoTheTargetDirAndAnsweredOnTheMainThread() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File source = new File(context.getCacheDir(), "photo.jpg");
        Bitmap photo = Bitmap.createBitmap(2400, 1600, Bitmap.Config.ARGB_8888);
        Random random = new Random(7);
        // Only every fourth pixel in each direction is set. Each gets a random red from 96 to 159,
        // plus green and blue ramps across the width and height; at x=1200, y=800 both ramps give
        // 127. The fixed seed of 7 makes the image the same on every run.
        for (int y = 0; y < 1600; y += 4) {
            for (int x = 0; x < 2400; x += 4) {
                int red = 96 + random.nextInt(64);
                photo.setPixel(x, y, 0xff000000 | red << 16 | (x * 255 / 2400) << 8 | y * 255 / 1600);
            }
        }
        try (FileOutputStream out = new FileOutputStream(source)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The source must start over the 100 KiB the result is held to, or the test would not show
        // that any compression took place.
        assertTrue(source.length() > 100 * 1024);
        File targetDir = new File(context.getFilesDir(), "compressed");

        ImageCompressor.with(context)
                .load(source.getPath())
                .setMaxSize(100)
                .setQuality(100)
                .setTargetDir(targetDir.getPath())
                .setFilter(path -> true)
                .setListener(new CompressListener() {
                    @Override
                    public void onStart() {
                        started = true;
                    }

                    @Override
                    public void onSuccess(List<ImageCompressor.Result> list) {
                        answerThread = Thread.currentThread();
                        results = list;
                    }

                    @Override
                    public void onError(Throwable e) {
                        answerThread = Thread.currentThread();
                        error = e;
                    }
                }).start();
        // This is checked as soon as start() returns, before the loop below has idled the main
        // looper.
        assertTrue(started);
        long deadline = System.currentTimeMillis() + 30000;
        // Polls for up to 30 s. Each idleMainLooper call runs the callbacks posted to the main
        // looper so far. On a timeout both fields stay null and assertNotNull fails.
        while (results == null && error == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertNull(error);
        assertNotNull(results);
        // The answer must come on the thread that owns the main looper, not on the thread that did
        // the compressing.
        assertSame(Looper.getMainLooper().getThread(), answerThread);
        assertEquals(1, results.size());
        File compressed = new File(results.get(0).path);
        assertEquals(targetDir, compressed.getParentFile());
        assertTrue(compressed.length() <= 100 * 1024);
        // Only the header is read: inJustDecodeBounds fills outWidth and outHeight without
        // building a bitmap.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(compressed)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        // 1200x800 is 2400x1600 halved, which keeps the 3:2 ratio.
        assertEquals(1200, bounds.outWidth);
        assertEquals(800, bounds.outHeight);
    }
}

/*
 * Serves image size and region decoding from either a content Uri or a given InputStream. In Uri
 * mode each readSize and decodeRegion opens its own stream, and decodeRegion keeps the one it
 * opened in the stream field. In stream mode the same buffered stream serves both calls, and
 * release closes whichever stream the field holds.
 */
package image.region;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

//流形式解析图片
public class StreamRegionDecoder implements RegionDecoder {
    public InputStream stream;
    public Uri uri;
    public ContentResolver resolver;

    public StreamRegionDecoder(Context context, Uri uri) {
        resolver = context.getContentResolver();
        this.uri = uri;
    }

    public StreamRegionDecoder(InputStream stream) {
        // Streams without mark support are wrapped in a BufferedInputStream so that readSize can
        // mark and reset them.
        this.stream = stream.markSupported() ? stream : new BufferedInputStream(stream);
    }

    /**
     * Reads bounds only. With a Uri a stream of its own is opened and closed; a given stream is
     * reset to where it was, so decodeRegion still reads the whole image. The result is
     * {outWidth, outHeight}.
     */
    @Override
    public int[] readSize() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (uri != null) {
            try (InputStream in = resolver.openInputStream(uri)) {
                BitmapFactory.decodeStream(in, new Rect(), options);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            stream.mark(Integer.MAX_VALUE);
            BitmapFactory.decodeStream(stream, new Rect(), options);
            try {
                stream.reset();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return new int[]{options.outWidth, options.outHeight};
    }

    @Override
    public void release() {
        // In Uri mode the field stays null until decodeRegion runs, so before that there is
        // nothing to close.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public BitmapRegionDecoder decodeRegion() throws IOException {
        if (uri != null) {
            // Each call opens a new stream and replaces the field, so release later closes only
            // the latest one.
            stream = resolver.openInputStream(uri);
        }
        return BitmapRegionDecoder.newInstance(stream, false);
    }
}

/*
 * Reads an image file by path to report its size and to open a BitmapRegionDecoder on it. Both
 * calls open the file again by path, and release holds nothing to free.
 */
package image.region;

import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;

import java.io.File;
import java.io.IOException;

//文件形式解析图片
public class FileRegionDecoder implements RegionDecoder {
    public String path;

    public FileRegionDecoder(File file) {
        this(file.getAbsolutePath());
    }

    public FileRegionDecoder(String path) {
        this.path = path;
    }

    @Override
    public int[] readSize() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, with no pixels; if decoding fails, outWidth and outHeight
        // are -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    @Override
    public BitmapRegionDecoder decodeRegion() throws IOException {
        return BitmapRegionDecoder.newInstance(path, false);
    }

    @Override
    public void release() {

    }
}

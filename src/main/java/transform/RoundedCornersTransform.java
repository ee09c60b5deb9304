/*
 * Hands the rounding to Glide's TransformationUtils and supplies the identity Glide needs for
 * caching: equals and hashCode for the memory cache and updateDiskCacheKey for the disk cache, all
 * built from the four radii.
 */
package transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transform: rounds each corner of the picture by its own radius in pixels (clockwise from
 * the top left).
 */
public class RoundedCornersTransform extends BitmapTransformation {

    /**
     * Mixed into both the hash and the disk key, so this transform's keys differ from those of
     * other transforms with the same numbers.
     */
    private static final String ID = "transform.RoundedCornersTransform";

    private final float leftTop;
    private final float rightTop;
    private final float rightBottom;
    private final float leftBottom;

    public RoundedCornersTransform(float leftTop, float rightTop, float rightBottom, float leftBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.rightBottom = rightBottom;
        this.leftBottom = leftBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight play no part; the corners are cut at the bitmap's own size, so
        // the radii are in its pixels.
        return TransformationUtils.roundedCorners(pool, toTransform, leftTop, rightTop, rightBottom, leftBottom);
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is also false for null.
        if (!(o instanceof RoundedCornersTransform)) {
            return false;
        }
        RoundedCornersTransform other = (RoundedCornersTransform) o;
        return leftTop == other.leftTop && rightTop == other.rightTop
                && rightBottom == other.rightBottom && leftBottom == other.leftBottom;
    }

    @Override
    public int hashCode() {
        int hash = ID.hashCode();
        hash = 31 * hash + Float.floatToIntBits(leftTop);
        hash = 31 * hash + Float.floatToIntBits(rightTop);
        hash = 31 * hash + Float.floatToIntBits(rightBottom);
        hash = 31 * hash + Float.floatToIntBits(leftBottom);
        return hash;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Four floats of 4 bytes each fill the 16 bytes. The order leftTop, rightTop, rightBottom,
        // leftBottom must stay fixed, or pictures already on disk stop matching their keys.
        messageDigest.update(ByteBuffer.allocate(16)
                .putFloat(leftTop).putFloat(rightTop).putFloat(rightBottom).putFloat(leftBottom).array());
    }
}

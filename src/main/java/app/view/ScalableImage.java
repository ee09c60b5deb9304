package app.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import image.region.RegionDecoder;

/**
 * Image-holding view that can be zoomed; the scale is read and written through getScale and
 * setScale.
 */
public interface ScalableImage {
    /**
     * Sets a {@link Drawable} into the view.
     *
     * @param drawable
     *            {@link Drawable}
     */
    void setImageDrawable(final Drawable drawable);

    /**
     * Sets the content of this {@link ScalableImage} to the specified {@link Drawable}.
     *
     * @param drawable the image data
     */
    void setImage(final Drawable drawable);

    /**
     * Sets the content of this {@link ScalableImage} to the specified {@link Bitmap}.
     *
     * @param bitmap the image data
     */
    void setImage(final Bitmap bitmap);

    /**
     * Sets the content of this {@link ScalableImage} from the specified {@link RegionDecoder}.
     *
     * @param regionDecoder decoder the image is read from
     */
    void setImage(final RegionDecoder regionDecoder);

    /**
     * Sets the content of this {@link ScalableImage} to a drawable resource.
     *
     * @param resourceId resource identifier of the drawable
     * @see #setImage(Drawable)
     */
    void setImage(final @DrawableRes int resourceId);

    /**
     * The only overload that takes a fallback drawable and an optimize flag along with the
     * decoder.
     */
    void loadImage(final RegionDecoder decoder, final Drawable defaultImage, boolean optimize);

    /**
     * @return Status of {@link ScalableImage}, ready or not
     */
    boolean isReady();

    /**
     * @return Width of the wrapped image
     */
    int getImageWidth();

    /**
     * @return Height of the wrapped image
     */
    int getImageHeight();

    /**
     * @return Current scale of this {@link ScalableImage}
     */
    float getScale();

    /**
     * Sets the current scale of this {@link ScalableImage}
     *
     * @param scale Pixel scale of the image
     */
    void setScale(float scale);
}

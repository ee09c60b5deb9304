/*
 * Each method starts one Glide request that loads the Uri into the view; the two differ only in
 * scaling.
 */
package loader;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The picker's image loader on Glide: thumbnails cropped to their cell, the preview fitted.
 */
public class PickerImageLoader implements ImageLoader {

    @Override
    public void loadThumbnail(Context context, ImageView imageView, Uri uri) {
        // centerCrop fills the whole cell and cuts off what does not fit, so grid cells stay
        // uniform.
        Glide.with(context)
                .load(uri)
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, Uri uri) {
        // fitCenter keeps the whole picture visible, leaving blank space on the shorter side.
        Glide.with(context)
                .load(uri)
                .fitCenter()
                .into(imageView);
    }
}

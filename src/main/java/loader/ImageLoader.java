/*
 * Splitting thumbnail and full loads lets an implementation scale each differently;
 * PickerImageLoader crops one and fits the other.
 */
package loader;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * How the picker shows pictures: small thumbnails in the grids and lists, the full picture in
 * the preview pager.
 */
public interface ImageLoader {

    void loadThumbnail(Context context, ImageView imageView, Uri uri);

    void loadImage(Context context, ImageView imageView, Uri uri);
}

package filter;

import android.content.Context;

import com.lqr.picker.model.Picture;

import app.picker.ValidationResult;

/**
 * An extra rule the picker applies before a picture may be selected (Picker.addOption).
 */
public interface PictureFilter {

    /** Why the picture may not be selected, or null when it may. */
    ValidationResult filter(Context context, Picture picture);
}

/*
 * Holds a Bundle of crop settings that callers fill and the picker passes to the crop screen.
 */
package config;

import android.os.Bundle;

/**
 * Extra settings for the crop screen (Picker.setCropOptions): the bundle is added to the crop
 * intent's extras, where the crop screen reads them.
 */
public class CropOptions {

    private final Bundle optionBundle = new Bundle();

    public Bundle getOptionBundle() {
        return optionBundle;
    }
}

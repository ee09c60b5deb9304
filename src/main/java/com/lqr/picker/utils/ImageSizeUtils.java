/*
 * Decides whether a picked picture may be selected. checkPicture first requires one of the
 * config's FileTypeCheckers to match the picture's mime type, then asks each PictureFilter in list
 * order. The first non-null ValidationResult is returned, and null means the picture is allowed.
 */
package com.lqr.picker.utils;

import android.content.Context;

import com.lqr.picker.model.Picture;

import app.FileTypeChecker;
import app.picker.ValidationResult;
import config.PickerConfig;
import filter.PictureFilter;

/**
 * Whether the picker's options allow a picture to be selected.
 */
public class ImageSizeUtils {

    /**
     * Null when the picture may be selected. Code 1: its type is not one the picker offers;
     * otherwise the first filter (Picker.addOption) that refuses it decides.
     */
    public static ValidationResult checkPicture(Context context, PickerConfig config, Picture picture) {
        if (!isOfferedType(config, picture)) {
            return new ValidationResult(1, "File type", "This file type cannot be selected!");
        }
        // Filters stop at the first refusal, so a later filter never sees a picture that an
        // earlier one rejected.
        for (PictureFilter filter : config.getFilters()) {
            ValidationResult result = filter.filter(context, picture);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * An empty checker list offers no type, so every picture is then refused with code 1 before
     * any filter runs.
     */
    private static boolean isOfferedType(PickerConfig config, Picture picture) {
        for (FileTypeChecker checker : config.getFileTypeCheckers()) {
            if (checker.matches(picture.mimeType)) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Helpers for the picker's results and its crop step. createCropIntent reads the shared
 * PickerConfig for the output folder and crop options and builds the crop screen's intent;
 * getCropOutput reads the cropped file back from that screen's result. getSelectedPaths and
 * isSingleSelect read the path list that the picker puts into its result.
 */
package com.lqr.picker.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lqr.picker.ImageSelectActivity;
import com.lqr.picker.UCropActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.List;

import config.CropOptions;
import config.PickerConfig;

/**
 * The picker's results and its crop step: the paths a picker result carries, and the intent
 * that crops one picture into a new file.
 */
public class CropHelper {

    /**
     * The crop screen for uri; the cropped JPEG goes into the picker's save folder (the cache
     * when none is set), with the picker's crop options as extras.
     */
    public static Intent createCropIntent(Context context, Uri uri) {
        PickerConfig config = PickerConfig.getInstance();
        // An empty save folder in the config sends the output to the app's cache folder.
        File dir = TextUtils.isEmpty(config.getSaveDir()) ? context.getCacheDir() : new File(config.getSaveDir());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The output is a file Uri with a time-stamped name, so each crop writes a new file.
        Uri output = Uri.fromFile(new File(dir, "crop_" + System.currentTimeMillis() + ".jpg"));
        Intent intent = new Intent(context, UCropActivity.class);
        CropOptions options = config.getCropOptions();
        if (options != null) {
            // The options bundle goes in first, so the input and output Uris put after it replace
            // any same-named extras it carries.
            intent.putExtras(options.getOptionBundle());
        }
        intent.putExtra(UCrop.EXTRA_INPUT_URI, uri);
        intent.putExtra(UCrop.EXTRA_OUTPUT_URI, output);
        return intent;
    }

    /** The cropped picture's Uri in the crop screen's result, or null. */
    public static Uri getCropOutput(Intent result) {
        if (result == null) {
            return null;
        }
        // Null when the result has no output Uri extra.
        return result.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
    }

    /** The selected files' paths in a picker result made in PATH mode, or null. */
    public static List<String> getSelectedPaths(Intent result) {
        if (result == null) {
            return null;
        }
        // Null when the result has no selection extra.
        return result.getStringArrayListExtra(ImageSelectActivity.EXTRA_RESULT_SELECTION);
    }

    /** Whether the picker result holds exactly one picture. */
    public static boolean isSingleSelect(Intent result) {
        List<String> paths = getSelectedPaths(result);
        // Example: ["a.jpg"] gives true; an empty list, two paths, a null result or a missing
        // extra all give false.
        return paths != null && paths.size() == 1;
    }
}

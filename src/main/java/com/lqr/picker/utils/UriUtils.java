/*
 * Builds content Uris for files: FileProvider Uris for sharing, and MediaStore image Uris looked
 * up by file name.
 */
package com.lqr.picker.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

public class UriUtils {

    /**
     * FileProvider 获取文件 Uri
     *
     * @param context
     * @param file
     * @return
     */
    public static Uri getUriForFile(Context context, File file) {
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API N a FileProvider Uri is used, with the authority package name +
            // ".provider". The manifest must declare a provider with that authority, or the call
            // throws.
            fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }

    public static Uri getImageUriByPath(ContentResolver contentResolver, String imagePath) {
        Uri uri = null;
        Cursor cursor = null;
        try {
            Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // Only the file name after the last '/' is matched against DISPLAY_NAME, so the first
            // row with the same name wins, even if it is in another folder.
            cursor = contentResolver.query(contentUri, null, MediaStore.Images.ImageColumns.DISPLAY_NAME + "= ?",
                new String[]{imagePath.substring(imagePath.lastIndexOf("/") + 1)}, null);
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));
                uri = ContentUris.withAppendedId(contentUri, id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return uri;
    }
}

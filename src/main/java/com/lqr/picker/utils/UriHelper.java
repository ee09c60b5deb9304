/*
 * Turns Uris into local file paths and extensions. getPathFromUri returns a file Uri's path
 * directly and tries the media store's DATA column for a content Uri. If that column gives no
 * usable path, it falls back to getCachedFilePath, which copies the content through FileOperator
 * into cacheDir/uri_cache. getFileExtension supplies an extension when the provider gives no
 * display name. queryString is the one cursor query all lookups share, and it returns null on any
 * failure.
 */
package com.lqr.picker.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * File paths and types for the Uris the pickers, the camera and the media store hand back.
 */
public class UriHelper {

    /**
     * A file Uri gives its path, a media-store Uri the file it points at; any other content (a
     * document, a FileProvider Uri) is copied into the cache and that copy's path is returned.
     * Null when the content cannot be read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Schemes other than file and content are not resolved; null is returned rather than
        // attempting a copy.
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        // DATA is used only when it names a file that exists on disk; an empty, missing or stale
        // path falls through to the cache copy.
        String path = queryString(context, uri, MediaStore.MediaColumns.DATA);
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            return path;
        }
        return getCachedFilePath(context, uri);
    }

    /**
     * Copies the content into the app's cache under its display name and returns the copy's path,
     * or null when it cannot be read.
     */
    public static String getCachedFilePath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = queryString(context, uri, OpenableColumns.DISPLAY_NAME);
        if (name != null) {
            // Only the last path segment of the display name is kept, so a name holding slashes
            // still lands directly in uri_cache.
            name = new File(name).getName();
        }
        // An empty name, "." or ".." would not name a file, so a name is built instead, e.g.
        // file_<millis>.jpg for an image/jpeg Uri.
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            name = "file_" + System.currentTimeMillis();
            String extension = getFileExtension(context, uri);
            if (!TextUtils.isEmpty(extension)) {
                name = name + "." + extension;
            }
        }
        File dir = new File(context.getCacheDir(), "uri_cache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Copies share one directory under their display names, so two Uris with the same display
        // name map to the same cache file.
        File file = new File(dir, name);
        // On a failed copy null is returned, never the path of the target file.
        if (!FileOperator.copyUriToFile(context, uri, file.getAbsolutePath())) {
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * The extension for the content's mime type ("jpg", "mp4"), else the one at the end of the
     * Uri's path; null when neither is known.
     */
    public static String getFileExtension(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // The provider's mime type is tried before the path, because a content Uri's path need not
        // end in an extension. A null context skips straight to the path.
        String mimeType = context == null ? null : context.getContentResolver().getType(uri);
        if (!TextUtils.isEmpty(mimeType)) {
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            if (!TextUtils.isEmpty(extension)) {
                return extension;
            }
        }
        return PathUtils.getFileExtension(uri.getPath());
    }

    private static String queryString(Context context, Uri uri, String column) {
        Cursor cursor = null;
        try {
            // The projection holds just one column; getColumnIndex is still checked because a
            // provider may return a cursor without it.
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // Providers that do not know the column (a FileProvider and _data) throw here.
        } finally {
            // Runs on every exit, including the return from inside the try.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}

/*
 * Plain string and File helpers that split a path into directory, name and extension, plus checks
 * for existence, remote URLs and directory listing. All splitting uses the last '/' or '.' in the
 * whole string. Most helpers return null or false for null input.
 */
package com.lqr.picker.utils;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;

/**
 * 文件路径相关工具类
 *
 */
public class PathUtils {

    public static String getDirectoryPart(String pathname) {
        if (pathname != null && pathname.length() > 0) {
            int last = pathname.lastIndexOf('/');
            if (last > -1 && last < pathname.length() - 1) {
                // Keeps the trailing slash: "/a/b.txt" gives "/a/". A path ending in '/', or one
                // without any '/', comes back unchanged.
                pathname = pathname.substring(0, last + 1);
            }
        }
        return pathname;
    }

    public static String getFileName(String pathname) {
        // "/a/b.txt" gives "b.txt", "/a/" gives an empty string, and a path without '/' gives
        // null.
        if (pathname != null && pathname.contains("/") && pathname.lastIndexOf('/') != pathname.length()) {
            return pathname.substring(pathname.lastIndexOf('/') + 1);
        } else {
            return null;
        }
    }

    public static String removeExtension(String pathname) {
        if (pathname != null && pathname.length() > 0) {
            int last = pathname.lastIndexOf('.');
            if (last > -1 && last < pathname.length()) {
                pathname = pathname.substring(0, last);
            }
        }
        return pathname;
    }

    public static String getFileExtension(String pathname) {
        if (pathname != null && pathname.contains(".") && pathname.lastIndexOf(".") != pathname.length()) {
            // Returns the text after the last dot, lowercased: "IMG.JPG" gives "jpg", "name."
            // gives an empty string, and a string with no dot gives null.
            return pathname.substring(pathname.lastIndexOf(".") + 1).toLowerCase();
        } else {
            return null;
        }
    }

    public static String getParentPath(File f) {
        if (f == null) {
            return null;
        }
        if (f.isDirectory()) {
            return f.getAbsolutePath();
        }
        String name = f.getName();
        String path = f.getAbsolutePath();
        // Strips the name and then one trailing slash, so "/sdcard/a/b.txt" gives "/sdcard/a".
        String parent = path.substring(0, path.length() - name.length());
        if (parent.endsWith("/")) {
            parent = parent.substring(0, parent.length() - 1);
        }
        return parent;
    }

    public static boolean fileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean isFilePathExists(String filePath) {
        return !TextUtils.isEmpty(filePath) && fileExists(new File(filePath));
    }

    public static boolean isLocalPath(String url) {
        return url != null && !url.startsWith("http://") && !url.startsWith("https://");
    }

    public static void printFileTree(boolean enable, String tag, File src) {
        if (!enable) {
            return;
        }
        Log.d(tag, "Dir=" + src);
        File[] files = src.listFiles();
        for (File file : files) {
            Log.d(tag, "File=" + file.getPath());
        }
    }

}

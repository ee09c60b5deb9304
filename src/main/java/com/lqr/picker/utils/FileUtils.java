package com.lqr.picker.utils;

import android.content.Context;
import android.os.Environment;

import app.AppContextHolder;
import androidx.annotation.NonNull;
import androidx.core.os.EnvironmentCompat;

import java.io.File;

public class FileUtils {

    /**
     * 默认图片所在文件夹 Name
     */
    public static final String PICTURE_DIR_NAME = "我的图片";

    /**
     * 获取公有的文件存储路径，用于存放图片等用户文件，
     * 这部分目录下面的文件即使在程序被卸载后也不会被删除
     *
     * @param dirTypeName 以下的常量
     *                    {@see android.os.Environment#DIRECTORY_MUSIC},
     *                    {@see android.os.Environment#DIRECTORY_PICTURES} etc.
     * @param subDirName  子目录名
     * @return 存储路径
     */
    public static File getPublicDirectory(String dirTypeName, String subDirName) {
        File file = null;
        if (isExternalStorageMounted()) {
            file = Environment.getExternalStoragePublicDirectory(dirTypeName);
            if (subDirName != null)
                file = new File(file, PICTURE_DIR_NAME + '/' + subDirName);
            if (!file.exists())
                file.mkdirs();
            // The mkdirs result is ignored. The directory's own mount state decides whether it is
            // returned, and the result is null if that storage is not mounted.
            if (!isDirectoryMounted(file))
                file = null;
        }
        return file;
    }

    /**
     * isPublic 为 true 时获取公有目录，否则获取应用私有的文件目录
     *
     * @param context
     * @param dirName     子目录名
     * @param isPublic    是否获取公有目录
     * @param dirTypeName 公有目录类型，如 {@see android.os.Environment#DIRECTORY_PICTURES}
     * @return 存储路径
     */
    public static File getPublicOrAppDirectory(@NonNull Context context, String dirName, boolean isPublic, String dirTypeName) {
        File file = null;
        if (isPublic) {
            // A public request without a type returns null.
            if (dirTypeName != null) {
                file = getPublicDirectory(dirTypeName, dirName);
            }
        } else {
            // Private files go to external app storage when it is mounted, and to internal storage
            // otherwise.
            if (isExternalStorageMounted()) {
                file = getExternalFilesDirectory(context, dirName);
            } else {
                file = getInternalFilesDirectory(context, dirName);
            }
        }
        return file;
    }

    /**
     * Internal storage is storage that is private by default to your app.
     * For example, you can use internal storage to save sensitive information that should not be accessible to other apps.
     * To create a file in internal storage, call getFilesDir() (returns File).
     *
     * @param context
     * @param dirName
     */
    public static File getInternalFilesDirectory(@NonNull Context context, String dirName) {
        File file = context.getFilesDir();
        // A null dirName returns the files root itself.
        if (null != dirName)
            file = new File(file, dirName);
        if (!file.exists())
            file.mkdirs();
        return file;
    }

    /**
     * Internal storage is storage that is private by default to your app.
     * To create a file in internal storage, call getCacheDir()
     * (returns
     * File representing an internal directory for your app to temporarily cache data).
     *
     * @param context
     * @param dirName
     * @return
     */
    public static File getInternalCacheDirectory(@NonNull Context context, String dirName) {
        File file = context.getCacheDir();
        if (null != dirName)
            file = new File(file, dirName);
        if (!file.exists())
            file.mkdirs();
        return file;
    }

    /**
     * External storage is public and can be read and modified by the user.
     * <p>
     * To save files that are app-private and should be deleted when your app is uninstalled,
     * you can use included methods getExternalFilesDir() to open a directory within the directories
     * provided by getExternalFilesDirs(). This method takes a type parameter that specifies the type of subdirectory you want,
     * such as DIRECTORY_MUSIC or DIRECTORY_RINGTONES, or null to receive the root of the app's private directory.
     *
     * @param context
     * @param dirName
     * @return
     */
    public static File getExternalFilesDirectory(@NonNull Context context, String dirName) {
        File file = null;
        // Returns null when external storage is unmounted, or when the resulting directory's
        // storage is not mounted.
        if (isExternalStorageMounted()) {
            file = context.getExternalFilesDir(null);
            if (null != dirName)
                file = new File(file, dirName);
            if (!file.exists())
                file.mkdirs();
            if (!isDirectoryMounted(file))
                file = null;
        }
        return file;
    }

    /**
     * 获取外部缓存目录，外部存储不可用时返回 null
     *
     * @param context
     * @param dirName
     * @return
     */
    public static File getExternalCacheDirectory(@NonNull Context context, String dirName) {
        File file = null;
        if (isExternalStorageMounted()) {
            file = context.getExternalCacheDir();
            if (null != dirName)
                file = new File(file, dirName);
            if (!file.exists())
                file.mkdirs();
            if (!isDirectoryMounted(file))
                file = null;
        }
        return file;
    }

    /**
     * 保证文件夹存在，如果不存在则创建
     *
     * @param path
     * @return true 存在或成功创建
     */
    public static boolean ensureDirectory(String path) {
        File dir = new File(path);
        // Returns false when a plain file already sits at the path, because mkdirs cannot replace
        // it.
        return (dir.exists() && dir.isDirectory()) || dir.mkdirs();
    }

    /**
     * 获取默认的缓存目录
     *
     * @return
     */
    public static File getDefaultDirectory(@NonNull Context context) {
        return getCacheDirectory(context, null);
    }

    /**
     * 外部存储可用时获取外部缓存目录，否则获取内部缓存目录
     *
     * @param context
     * @param dirName
     * @return
     */
    public static File getCacheDirectory(@NonNull Context context, String dirName) {
        // The mount state is checked again inside getExternalCacheDirectory, so this can still
        // return null if storage is unmounted between the two checks.
        return isExternalStorageMounted() ? getExternalCacheDirectory(context, dirName) : getInternalCacheDirectory(context, dirName);
    }

    public static File getDownloadDirectory(@NonNull Context context, boolean isPublic) {
        return getPublicOrAppDirectory(context, "download", isPublic, Environment.DIRECTORY_DOWNLOADS);
    }

    public static File getPictureDirectory(@NonNull Context context, boolean isPublic) {
        return getPublicOrAppDirectory(context, "image", isPublic, Environment.DIRECTORY_PICTURES);
    }

    public static File getAppDataDirectory(@NonNull Context context) {
        // No sub directory, so this is the root of the private files storage.
        return getPublicOrAppDirectory(context, null, false, null);
    }

    public static File getLogDirectory(@NonNull Context context, boolean isPublic) {
        return getPublicOrAppDirectory(context, "log", isPublic, Environment.DIRECTORY_DOCUMENTS);
    }

    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    public static boolean isDirectoryMounted(File dir) {
        return Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(dir));
    }

    public static String getCacheDirPath() {
        File cachedir = AppContextHolder.get().getCacheDir();
        if (cachedir == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(cachedir.getAbsolutePath());
        // The trailing "/" lets getSubDirPath append a name directly.
        builder.append("/");
        String path = builder.toString();
        return path;
    }

    public static String getExternalAppDirPath() {
        // Builds the external app data path by hand from the package name. Example:
        // ".../Android/data/<package>/".
        String APP_DATA_FILE = "Android/data/" + AppContextHolder.get().getPackageName();
        StringBuilder builder = new StringBuilder();
        builder.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        builder.append(File.separator);
        builder.append(APP_DATA_FILE);
        builder.append(File.separator);
        String path = builder.toString();
        return path;
    }

    public static String getSubDirPath(String dirName) {
        String path;
        StringBuilder builder = new StringBuilder();
        if (isExternalStorageMounted()) {
            builder.append(getExternalAppDirPath());
        } else {
            builder.append(getCacheDirPath());
        }
        // The result always ends with a separator. Example: dirName "log" gives "<base>log/". Null
        // is returned when the directory cannot be created.
        builder.append(dirName);
        builder.append(File.separator);
        path = builder.toString();
        if (ensureDirectory(path)) {
            return path;
        } else {
            return null;
        }
    }
}

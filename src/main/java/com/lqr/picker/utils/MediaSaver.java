/*
 * Copies a local file or a Bitmap into shared public storage so that it appears in the device's
 * media collections. On Android Q and later, each save inserts a MediaStore row with IS_PENDING
 * set, streams the bytes into the Uri the resolver returns, and then clears IS_PENDING. On older
 * versions it writes straight into a public Environment directory and sends a media-scanner
 * broadcast. Every target lands in a subfolder named by StoragePaths.appName. saveMediaAsync runs
 * saveImageOrVideo on TaskExecutor, optionally deletes the source afterwards, and reports the
 * resolved path through ResultCallback.
 */
package com.lqr.picker.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import executor.TaskExecutor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Util for saving media files into the device media store.
 */
public class MediaSaver {

    /**
     * Receives the path that UriHelper.getPathFromUri resolved from the saved Uri; when the save
     * failed, that Uri was null.
     */
    public interface ResultCallback {
        void onResult(String result);
    }

    /**
     * Null-safe dispatch, so every save entry point accepts a null callback.
     */
    public static void notifyCallback(ResultCallback callback, String result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }

    /**
     * The save, the optional source deletion and the path lookup all run synchronously on the
     * calling thread; only the callback invocation is handed to TaskExecutor.
     */
    public static void saveMediaAndNotify(Context context,
                                          File srcfile,
                                          boolean useTimestamp,
                                          String renameTo,
                                          boolean isImageType,
                                          boolean simulative,
                                          ResultCallback callback) {
        Uri uri = saveImageOrVideo(context,
                srcfile,
                useTimestamp,
                renameTo,
                isImageType);

        // The source is deleted only when simulative is set and the save produced a Uri, so a
        // failed copy never removes the original.
        if (simulative && uri != null) {
            FileOperator.deleteFilesExcept(srcfile, null);
        }

        if (callback != null) {
            // The path is resolved here, on the saving thread, before the hand-off, so the lambda
            // captures a plain String.
            String result = UriHelper.getPathFromUri(context, uri);
            // execute passes the callback to TaskExecutor, so it may run on a different thread
            // than the save itself.
            TaskExecutor.getInstance().execute(() -> notifyCallback(callback, result));
        }
    }

    /**
     * asynchronous callback methods
     */
    public static void saveMediaAsync(Context context,
                                      File srcfile,
                                      boolean useTimestamp,
                                      String renameTo,
                                      boolean isImageType,
                                      boolean simulative,
                                      ResultCallback callback) {
        // submit queues the whole save and returns at once; callers learn the outcome only through
        // the callback.
        TaskExecutor.getInstance().submit(() -> {
            saveMediaAndNotify(context,
                    srcfile,
                    useTimestamp,
                    renameTo,
                    isImageType,
                    simulative,
                    callback);
        });
    }

    /**
     * @param useTimestamp true: name the file by the current timestamp
     */
    public static Uri saveImageOrVideo(Context context,
                                       File srcfile,
                                       boolean useTimestamp,
                                       String renameTo,
                                       boolean isImageType) {
        String name = srcfile.getName();

        //以当前时间戳命名
        if (useTimestamp) {
            // getFileExtension returns the extension lowercased, so with useTimestamp "clip.MP4"
            // becomes the current millis followed by ".mp4". A name without a dot, or ending in a
            // dot, gets no suffix.
            String ext = PathUtils.getFileExtension(name);
            name = System.currentTimeMillis() + "";

            //恢复后缀名
            if (!TextUtils.isEmpty(ext)) {
                name += "." + ext;
            }
        }

        //重命名拼接名称再加上原名
        if (!TextUtils.isEmpty(renameTo)) {
            // A non-empty renameTo is prefixed with an underscore: with useTimestamp off and
            // renameTo "trip", "clip.MP4" becomes "trip_clip.MP4".
            name = renameTo + "_" + name;
        }

        Uri insertUri = null;
        // Relative folder appended to each public directory below; for example, RELATIVE_PATH
        // becomes "Pictures" + separator + appName.
        String dicSuffix = File.separator + StoragePaths.appName;
        // The MIME type comes only from isImageType, not from the file's extension: images are
        // recorded as image/jpeg and everything else as video/mp4.
        String mimeType = "video/mp4";
        if (isImageType) {
            mimeType = "image/jpeg";
        }

        // RELATIVE_PATH and IS_PENDING exist only from Q onward, so that branch writes through
        // MediaStore. Older versions use direct file access, which first needs external storage to
        // be mounted.
        if (Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues videoContentValues = new ContentValues();
            // The Video.Media constants are MediaColumns names shared by all media tables, so the
            // same keys serve image rows as well.
            videoContentValues.put(MediaStore.Video.Media.DISPLAY_NAME, name);
            videoContentValues.put(MediaStore.Video.Media.MIME_TYPE, mimeType);
            // IS_PENDING = 1 keeps the new row hidden from other apps while its bytes are still
            // being written.
            videoContentValues.put(MediaStore.Video.Media.IS_PENDING, 1);
            if (isImageType) {
                //insert as image
                videoContentValues.put(MediaStore.Video.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + dicSuffix);

                // insert returns the new row's content Uri, which is then opened for writing.
                insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        videoContentValues);
            } else {
                //insert as video
                videoContentValues.put(MediaStore.Video.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_MOVIES + dicSuffix);

                insertUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        videoContentValues);
            }
            // Copy errors are printed; the entry is then removed and null returned.
            try (FileOutputStream fos = (FileOutputStream) resolver.openOutputStream(insertUri)) {
                // A missing source file surfaces here as FileNotFoundException and takes the
                // cleanup path that deletes the pending row.
                FileInputStream fis = new FileInputStream(srcfile);
                FileOperator.copyWithChannels(fis, fos, true);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                resolver.delete(insertUri, null, null);
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                resolver.delete(insertUri, null, null);
                return null;
            }
            // The values are cleared first, so the update writes only IS_PENDING = 0 and leaves
            // name, type and path as inserted. From this point the item is visible to other apps.
            videoContentValues.clear();
            videoContentValues.put(MediaStore.Video.Media.IS_PENDING, 0);
            resolver.update(insertUri, videoContentValues, null, null);
        } else {
            // Returns null when external storage is not mounted, before any directory is created.
            if (!FileUtils.isExternalStorageMounted()) {
                return null;
            }

            // Below Q, both images and videos go to the public Pictures directory, while the Q
            // branch splits them between Pictures and Movies.
            File imageDir =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!imageDir.exists()) {
                imageDir.mkdirs();
            }

            if (!FileUtils.isDirectoryMounted(imageDir)) {
                return null;
            }

            File imageDirWithName = new File(imageDir, StoragePaths.appName);

            if (!imageDirWithName.exists()) {
                imageDirWithName.mkdirs();
            }

            File imageFile = new File(imageDirWithName, name);

            // Copy errors are printed and null is returned; the scan is not
            // requested.
            try {
                FileInputStream fis = new FileInputStream(srcfile);
                // FileOutputStream truncates any existing file of the same name, so a repeated
                // name overwrites the earlier copy.
                FileOutputStream fos = new FileOutputStream(imageFile);
                FileOperator.copyWithChannels(fis, fos, true);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }

            insertUri = Uri.fromFile(imageFile);

            // Notify the media scanner that a new image was created.
            //scan the file in SDCard, not apply while using MediaStore
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    insertUri));
        }

        // Null only from the early failure returns; on Q a Uri is returned only after the pending
        // flag has been cleared.
        return insertUri;
    }

    /**
     * @param useTimestamp true: name the file by the current timestamp
     */
    public static String saveDocumentFile(Context context,
                                          File srcfile,
                                          boolean useTimestamp,
                                          String renameTo) {
        // Uses the same naming as saveImageOrVideo: an optional timestamp name, then an optional
        // renameTo_ prefix.
        String name = srcfile.getName();

        //以当前时间戳命名
        if (useTimestamp) {
            String ext = PathUtils.getFileExtension(name);
            name = System.currentTimeMillis() + "";

            //恢复后缀名
            if (!TextUtils.isEmpty(ext)) {
                name += "." + ext;
            }
        }

        //重命名拼接名称再加上原名
        if (!TextUtils.isEmpty(renameTo)) {
            name = renameTo + "_" + name;
        }

        // Returns a filesystem path rather than a Uri. On Q it is resolved from the content Uri by
        // UriHelper; below Q it is the absolute path of the written file.
        String insertUri = null;
        String dicSuffix = File.separator + StoragePaths.appName;
        String mimeType = "*/*";

        File savedFile;

        if (Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues videoContentValues = new ContentValues();
            videoContentValues.put(MediaStore.Video.Media.DISPLAY_NAME, name);
            videoContentValues.put(MediaStore.Video.Media.MIME_TYPE, mimeType);
            videoContentValues.put(MediaStore.Video.Media.IS_PENDING, 1);

            //insert as Document
            videoContentValues.put(MediaStore.Video.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_DOCUMENTS + dicSuffix);

            // The target is not a media table, so the row goes into the general Files collection
            // of the external volume under Documents/appName.
            Uri contentUri = resolver.insert(MediaStore.Files.getContentUri("external"),
                    videoContentValues);

            try (FileOutputStream fos = (FileOutputStream) resolver.openOutputStream(contentUri)) {
                FileInputStream fis = new FileInputStream(srcfile);
                FileOperator.copyWithChannels(fis, fos, true);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                resolver.delete(contentUri, null, null);
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                resolver.delete(contentUri, null, null);
                return null;
            }
            videoContentValues.clear();
            videoContentValues.put(MediaStore.Video.Media.IS_PENDING, 0);
            resolver.update(contentUri, videoContentValues, null, null);

            insertUri = UriHelper.getPathFromUri(context,
                    contentUri);
        } else {
            if (!FileUtils.isExternalStorageMounted()) {
                return null;
            }

            File imageDir =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
            if (!imageDir.exists()) {
                imageDir.mkdirs();
            }

            if (!FileUtils.isDirectoryMounted(imageDir)) {
                return null;
            }

            File imageDirWithName = new File(imageDir, StoragePaths.appName);

            if (!imageDirWithName.exists()) {
                imageDirWithName.mkdirs();
            }

            savedFile = new File(imageDirWithName, name);

            try {
                FileInputStream fis = new FileInputStream(srcfile);
                FileOutputStream fos = new FileOutputStream(savedFile);
                FileOperator.copyWithChannels(fis, fos, true);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }

            // The scan broadcast below needs a Uri, so one is built from savedFile, while the
            // method itself returns the plain path.
            insertUri = savedFile.getAbsolutePath();

            // Notify the media scanner that a new file was created.
            //scan the file in SDCard, not apply while using MediaStore
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(savedFile)));
        }

        return insertUri;
    }

    /**
     * @param useTimestamp true: name the file by the current timestamp
     */
    public static String saveDownloadFile(Context context,
                                          File srcfile,
                                          boolean useTimestamp,
                                          String renameTo) {
        // Uses the same naming rules as saveImageOrVideo.
        String name = srcfile.getName();

        //以当前时间戳命名
        if (useTimestamp) {
            String ext = PathUtils.getFileExtension(name);
            name = System.currentTimeMillis() + "";

            //恢复后缀名
            if (!TextUtils.isEmpty(ext)) {
                name += "." + ext;
            }
        }

        //重命名拼接名称再加上原名
        if (!TextUtils.isEmpty(renameTo)) {
            name = renameTo + "_" + name;
        }

        String insertUri = null;
        String dicSuffix = File.separator + StoragePaths.appName;
        String mimeType = "*/*";

        File savedFile;

        if (Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues videoContentValues = new ContentValues();
            videoContentValues.put(MediaStore.Video.Media.DISPLAY_NAME, name);
            videoContentValues.put(MediaStore.Video.Media.MIME_TYPE, mimeType);
            videoContentValues.put(MediaStore.Video.Media.IS_PENDING, 1);

            //insert as Download
            videoContentValues.put(MediaStore.Video.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_DOWNLOADS + dicSuffix);
            // MediaStore.Downloads exists only from Q onward, so it is referenced only inside this
            // branch. Below Q, the file is written into the public Downloads directory instead.
            Uri contentUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                    videoContentValues);
            try (FileOutputStream fos = (FileOutputStream) resolver.openOutputStream(contentUri)) {
                FileInputStream fis = new FileInputStream(srcfile);
                FileOperator.copyWithChannels(fis, fos, true);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                resolver.delete(contentUri, null, null);
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                resolver.delete(contentUri, null, null);
                return null;
            }
            videoContentValues.clear();
            videoContentValues.put(MediaStore.Video.Media.IS_PENDING, 0);
            resolver.update(contentUri, videoContentValues, null, null);

            // Converting the content Uri to a path gives callers the same kind of result as the
            // below-Q branch.
            insertUri = UriHelper.getPathFromUri(context,
                    contentUri);
        } else {
            if (!FileUtils.isExternalStorageMounted()) {
                return null;
            }

            File imageDir =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (!imageDir.exists()) {
                imageDir.mkdirs();
            }

            if (!FileUtils.isDirectoryMounted(imageDir)) {
                return null;
            }

            File imageDirWithName = new File(imageDir, StoragePaths.appName);

            if (!imageDirWithName.exists()) {
                imageDirWithName.mkdirs();
            }

            savedFile = new File(imageDirWithName, name);

            try {
                FileInputStream fis = new FileInputStream(srcfile);
                FileOutputStream fos = new FileOutputStream(savedFile);
                FileOperator.copyWithChannels(fis, fos, true);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }

            insertUri = savedFile.getAbsolutePath();

            // Notify the media scanner that a new file was created.
            //scan the file in SDCard, not apply while using MediaStore
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(savedFile)));
        }

        return insertUri;
    }

    /**
     * @param srcfile      the source audio file you want to store
     * @param useTimestamp true: name the file by the current timestamp
     * @param recordPath   on Android 12 and above, store under Recordings instead of Music
     */
    public static Uri saveAudioToMedia(Context context,
                                       File srcfile,
                                       boolean useTimestamp,
                                       String renameTo,
                                       boolean recordPath) {
        String name = srcfile.getName();

        //以当前时间戳命名
        if (useTimestamp) {
            String ext = PathUtils.getFileExtension(name);
            name = System.currentTimeMillis() + "";

            //恢复后缀名
            if (!TextUtils.isEmpty(ext)) {
                name += "." + ext;
            }
        }

        //重命名拼接名称再加上原名
        if (!TextUtils.isEmpty(renameTo)) {
            name = renameTo + "_" + name;
        }

        Uri insertUri = null;
        String dicSuffix = File.separator + StoragePaths.appName;
        // audio/mp3 is recorded for every file, regardless of its real format.
        String mimeType = "audio/mp3";

        if (Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues videoContentValues = new ContentValues();
            videoContentValues.put(MediaStore.Video.Media.DISPLAY_NAME, name);
            videoContentValues.put(MediaStore.Video.Media.MIME_TYPE, mimeType);
            videoContentValues.put(MediaStore.Video.Media.IS_PENDING, 1);

            //insert as audio
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                // Environment.DIRECTORY_RECORDINGS exists from API 31, which is what SDK_INT > R
                // selects. On Q and R, and below Q, recordPath is ignored and Music is used.
                if (recordPath) {
                    videoContentValues.put(MediaStore.Video.Media.RELATIVE_PATH,
                            Environment.DIRECTORY_RECORDINGS + dicSuffix);
                } else {
                    videoContentValues.put(MediaStore.Video.Media.RELATIVE_PATH,
                            Environment.DIRECTORY_MUSIC + dicSuffix);
                }
            } else {
                    videoContentValues.put(MediaStore.Video.Media.RELATIVE_PATH,
                            Environment.DIRECTORY_MUSIC + dicSuffix);
            }
            // The row goes into the audio collection even when the folder is Recordings; only
            // RELATIVE_PATH differs.
            insertUri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    videoContentValues);
            try (FileOutputStream fos = (FileOutputStream) resolver.openOutputStream(insertUri)) {
                FileInputStream fis = new FileInputStream(srcfile);
                FileOperator.copyWithChannels(fis, fos, true);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                resolver.delete(insertUri, null, null);
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                resolver.delete(insertUri, null, null);
                return null;
            }
            videoContentValues.clear();
            videoContentValues.put(MediaStore.Video.Media.IS_PENDING, 0);
            resolver.update(insertUri, videoContentValues, null, null);
        } else {
            if (!FileUtils.isExternalStorageMounted()) {
                return null;
            }

            File imageDir =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
            if (!imageDir.exists()) {
                imageDir.mkdirs();
            }

            if (!FileUtils.isDirectoryMounted(imageDir)) {
                return null;
            }

            File imageDirWithName = new File(imageDir, StoragePaths.appName);

            if (!imageDirWithName.exists()) {
                imageDirWithName.mkdirs();
            }

            File imageFile = new File(imageDirWithName, name);

            try {
                FileInputStream fis = new FileInputStream(srcfile);
                FileOutputStream fos = new FileOutputStream(imageFile);
                FileOperator.copyWithChannels(fis, fos, true);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }

            insertUri = Uri.fromFile(imageFile);

            // Notify the media scanner that a new file was created.
            //scan the file in SDCard, not apply while using MediaStore
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    insertUri));
        }

        return insertUri;
    }

    /**
     * Encodes a Bitmap directly into the Pictures collection instead of copying an existing file.
     */
    public static Uri saveBitmap(Context context, Bitmap bitmap, String name) {
        if (bitmap == null
                || bitmap.isRecycled()) {
            return null;
        }

        // An empty name becomes the current millis plus ".jpg"; a supplied name is used as is,
        // with no extension added.
        if (TextUtils.isEmpty(name)) {
            name = System.currentTimeMillis() + ".jpg";
        }

        Uri insertUri = null;
        String dicSuffix = File.separator + StoragePaths.appName;
        String mimeType = "image/jpg";

        if (Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, name);
            contentValues.put(MediaStore.Video.Media.MIME_TYPE, mimeType);
            contentValues.put(MediaStore.Video.Media.IS_PENDING, 1);

            //insert as picture
            contentValues.put(MediaStore.Video.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + dicSuffix);

            insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues);
            FileOutputStream fos = null;
            try {
                fos = (FileOutputStream) resolver.openOutputStream(insertUri);
                // The bitmap is encoded straight into the MediaStore output stream, so no
                // temporary file is created.
                BitmapUtils.compressToStream(bitmap, fos, 100);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                resolver.delete(insertUri, null, null);
                return null;
            } finally {
                // finally runs on both success and the error return, so the stream is closed and
                // the bitmap recycled either way. On Q and later, callers must not use the bitmap
                // after this method returns.
                IoUtils.closeQuietly(fos);
                bitmap.recycle();
            }

            contentValues.clear();
            contentValues.put(MediaStore.Video.Media.IS_PENDING, 0);
            resolver.update(insertUri, contentValues, null, null);
        } else {
            if (!FileUtils.isExternalStorageMounted()) {
                return null;
            }

            File imageDir =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!imageDir.exists()) {
                imageDir.mkdirs();
            }

            if (!FileUtils.isDirectoryMounted(imageDir)) {
                return null;
            }

            File imageDirWithName = new File(imageDir, StoragePaths.appName);

            if (!imageDirWithName.exists()) {
                imageDirWithName.mkdirs();
            }

            File imageFile = new File(imageDirWithName, name);

            // No recycle call is made in this branch; the bitmap's fate is left to
            // BitmapUtils.saveToFile.
            BitmapUtils.saveToFile(bitmap, imageFile, true);

            insertUri = Uri.fromFile(imageFile);

            // Notify the media scanner that a new image was created.
            //scan the file in SDCard, not apply while using MediaStore
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    insertUri));
        }

        return insertUri;
    }
}

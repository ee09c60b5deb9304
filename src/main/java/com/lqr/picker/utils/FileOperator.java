/*
 * Static helpers for moving bytes between files, streams, content URIs and HTTP response bodies,
 * plus creating, sizing and clearing files and directories on Android. Copies and writes report
 * success as a boolean or a null result; their exceptions are printed or logged, not thrown,
 * except in copyWithChannels and copyStream, which throw IOException to their callers.
 * copyFileByPath delegates to copyFileChecked, and copyUriToFile picks copyWithChannels when the
 * resolver hands back a FileInputStream, otherwise copyStream. writeStringToFile encodes text and
 * passes it on to writeBytesToPath.
 */
package com.lqr.picker.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.ResponseBody;

public class FileOperator {
    public static final String TAG = "FileOperator";
    /**
     * Passed to PathUtils.printFileTree in createUniqueFile, so the directory listing is only
     * printed when LogUtils debugging is enabled.
     */
    public static final boolean DEBUG = LogUtils.debugEnabled;

    /**
     * Mode is a chmod argument such as "777"; the process is started and not waited on, so the
     * change may land after this method returns, and failures only reach the stack trace.
     */
    public static void chmod(String path, String mode) {
        String command = "chmod " + mode + " " + path;
        try {
            Runtime.getRuntime().exec(command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies in 1 KB chunks, flushing after each; returns false for a missing source or any
     * exception during the copy, and only deletes the source for a move after both streams are
     * closed.
     */
    public static boolean copyFile(String oldPath, String newPath, boolean move) {
        File oldFile = new File(oldPath);
        if (!oldFile.exists()) {
            return false;
        }
        File newFile = new File(newPath);
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(oldFile);
            fos = new FileOutputStream(newFile);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = fis.read(buffer);
                if (read == -1) {
                    break;
                }
                fos.write(buffer, 0, read);
                fos.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            IoUtils.close(fis);
            IoUtils.close(fos);
        }
        // The result of delete is ignored, so a move still returns true if the source could not be
        // removed.
        if (move) {
            oldFile.delete();
        }
        return true;
    }

    /**
     * Like copyFile but also rejects a directory as source; the move deletion happens inside the
     * try before the finally closes the streams.
     */
    public static boolean copyFileChecked(File inFile, File outFile, boolean move) {
        if (!inFile.exists() || !inFile.isFile()) {
            return false;
        }
        InputStream input = null;
        OutputStream output = null;
        try {
            input = new FileInputStream(inFile);
            output = new FileOutputStream(outFile);
            byte[] buffer = new byte[1024];
            while (true) {
                int length = input.read(buffer);
                if (length <= 0) {
                    break;
                }
                output.write(buffer, 0, length);
                output.flush();
            }
            if (move) {
                inFile.delete();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            IoUtils.close(output);
            IoUtils.close(input);
        }
    }

    /**
     * Copies via NIO channels; when {@code useTransferFrom} is true the target channel pulls
     * the data, otherwise the source channel pushes it.
     */
    public static boolean copyWithChannels(FileInputStream fis, FileOutputStream fos, boolean useTransferFrom) throws IOException {
        FileChannel inFc = null;
        long sourceSize = -1;
        long bytesCopied = 0;
        FileChannel outFc = null;
        try {
            inFc = fis.getChannel();
            sourceSize = inFc.size();
            outFc = fos.getChannel();
            if (useTransferFrom) {
                bytesCopied = outFc.transferFrom(inFc, 0, sourceSize);
            } else {
                bytesCopied = inFc.transferTo(0, sourceSize, outFc);
            }
        } finally {
            IoUtils.close(outFc);
            IoUtils.close(inFc);
        }
        // A zero-length source gives false even though nothing was left uncopied.
        return sourceSize > 0 && bytesCopied == sourceSize;
    }

    public static boolean copyFileByPath(String src, String dest, boolean clearSource) {
        return copyFileChecked(new File(src), new File(dest), clearSource);
    }

    /**
     * Returns the number of bytes copied, for example 5000 for a 5000-byte input after reads of
     * 2048, 2048 and 904. Both streams are closed through their buffered wrappers, including the
     * ones the caller passed in.
     */
    public static long copyStream(InputStream is, OutputStream os) throws IOException {
        BufferedOutputStream out = null;
        BufferedInputStream in = null;
        long count = 0;
        try {
            byte[] data = new byte[2048];

            in = new BufferedInputStream(is, 2048);
            out = new BufferedOutputStream(os, 2048);

            int x;
            while ((x = in.read(data, 0, 2048)) != -1) {
                out.write(data, 0, x);
                count += x;
            }

            // Flushing before the finally closes the buffer means a failed flush reaches the
            // caller as IOException.
            out.flush();
            return count;
        } finally {
            IoUtils.close(out);
            IoUtils.close(in);
        }
    }

    /**
     * Resolves a named subdirectory of the app's internal cache and creates it when absent.
     */
    public static File getDiskCacheDir(Context context, String uniqueName) {
        File file = new File(context.getCacheDir(), uniqueName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getExternalDiskCacheDir(Context context, String uniqueName) {
        File file = new File(context.getExternalCacheDir(), uniqueName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * The timestamp has second resolution, so two calls in the same second with the same prefix
     * and suffix yield the same path; for example prefix "IMG_" and suffix ".jpg" give
     * "IMG_20240101_120000.jpg" style names.
     */
    public static File newTimestampFile(File parent, String prefix, String suffix) {
        if (!parent.exists() || !parent.isDirectory()) {
            parent.mkdirs();
        }
        // A fixed locale keeps the formatted digits independent of the device's locale settings.
        String format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date(System.currentTimeMillis()));
        return new File(parent, prefix + format + suffix);
    }

    /**
     * Here time is a maximum age in milliseconds: a file is removed when its last modification is
     * older than now minus time. The tree is walked recursively and directories themselves are
     * never deleted, only regular files inside them.
     */
    public static void deleteFilesOlderThan(File file, long time) {
        if (file != null && file.exists()) {
            if (file.isDirectory()) {
                File[] tempFiles = file.listFiles();
                if (tempFiles != null && tempFiles.length > 0) {
                    for (File f : tempFiles) {
                        deleteFilesOlderThan(f, time);
                    }
                    return;
                }
                return;
            }
            if (file.lastModified() + time < System.currentTimeMillis()) {
                file.delete();
            }
        }
    }

    /**
     * Deletes every regular file in the tree except those beneath a directory whose name equals
     * name; directories are kept. A plain file whose name matches is still deleted, because the
     * name check only runs for directories.
     */
    public static void deleteFilesExcept(File file, String name) {
        if (file != null && file.exists()) {
            if (file.isDirectory()) {
                if (name != null && name.equals(file.getName())) {
                    return;
                }
                File[] tempFiles = file.listFiles();
                if (tempFiles != null && tempFiles.length > 0) {
                    for (File f : tempFiles) {
                        deleteFilesExcept(f, name);
                    }
                    return;
                }
                return;
            }
            file.delete();
        }
    }

    /**
     * Creates a new file in {@code dir}; if the name is taken, "(n)" is inserted before the extension.
     */
    public static File createUniqueFile(String name, File dir) {
        if (name == null || dir == null) {
            return null;
        }
        File file = new File(dir, name);
        if (file.exists()) {
            int i = 0;
            // lastIndexOf > 0 keeps a leading dot as part of the base name, so ".nomedia" becomes
            // ".nomedia(1)" while "a.jpg" becomes "a(1).jpg", then "a(2).jpg".
            int lastIndexOf = name.lastIndexOf('.');
            String suffix = "";
            if (lastIndexOf > 0) {
                suffix = name.substring(lastIndexOf);
                name = name.substring(0, lastIndexOf);
            }
            do {
                i++;
                file = new File(dir, name + "(" + i + ")" + suffix);
            } while (file.exists());
        }
        try {
            // createNewFile fails if the chosen name appeared after the exists check, and null is
            // returned instead of a file the caller does not own.
            if (!file.createNewFile()) {
                return null;
            }
            PathUtils.printFileTree(DEBUG, TAG, dir);
            return file;
        } catch (IOException e) {
            LogUtils.logWarn(TAG, e.toString());
            return null;
        }
    }

    /**
     * False for a null or empty path, a missing file, or a file the process may not write.
     */
    public static boolean isFileWritable(String filePath) {
        try {
            if (!TextUtils.isEmpty(filePath)) {
                File file = new File(filePath);
                return file.exists() && file.canWrite();
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Buffer size comes from file.length(), which is 0 for a missing file, so a missing path
     * yields an empty array rather than null; one read call fills the buffer.
     */
    public static byte[] readFileBytes(String filePath) {
        FileInputStream fileInputStream = null;
        File file = new File(filePath);
        long fileSize = file.length();
        byte[] fileBytes = new byte[(int) fileSize];
        try {
            fileInputStream = new FileInputStream(file);
            fileInputStream.read(fileBytes);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return fileBytes;
    }

    /**
     * Unlike readFileBytes, a missing or unreadable file yields null here.
     */
    public static byte[] readFileBytesQuietly(String filePath) {
        File file = new File(filePath);
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            fileInputStream.read(bytes);
            return bytes;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e2) {
            e2.printStackTrace();
            return null;
        }
    }

    /**
     * Streams a content URI to the path dest; FileInputStream sources take the channel transfer
     * path, any other stream is copied through buffers. True means the copy call returned without
     * throwing.
     */
    public static boolean copyUriToFile(Context context, Uri uri, String dest) {
        if (context == null || uri == null || dest == null) {
            return false;
        }
        InputStream is;
        try {
            is = context.getContentResolver().openInputStream(uri);
            if (is == null) {
                return false;
            }
            if (is instanceof FileInputStream) {
                copyWithChannels((FileInputStream) is, new FileOutputStream(dest), true);
            } else {
                copyStream(is, new FileOutputStream(dest));
            }
            return true;
        } catch (FileNotFoundException e) {
            LogUtils.logError(TAG, e.toString());
            return false;
        } catch (IOException e2) {
            LogUtils.logError(TAG, e2.toString());
            return false;
        }
    }

    /**
     * Overwrites the file with the whole array; I/O errors are printed and swallowed, any other
     * Throwable closes the stream and is rethrown.
     */
    public static void writeBytesToFile(byte[] bytes, File file) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(bytes, 0, bytes.length);
            fos.flush();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e2) {
            e2.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        } catch (Throwable th) {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
            throw th;
        }
    }

    /**
     * With override false an existing file is left untouched and false is returned. Missing parent
     * directories are created, and both the output and the caller's input stream are closed on
     * every path.
     */
    public static boolean writeStreamToFile(InputStream in, String filePath, boolean override) {
        boolean result = false;
        File file = new File(filePath);
        FileOutputStream fos = null;
        try {
            if (override && file.exists()) {
                file.delete();
            }
            if (!file.exists() && in != null) {
                File parentFile = new File(file.getParent());
                parentFile.mkdirs();
                byte[] data = new byte[1024];
                fos = new FileOutputStream(file);
                int x;
                while ((x = in.read(data)) != -1) {
                    fos.write(data, 0, x);
                }
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.close(fos);
            IoUtils.close(in);
        }
        return result;
    }

    /**
     * getBytes uses the platform default charset.
     */
    public static boolean writeStringToFile(String content, String filePath, boolean append) {
        byte[] data = content.getBytes();
        return writeBytesToPath(data, filePath, append);
    }

    /**
     * With append false an existing file is recreated empty; seeking to the end then writes at
     * offset 0 for a new or recreated file and after the old bytes otherwise, so a 10-byte file in
     * append mode receives data from offset 10.
     */
    public static boolean writeBytesToPath(byte[] data, String filePath, boolean append) {
        boolean result = false;
        File file = new File(filePath);
        RandomAccessFile raf = null;
        try {
            if (file.exists()) {
                if (!append) {
                    file.delete();
                    file.createNewFile();
                }
            } else {
                file.createNewFile();
            }
            if (file.canWrite()) {
                raf = new RandomAccessFile(file, "rw");
                raf.seek(raf.length());
                raf.write(data);
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.close(raf);
        }
        return result;
    }

    /**
     * Streams the body in 4 KB chunks to path and returns the written file, or null on any
     * IOException, including one raised while closing; the body's stream is closed after the copy.
     */
    public static File saveBodyToFile(ResponseBody body, String path) {
        try {
            File file = new File(path);
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                byte[] buffer = new byte[4096];
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        outputStream.flush();
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                return file;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return null;
        }
    }
}

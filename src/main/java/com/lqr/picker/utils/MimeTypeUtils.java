/*
 * Works out MIME types and GIF checks for streams, file paths, Uris and File objects. Stream and
 * path checks decode only the image header through BitmapFactory bounds decoding. Uri and File
 * checks rely on the ContentResolver or on the file extension through MimeTypeMap.
 * isGifFileByHeader instead reads raw bytes: the first four and the last one.
 */
package com.lqr.picker.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 根据 Uri 获取 Mime Type
 */
public class MimeTypeUtils {

    /**
     * 获取 stream 的 Mime type
     *
     * @param is
     * @return
     */
    public static String getMimeTypeFromStream(InputStream is) {
        String mimeType = null;
        if (is != null) {
            BitmapFactory.Options op = new BitmapFactory.Options();
            // inJustDecodeBounds fills outMimeType without allocating pixels. outMimeType stays
            // null when the data is not a decodable image. Decoding consumes bytes, so the stream
            // is not at its start afterwards.
            op.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, op);
            mimeType = op.outMimeType;
        }

        return mimeType;
    }

    /**
     * 获取 file 的 Mime type
     *
     * @param path
     * @return
     */
    public static String getMimeTypeFromPath(String path) {
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, op);
        String mimeType = op.outMimeType;
        return mimeType;
    }

    public static String getMimeTypeFromUri(Context context, Uri uri) {
        // The type comes from the extension of the cached file path that UriHelper returns, not
        // from the content itself.
        String cachedFilePath = UriHelper.getCachedFilePath(context, uri);
        if (cachedFilePath == null) return null;
        File file = new File(cachedFilePath);
        return getMimeTypeFromFile(file);
    }

    public static String getMimeTypeFromUriString(Context context, String uriString) {
        ContentResolver contentResolver = context.getContentResolver();
        String mimeType = contentResolver.getType(Uri.parse(uriString));
        // A provider that reports no type falls back to the generic binary type.
        if (mimeType == null) {
            mimeType = "application/octet-stream";
        }
        return mimeType;
    }

    public static String getMimeTypeFromFile(File file) {
        String mimeType = null;
        String extension = PathUtils.getFileExtension(file.getName());
        // With no extension the result is the generic binary type. An extension that MimeTypeMap
        // does not know returns null.
        if (!TextUtils.isEmpty(extension)) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        } else {
            mimeType = "application/octet-stream";
        }
        return mimeType;
    }

    /**
     * 判断 Uri 的 Mime Type 是否为 GIF
     *
     * @param context
     * @param uri
     * @return
     */
    public static boolean isGifUri(Context context, Uri uri) {
        // This relies only on the type the provider reports; the bytes are not inspected.
        return (uri != null && "image/gif".equals(context.getContentResolver().getType(uri)));
    }

    /**
     * 判断 InputStream 是否为 GIF 图片
     *
     * @param is
     * @return
     */
    public static boolean isGifStream(InputStream is) {
        String mimeType = getMimeTypeFromStream(is);
        if ("image/gif".equals(mimeType)) {
            return true;
        }
        return false;
    }

    /**
     * 判断文件路径是否为 GIF 图片
     *
     * @param path
     * @return
     */
    public static boolean isGifPath(String path) {
        String mimeType = getMimeTypeFromPath(path);
        if ("image/gif".equals(mimeType)) {
            return true;
        }
        return false;
    }

    /**
     * 根据文件头 "GIF8" 和结尾的 ';' 判断是否为 GIF 文件
     */
    public static boolean isGifFileByHeader(String path) {
        try {
            // Any failure, including a missing or unreadable file, is caught below and reported as
            // not a GIF.
            FileInputStream is = new FileInputStream(path);
            int[] b = new int[5];
            int i = 0;
            b[i++] = is.read();
            b[i++] = is.read();
            b[i++] = is.read();
            b[i++] = is.read();
            // Four bytes are read, so skipping the file's length less five leaves the final byte
            // for the read below.
            is.skip(new File(path).length() - 5);
            b[i] = is.read();
            is.close();
            // The byte checks need both the "GIF8" prefix and ';' as the final byte.
            if (b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8' && b[4] == ';') {
                return true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}

/*
 * Builds Intents for choosing a file and for viewing a local File in another app. Each method
 * returns a fresh Intent for the caller to start. createOpenFileIntent turns the File into a
 * shareable Uri, picks a MIME type by scanning the lowercased path, and grants the receiver access
 * to that Uri.
 */
package com.lqr.picker.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 创建Intent跳转的相关工具类
 */

public class IntentUtils {

    public static Intent createFilePickerIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    /**
     * 创建打开文件的Intent
     */
    public static Intent createOpenFileIntent(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        String cur = file.toString().toLowerCase();
        // Each test is a substring match on the whole lowercased path, and the first match wins:
        // "Report.DOCX" hits the ".doc" branch and gets application/msword.
        if (cur.contains(".doc") || cur.contains(".docx")) {
            // word
            intent.setDataAndType(uri, "application/msword");
        } else if (cur.contains(".pdf")) {
            // pdf
            intent.setDataAndType(uri, "application/pdf");
        } else if (cur.contains(".ppt") || cur.contains(".pptx")) {
            // ppt
            intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
        } else if (cur.contains(".xls") || cur.contains(".xlsx")) {
            // excel
            intent.setDataAndType(uri, "application/vnd.ms-excel");
        } else if (cur.contains(".zip") || cur.contains(".rar")) {
            // zip / rar archive
            intent.setDataAndType(uri, cur.contains(".zip") ? "application/zip" : "application/x-rar-compressed");
        } else if (cur.contains(".rtf")) {
            // rtf
            intent.setDataAndType(uri, "application/rtf");
        } else if (cur.contains(".wav") || cur.contains(".mp3")) {
            // wav audio
            intent.setDataAndType(uri, "audio/x-wav");
        } else if (cur.contains(".gif")) {
            // gif
            intent.setDataAndType(uri, "image/gif");
        } else if (cur.contains(".jpg") || cur.contains(".jpeg") || cur.contains(".png")) {
            // jpg
            intent.setDataAndType(uri, "image/jpeg");
        } else if (cur.contains(".txt")) {
            // text
            intent.setDataAndType(uri, "text/plain");
        } else if (cur.contains(".3gp") || cur.contains(".mpg") || cur.contains(".mpeg") || cur.contains(".mpe") || cur.contains(".mp4") || cur.contains(".avi")) {
            // video
            intent.setDataAndType(uri, "video/*");
        } else if (cur.contains(".apk")) {
            // apk
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(uri, "*/*");
        }
        //为这个新的Activity设置启动模式
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //临时赋予Activity读取Content Provider对应URI的权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //赋予写Content Provider对应URI的权限
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // With FLAG_ACTIVITY_NEW_TASK set, the returned intent can also be started from a
        // non-Activity context such as the application context.
        return intent;
    }

}

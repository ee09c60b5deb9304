/*
 * Holds storage settings as mutable static fields that any class can read. The four directory
 * fields stay null until setup has run with a Context.
 */
package com.lqr.picker.utils;

import android.content.Context;

/**
 * 各类型文件存储的位置
 */
public class StoragePaths {

    public static String rootPath = "/storage/emulated/0";
    public static String appName = "WnWelfare";
    public static String sdcardName = "sdcard";
    public static String imageDirName = "image";
    public static String videoDirName = "video";
    public static String audioDirName = "audio";
    public static String fileDirName = "file";

    public static String imageDir = null;
    public static String videoDir = null;
    public static String audioDir = null;
    public static String fileDir = null;

    /**
     * 设置存储路径
     *
     * @param context
     * @param appName
     */
    public static void setup(Context context, String appName) {
        // setup overwrites the default appName for every reader of this class.
        StoragePaths.appName = appName;
        // Context.getDir creates the private directory if it is missing. Android prefixes the name
        // with "app_", so the path ends in app_image.
        imageDir = context.getDir(imageDirName, Context.MODE_PRIVATE).getAbsolutePath();
        videoDir = context.getDir(videoDirName, Context.MODE_PRIVATE).getAbsolutePath();
        audioDir = context.getDir(audioDirName, Context.MODE_PRIVATE).getAbsolutePath();
        fileDir = context.getDir(fileDirName, Context.MODE_PRIVATE).getAbsolutePath();
    }

}

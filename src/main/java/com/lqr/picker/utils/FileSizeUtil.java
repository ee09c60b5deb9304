/*
 * Turns byte counts into unit values and human-readable strings, measures files and directory
 * trees by recursing over their children, and reads free space on external storage. Several
 * formatters cover the same task with different rules for rounding, decimal separator and unit
 * suffix, so their outputs for one size differ. getFileSizeInUnit and getFormattedFileSize compose
 * getFileSize with convertSize or formatFileSize, and hasEnoughSpace builds on
 * getAvailableExternalStorage, which reports zero when storage is not mounted.
 */
package com.lqr.picker.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FileSizeUtil {
    public static final String TAG = "FileSizeUtil";

    /**
     * Unit selectors for convertSize and getFileSizeInUnit, each a further factor of 1024.
     */
    public static final int UNIT_B = 1;
    public static final int UNIT_KB = 2;
    public static final int UNIT_MB = 3;
    public static final int UNIT_GB = 4;

    /**
     * Rounds to two decimals by formatting and parsing back; 1536 bytes in UNIT_KB gives "1.50"
     * and then 1.5. Any unit outside 1 to 4 returns 0.
     */
    public static double convertSize(long fileSize, int unit) {
        // Fixed '.' separator so that the formatted text can be parsed back as a double
        DecimalFormat decimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        switch (unit) {
            case UNIT_B:
                return Double.valueOf(decimalFormat.format((double) fileSize)).doubleValue();
            case UNIT_KB:
                return Double.valueOf(decimalFormat.format(((double) fileSize) / 1024.0d)).doubleValue();
            case UNIT_MB:
                return Double.valueOf(decimalFormat.format(((double) fileSize) / 1048576.0d)).doubleValue();
            case UNIT_GB:
                return Double.valueOf(decimalFormat.format(((double) fileSize) / 1.073741824E9d)).doubleValue();
            default:
                return 0.0d;
        }
    }

    /**
     * Uses binary units and the default locale's separator. 0 is special-cased because "#.00"
     * would print it as ".00"; otherwise 512 gives "512.00B" and 1536 gives "1.50KB".
     */
    public static String formatFileSize(long fileSize) {
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        if (fileSize == 0) {
            return "0B";
        }
        if (fileSize < 1024) {
            return decimalFormat.format((double) fileSize) + "B";
        } else if (fileSize < 1048576) {
            return decimalFormat.format(((double) fileSize) / 1024.0d) + "KB";
        } else if (fileSize < 1073741824) {
            return decimalFormat.format(((double) fileSize) / 1048576.0d) + "MB";
        } else {
            return decimalFormat.format(((double) fileSize) / 1.073741824E9d) + "GB";
        }
    }

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Values under 1 KB are truncated to a whole number with " B", so 1023.9 prints "1023 B";
     * larger ones keep two decimals, e.g. 1536 gives "1.50 KB".
     */
    public static String formatFloatSize(float size) {
        float fpKB = 1024L;
        float fpMB = 1024L * 1024L;
        float fpGB = 1024L * 1024L * 1024L;

        if (size < fpKB) {
            return String.format("%d B", (int) size);
        } else if (size < fpMB) {
            return String.format("%.2f KB", size / fpKB);
        } else if (size < fpGB) {
            return String.format("%.2f MB", size / fpMB);
        } else {
            return String.format("%.2f GB", size / fpGB);
        }
    }

    /**
     * Divides by 1024 step by step until the next step would fall below 1, then rounds half-up to
     * two places; 1536 gives "1.50 KB", while sizes under 1024 skip rounding and print the raw
     * double, e.g. "100.0 B".
     */
    public static String formatDoubleSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + " B";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Building the BigDecimal from Double.toString rounds the shortest decimal form of the
            // double rather than its exact binary value.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + " KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + " MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + " GB";
        }

        double petaByte = teraBytes / 1024;
        if (petaByte < 1) {
            BigDecimal result4 = new BigDecimal(Double.toString(teraBytes));
            return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + " TB";
        }

        double exaByte = petaByte / 1024;
        if (exaByte < 1) {
            BigDecimal result4 = new BigDecimal(Double.toString(petaByte));
            return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + " PB";
        }

        double zettaByte = exaByte / 1024;
        if (zettaByte < 1) {
            BigDecimal result4 = new BigDecimal(Double.toString(exaByte));
            return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + " EB";
        }

        double yottaByte = zettaByte / 1024;
        if (yottaByte < 1) {
            BigDecimal result4 = new BigDecimal(Double.toString(zettaByte));
            return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + " ZB";
        }

        BigDecimal result4 = new BigDecimal(yottaByte);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + " YB";
    }


    /**
     * Free bytes available to the app on primary external storage, the available block count times
     * the block size; 0 when storage is not mounted.
     */
    public static long getAvailableExternalStorage() {
        if (!isExternalStorageMounted()) {
            return 0;
        }
        File sdcardDir = Environment.getExternalStorageDirectory();
        StatFs sf = new StatFs(sdcardDir.getAbsolutePath());
        long blockSize = sf.getBlockSizeLong();
        long availCount = sf.getAvailableBlocksLong();
        return availCount * blockSize;
    }

    /**
     * A regular file counts its length only if it can be opened for reading, otherwise the failure
     * is logged and it counts 0; a directory sums its children recursively, and an empty or
     * unlistable one counts 0.
     */
    public static long getFileSize(File file) {
        if (file != null && file.exists()) {
            if (!file.isDirectory()) {
                long size = 0;
                try {
                    FileInputStream fis = new FileInputStream(file);
                    size = file.length();
                    fis.close();
                } catch (IOException e) {
                    LogUtils.logError(TAG, "IOException: " + e.getMessage());
                }
                return size;
            } else {
                long size = 0;
                File[] tempFiles = file.listFiles();
                if (tempFiles != null && tempFiles.length > 0) {
                    for (File f : tempFiles) {
                        size += getFileSize(f);
                    }
                }
                return size;
            }
        } else {
            return 0;
        }
    }

    /**
     * Same as getFileSize, but a directory named exclusiveName contributes 0 with everything under
     * it; a regular file with that name is still counted.
     */
    public static long getFileSizeExcluding(File file, String exclusiveName) {
        if (file != null && file.exists()) {
            if (!file.isDirectory()) {
                long size = 0;
                try {
                    FileInputStream fis = new FileInputStream(file);
                    size = file.length();
                    fis.close();
                } catch (IOException e) {
                    LogUtils.logError(TAG, "IOException: " + e.getMessage());
                }
                return size;
            } else {
                if (exclusiveName != null && exclusiveName.equals(file.getName())) {
                    return 0;
                }

                long size = 0;
                File[] tempFiles = file.listFiles();
                if (tempFiles != null && tempFiles.length > 0) {
                    for (File f : tempFiles) {
                        size += getFileSizeExcluding(f, exclusiveName);
                    }
                }
                return size;
            }
        } else {
            return 0;
        }
    }

    public static double getFileSizeInUnit(File file, int unit) {
        return convertSize(getFileSize(file), unit);
    }

    /**
     * Sums lengths recursively without opening files, so unreadable files still count here, unlike
     * in getFileSize.
     */
    public static long getTotalFileLength(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }

        if (!file.isDirectory()) {
            long size = file.length();
            return size;
        }

        long size = 0;
        File[] tempFiles = file.listFiles();
        if (tempFiles != null && tempFiles.length > 0) {
            for (File f : tempFiles) {
                size += getTotalFileLength(f);
            }
        }
        return size;
    }

    public static String getFormattedFileSize(File file) {
        return formatFileSize(getFileSize(file));
    }

    /**
     * size / 1024 is integer division, so KB values drop their fraction before scaling: 1536 gives
     * "1 KB", 3000000 gives 2929 KB and then "2.9 MB". Anything up to 1024 prints "0 KB".
     */
    public static String formatIntSize(int size) {
        DecimalFormat df = new DecimalFormat("###.#");
        float f;
        if (size > 1024) {
            f = (size / 1024);
            String unit = " KB";
            if (f > 1024) {
                f = (f / 1024);
                unit = " MB";
                if (f > 1024) {
                    f = (f / 1024);
                    unit = " GB";
                }
            }
            return df.format(f) + unit;
        } else {
            return df.format(0) + " KB";
        }
    }

    /**
     * The threshold is 10 MiB, 10485760 bytes, and must be strictly exceeded; unmounted storage
     * reports 0 and so returns false.
     */
    public static boolean hasEnoughSpace() {
        final long THRESHOLD = 10 * 1024 * 1024;
        long space = FileSizeUtil.getAvailableExternalStorage();
        return space > THRESHOLD;
    }
}

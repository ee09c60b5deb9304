/*
 * Hashes a string with a named MessageDigest algorithm and renders the digest as hex text. All
 * three methods hash the bytes from String.getBytes(), which uses the platform default charset.
 * When the algorithm name is unknown, each one logs through LogUtils and returns null. They differ
 * only in letter case and in how each byte becomes two hex characters.
 */
package com.lqr.picker.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 字符串摘要
 */
public class EncryptionUtils {
    public static final String TAG = "EncryptionUtil";

    /**
     * 对字符串加密(大写）
     *
     * @param str
     * @param algorithm 加密方式
     * @return 大写的 16 进制加密字符串
     */
    public static String digestToUpperHex(String str, String algorithm) {
        StringBuilder sb = new StringBuilder();
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            md.update(str.getBytes());
            byte[] b = md.digest();
            for (byte b1 : b) {
                // %02X pads every byte to exactly two uppercase digits, so 0x0A becomes "0A".
                sb.append(String.format("%02X", b1));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            LogUtils.logError(TAG, "NoSuchAlgorithmException: " + e.getMessage());
        }
        return null;
    }

    /**
     * 对字符串加密(小写)
     *
     * @param str
     * @param algorithm 加密方式
     * @return 小写的 16 进制字符串
     */
    public static String digestToHex(String str, String algorithm) {
        final char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        StringBuilder sb = new StringBuilder();
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            md.update(str.getBytes());
            byte[] b = md.digest();
            int i;
            for (byte b1 : b) {
                // Java bytes are signed, so adding 256 maps negatives into 0–255. For example, -1
                // becomes 255, which gives "ff" through i / 16 and i % 16.
                i = b1;
                if (i < 0) {
                    i += 256;
                }
                sb.append(hexDigits[i / 16]);
                sb.append(hexDigits[i % 16]);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            LogUtils.logError(TAG, "NoSuchAlgorithmException: " + e.getMessage());
        }
        return null;
    }

    /**
     * 对字符串加密,返回小写字母 32 位组成
     *
     * @param str
     * @param algorithm
     * @return
     */
    public static String digestToLowerHex(String str, String algorithm) {
        final char original[] = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest mdInst = MessageDigest.getInstance(algorithm);
            mdInst.update(str.getBytes());
            byte[] md = mdInst.digest();
            // The output is fixed at 32 characters, so only the first 16 bytes of the digest are
            // encoded.
            int length = 32;
            char cs[] = new char[length];
            int k = 0;
            for (int i = 0; i < length / 2; i++) {
                byte byte0 = md[i];
                // The byte is sign-extended to an int before the shift, and the mask keeps only
                // the high nibble. For example, 0xAB (-85) gives 'a' here and 'b' on the next
                // line.
                cs[k++] = original[byte0 >>> 4 & 0xf];
                cs[k++] = original[byte0 & 0xf];
            }
            return new String(cs);
        } catch (NoSuchAlgorithmException e) {
            LogUtils.logError(TAG, "NoSuchAlgorithmException: " + e.getMessage());
        }
        return null;
    }
}

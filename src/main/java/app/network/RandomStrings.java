/*
 * Builds random strings: a 32-character key of 16 lowercase letters followed by 16 digits from
 * SecureRandom, and a request id of "RFT", a time string from DateUtil, then 8 letters and 8
 * digits from Math.random.
 */
package app.network;

import java.security.SecureRandom;

import app.util.DateUtil;

/**
 * 随机数工具类
 */
public class RandomStrings {

    /**
     * 生成随机秘钥
     *
     * @return 随机秘钥
     */
    public static String randomKey() {
        SecureRandom random = new SecureRandom();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            //英文小写字母'a~z'
            builder.append((char) ('a' + random.nextInt(26)));
        }
        for (int j = 0; j < 16; j++) {
            //数字0到9
            builder.append(random.nextInt(10));
        }
        return builder.toString();
    }

    /**
     * 生成以"RFT"和时间开头的随机字符串
     *
     * @return 随机字符串
     */
    public static String generateRequestId() {
        StringBuilder builder = new StringBuilder();
        builder.append("RFT")
                .append(DateUtil.formatMillis(8, System.currentTimeMillis()));
        for (int i = 0; i < 8; i++) {
            //英文小写字母'a~z'
            double lowercase = Math.random() * 26 + 'a';
            builder.append((char) lowercase);
        }
        for (int j = 0; j < 8; j++) {
            //数字0到9
            builder.append((int) (Math.random() * 10));
        }
        return builder.toString();
    }
}

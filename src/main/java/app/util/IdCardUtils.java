/*
 * Validates 15- and 18-digit ID numbers and converts the 15-digit form to the 18-digit one.
 * isValidIdCard picks the check by length. Both checks require digits, a first two digits listed
 * in areaCodes, and a birth date that survives a parse-and-format round trip. The 18-digit check
 * also compares the last character with the code that toDigitArray, weightedSum and checkCode
 * compute from the first 17 digits, and convert15To18 builds that same code to append.
 */
package app.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 身份证工具类
 */
public class IdCardUtils {
    /** 省、市、区代码 */
    public static String[] areaCodes = { "11", "12", "13", "14", "15",
            "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46",
            "50", "51", "52", "53", "54",
            "61", "62", "63", "64", "65",
            "71",
            "81",
            "82",
            "91"
    };

    // 每位加权因子
    public static int weights[] = new int[] { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8,
            4, 2 };

    /**
     * 判断身份证真实性
     *
     * @param idcard 待验证的身份证号
     * @return true表示的是有效身份证号码，false不是有效身份证号码
     */
    public static boolean isValidIdCard(String idcard) {
        // Any length other than 15 or 18, including the empty string, gives false.
        boolean result = false;
        if (idcard == null) {
            return false;
        }
        if (!"".equals(idcard)) {
            int len = idcard.length();
            if (len == 15) {
                result = isValid15(idcard);
            } else if (len == 18) {
                result = isValid18(idcard);
            }
        }
        return result;
    }

    // 15位校验
    public static boolean isValid15(String idcard) {
        if (idcard == null) {
            return false;
        }

        // 15位全是数字
        if (idcard.length() != 15) {
            return false;
        }

        if (!isDigits(idcard)) {
            return false;
        }

        if (!isAreaCode(idcard.substring(0, 2))) {
            return false;
        }

        // 日期简单校验,月份从01到12,日期从01到31
        String birthday = idcard.substring(6, 12);

        // SimpleDateFormat is lenient by default, so a month 13 or a day 32 rolls over instead of
        // failing. Formatting the parsed date and comparing it with the input catches this:
        // "991332" parses to 1 February 2000 and formats as "000201".
        SimpleDateFormat df = new SimpleDateFormat("yyMMdd");
        try {
            return df.format(df.parse(birthday)).equals(birthday);
        } catch (ParseException e) {
            return false;
        }
    }

    // 18位校验
    public static boolean isValid18(String idcard) {

        if (idcard == null) {
            return false;
        }

        // 18位，前17位全是数字 最后一位是数字或者字母
        if (idcard.length() != 18) {
            return false;
        }

        // Only the first 17 characters must be digits; the 18th is checked against the computed
        // code, which may be "x".
        String idcard17 = idcard.substring(0, 17);
        if (!isDigits(idcard17)) {
            return false;
        }

        if (!isAreaCode(idcard.substring(0, 2))) {
            return false;
        }

        // 日期简单校验,月份从01到12,日期从01到31
        String birthday = idcard.substring(6, 14);

        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        try {
            // The same round trip for the four-digit year form: "20230229" rolls to 1 March and
            // fails the comparison.
            if (!df.format(df.parse(birthday)).equals(birthday)) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }

        // 验证最后一位校验码
        String checkcode = idcard.substring(17, 18);
        // toDigitArray cannot throw here, because idcard17 has already been checked to be all
        // digits.
        String tmpCode = checkCode(weightedSum(toDigitArray(idcard17.toCharArray())));
        if (tmpCode == null) {
            return false;
        }
        // equalsIgnoreCase lets a final "X" match the lowercase "x" that checkCode returns.
        if (!checkcode.equalsIgnoreCase(tmpCode)) {
            return false;
        }

        return true;
    }

    /***
     * 计算校验码
     *
     * @param sum 加权的和
     * @return 校验码字符串
     */
    public static String checkCode(int sum) {
        // Maps the sum modulo 11 to the check character. For example, a sum of 156 leaves 2 and
        // yields "x", and a sum of 154 leaves 0 and yields "1".
        int i = (sum % 11);
        switch (i) {
            case 0:
                return "1";

            case 1:
                return "0";

            case 2:
                return "x";

            case 3:
                return "9";

            case 4:
                return "8";

            case 5:
                return "7";

            case 6:
                return "6";

            case 7:
                return "5";

            case 8:
                return "4";

            case 9:
                return "3";

            case 10:
                return "2";
        }
        return null;
    }

    /***
     * 加权求和
     *
     * @param intArr 加权的数组
     * @return 加权的和
     */
    public static int weightedSum(int intArr[]) {
        // weights holds 17 entries. An array of any other length returns 0 instead of failing, and
        // checkCode then turns 0 into "1".
        if(weights.length != intArr.length){
            return 0;
        }
        int sum = 0;
        // The inner loop adds only when j equals i, so the result is the sum of intArr[i] *
        // weights[i].
        for (int i = 0; i < intArr.length; i++) {
            for (int j = 0; j < weights.length; j++) {
                if (i == j) {
                    sum = sum + (intArr[i] * weights[j]);
                }
            }
        }

        return sum;
    }

    /**
     * 将数字字符数组转换成整数数组
     *
     * @param chars 数字字符数组
     * @return 每位对应的整数
     */
    public static int[] toDigitArray(char[] chars) throws NumberFormatException {
        int[] rstArry = new int[chars.length];
        int index = 0;
        for (char c : chars) {
            // Any non-digit character makes Integer.parseInt throw NumberFormatException, which
            // reaches the caller.
            int i = Integer.parseInt(String.valueOf(c));
            rstArry[index++] = i;
        }

        return rstArry;
    }

    /**
     * 判断是否是地区码
     *
     * @param areaCode 前两位(省市直辖市)
     * @return 是否是地区码
     */
    public static boolean isAreaCode(String areaCode) {
        for (String code : areaCodes) {
            if (code.equals(areaCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断全数字
     *
     * @param str 待判断的字符串
     * @return 是否全为数字
     */
    public static boolean isDigits(String str) {
        // The * quantifier also matches an empty string, so "" counts as all digits; callers in
        // this class check the length first.
        return str.matches("^[0-9]*$");
    }

    /**
     * 15位身份证号码转18位
     *
     * @param idCard 15位身份证号码
     * @return 18位身份证号码，无效时返回null
     */
    public static String convert15To18(String idCard) {
        if (idCard == null) {
            return null;
        }
        if (idCard.length() != 15) {
            return null;
        }

        if (!isDigits(idCard)) {
            return null;
        }

        if (!isAreaCode(idCard.substring(0, 2))) {
            return null;
        }

        String birthday = idCard.substring(6, 12);

        DateFormat df = new SimpleDateFormat("yyMMdd");
        Date birthDate = null;
        try {
            birthDate = df.parse(birthday);
            if (!df.format(birthDate).equals(birthday)) {
                return null;
            }
        } catch (ParseException e) {

            return null;
        }

        // 15-digit numbers were issued to people born in the 1900s, so the century is always 19;
        // "yy" parsing would place years such as 40 in the 2000s.
        String year = "19" + birthday.substring(0, 2);

        // The 15-digit layout is six area digits, six birth digits and three more. Putting the
        // four-digit year in place of yy gives 6 + 4 + 7 = 17 characters: "110105710101123"
        // becomes "11010519710101123".
        String idcard17 = idCard.substring(0, 6) + year + idCard.substring(8);

        char[] cs = idcard17.toCharArray();

        int[] intArr = toDigitArray(cs);

        int sum = weightedSum(intArr);

        String checkCode = checkCode(sum);

        if (checkCode == null) {
            return null;
        }

        return idcard17 + checkCode;
    }
}

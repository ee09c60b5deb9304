/*
 * Static string helpers in three groups: regex validators and extractors for digits, dates,
 * phones, emails, accounts and URLs; number parsing, rounding and formatting that pass through
 * isNumeric and parseFloatOrZero so bad input yields 0 or a fallback text; and span builders that
 * compile each regex, scan the text and attach color, bold or clickable spans at every match. The
 * methods keep no state, so calls can come in any order. The alias block near the end only
 * forwards, so behavior changes belong in the methods it calls.
 */
package com.lqr.picker.utils;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ui.widget.LongPressLinkMovementMethod;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串相关工具类
 */
public class StrUtil {

    /**
     * 字符串是否包含字母
     */
    public static boolean containsLetter(String data) {
        // matches() must cover the whole string, hence the surrounding .*; data must not be null,
        // or the call throws NullPointerException.
        return data.matches(".*[a-zA-Z].*");
    }

    /**
     * 是否只是数字
     */
    public static boolean isDigits(String data) {
        return data.matches("[0-9]+");
    }

    /**
     * 是否为数字（包括小数）
     */
    public static boolean isNumeric(String data) {
        // Accepts any run of digits and dots with no sign, so "-1" fails while "1.2.3" and "."
        // pass; the parsers below rely on parseFloatOrZero to turn such strings into 0.
        return data.matches("[.0-9]+");
    }

    /**
     * 是否是时间类型
     */
    public static boolean isDate(String data) {
        // Checks shape only, four, two and two digits joined by hyphens; month and day ranges are
        // not validated.
        return data.matches("[0-9]{4}-[0-9]{2}-[0-9]{2}");
    }

    /**
     * 是否以网址协议开头
     */
    public static boolean isUrl(String data) {
        return !TextUtils.isEmpty(data) && (data.startsWith("http://") ||  data.startsWith("https://") ||  data.startsWith("ftp://"));
    }

    /**
     * 是否为汉字
     */
    public static boolean isChineseChar(String data) {
        // Exactly one character in the range U+4E00 to U+9FA5; a two-character string returns
        // false.
        return data.matches("[\u4E00-\u9FA5]");
    }

    /**
     * 是否只是字母
     */
    public static boolean isLetters(String data) {
        return data.matches("[a-zA-Z]+");
    }

    /**
     * 是否只是字母和数字
     */
    public static boolean isAlphanumeric(String data) {
        return data.matches("[a-zA-Z0-9]+");
    }

    public static boolean isPhoneNumber(String phone) {
        // Only length 11 and a leading 1 are checked here; isMobilePhone additionally requires all
        // digits and a second digit from 3 to 9.
        return phone != null && phone.length() == 11 && phone.startsWith("1");
    }

    public static String join(List<String> collection) {
        // Joins with the ideographic comma 、, e.g. a and b give a、b.
        return TextUtils.join("、", collection);
    }

    public static String trimOrEmpty(String text) {
        return trimOrDefault(text, "");
    }

    public static String trimOrDefault(String text, String defaultValue) {
        // Emptiness is tested before trimming, so "   " returns "" rather than defaultValue; only
        // null or "" gives the default.
        return !TextUtils.isEmpty(text) ? text.trim() : defaultValue;
    }

    /**
     * Each regex is compiled and scanned over the whole text on its own, so matches from different
     * regexes may overlap and each gets its own bold span; an invalid regex throws
     * PatternSyntaxException. The result is a new SpannableString copied from the builder.
     */
    public static SpannableString boldMatches(String text, String... regexes) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        for (String regex : regexes) {
            Matcher m = Pattern.compile(regex).matcher(spannable);
            while (m.find()) {
                final int start = m.start();
                final int end = m.end();
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return SpannableString.valueOf(spannable);
    }

    /**
     * Adds spans to the passed SpannableString in place, then shows it. Every match of regexes[i]
     * gets three spans: a clickable span that calls the listener with action 100 on long press or
     * 99 on click, plus i and the regex; an underline span that sets the paint color to its link
     * color and applies the underline flag; and a ForegroundColorSpan with linkColor. Spans don't
     * change the text, so the matcher's offsets stay valid while the loop adds them.
     */
    public static void setClickableSpans(
            TextView tv,
            final boolean underline,
            final int linkColor,
            SpannableString spannable,
            String[] regexes,
            final SpanActionListener listener
    ) {
        for (int i = 0; i < regexes.length; i++) {
            String regex = regexes [i];
            Matcher m = Pattern.compile(regex).matcher(spannable);
            while (m.find()) {
                final int start = m.start();
                final int end = m.end();
                // Copied into a final local so the anonymous span can report which regex matched.
                final int index = i;
                // action 为 100 表示长按，99 表示点击
                spannable.setSpan(new LongPressLinkMovementMethod.LongPressClickableSpan() {
                    @Override
                    public void onLongPress(View v) {
                        listener.onAction(v, 100, index, regex);
                    }

                    @Override
                    public void onClick(@NonNull View v) {
                        listener.onAction(v, 99, index, regex);
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new UnderlineSpan() {
                    @Override
                    public void updateDrawState(TextPaint tp) {
                        tp.setColor(tp.linkColor);
                        tp.setUnderlineText(underline);
                        tp.clearShadowLayer();
                    }
                }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(linkColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // This movement method routes touches on the TextView to the clickable spans.
        tv.setMovementMethod(LongPressLinkMovementMethod.getInstance());
        tv.setText(spannable);
    }

    public static void setClickableText(
            TextView tv,
            boolean underline,
            int linkColor,
            String text,
            String[] regexes,
            SpanActionListener listener
    ) {
        // Converts the plain text to a SpannableString because setClickableSpans needs a spannable
        // it can attach spans to.
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        SpannableString spans = SpannableString.valueOf(spannable);
        setClickableSpans(tv, underline, linkColor, spans, regexes, listener);
    }

    public static SpannableString colorMatches(int color, String text, String... regexes) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        for (String regex : regexes) {
            Matcher m = Pattern.compile(regex).matcher(spannable);
            while (m.find()) {
                final int start = m.start();
                final int end = m.end();
                spannable.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return SpannableString.valueOf(spannable);
    }

    /**
     * Same scan as colorMatches, but every match gets both a color span and a bold span.
     */
    public static SpannableString colorAndBoldMatches(int color, String text, String... regexes) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        for (String regex : regexes) {
            Matcher m = Pattern.compile(regex).matcher(spannable);
            while (m.find()) {
                final int start = m.start();
                final int end = m.end();
                spannable.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return SpannableString.valueOf(spannable);
    }

    /**
     * Null equals null; a null left never equals a non-null right, and a non-null left defers to
     * String.equals.
     */
    public static boolean equalsNullSafe(String left, String right) {
        if (left == null && right == null) {
            return true;
        } else if (left != null && left.equals(right)) {
            return true;
        }
        return false;
    }

    public boolean isMobilePhone(String number) {
        // Eleven digits: 1, then 3 to 9, then nine more; e.g. 13912345678 passes and 12912345678
        // fails.
        return !TextUtils.isEmpty(number) && number.matches("1[3-9]\\d{9}");
    }

    /**
     * 检测是否有效邮箱
     *
     * @param email 邮箱
     * @return 是否有效
     */
    public static boolean isEmail(String email) {
        Pattern p = Pattern.compile(
                "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$");
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * 检验用户名是否有效
     * 首字母为字母，最长为20位，最短为6位字母、数字、下划线和连字符串
     *
     * @param username 用户名
     * @return 是否有效
     */
    public static boolean isValidUsername(String username) {
        // Example: user_1 (six characters) passes, 1user fails on its first character, and a
        // 21-character name fails on length.
        Pattern pattern = Pattern.compile("[a-zA-Z][a-zA-Z\\d_-]{5,19}");
        Matcher matcher = pattern.matcher(username);
        return matcher.matches();
    }

    /**
     * 将 string 类型的数字乘以 multiplier 后四舍五入到小数点后两位
     */
    public static float parseScaledFloat(final String str, final int multiplier) {
        // Example: "1.234" with multiplier 10 gives about 12.34, times 100 is about 1234, rounded
        // to 1234 and divided back to 12.34. Math.round(float) returns an int clamped to the int
        // range, so scaled values beyond about 21.4 million saturate.
        if (TextUtils.isEmpty(str) || !isNumeric(str)) {
            return 0;
        }
        float value = parseFloatOrZero(str);

        int rounded = Math.round(value * multiplier * 100);
        return (float) (rounded / 100.0);
    }

    /**
     * 提取字符串中含有的所有手机号和座机号
     */
    public static List<String> extractPhoneNumbers(final String input) {
        // Always returns a list, empty for null or empty input.
        List<String> numbers = new ArrayList<>();
        if (TextUtils.isEmpty(input)) {
            return numbers;
        }

        // Each pattern scans the whole input on its own, so the list is grouped by pattern rather
        // than by position, and one number can appear several times, whole and in pieces. Example:
        // 13812345678 yields 13812345678, then 13812345 from the 7-to-8-digit pattern, then 13812
        // and 34567 from the 5-digit pattern. The - and + checks only skip patterns that need
        // those characters.
        if (input.contains("-")) {
            // 提取 3位-3位-4位 使用字符"-"分隔的号码
            Pattern pattern = Pattern.compile("\\d{3}-\\d{3}-\\d{4}");
            Matcher matcher = pattern.matcher(input);
            while (matcher.find()) {
                String match = matcher.group();
                numbers.add(match);
            }
            // 提取2到3位区号+7或8位使用字符-分隔的座机号码
            pattern = Pattern.compile("\\d{2,3}-\\d{7,8}");
            matcher = pattern.matcher(input);
            while (matcher.find()) {
                String match = matcher.group();
                numbers.add(match);
            }
        }

        if (input.contains("+")) {
            // 提取 + 开头的国家代码+手机号
            Pattern pattern = Pattern.compile("\\+[1-9]\\d{2,4}1[3-9]\\d{9}");
            Matcher matcher = pattern.matcher(input);
            while (matcher.find()) {
                String match = matcher.group();
                numbers.add(match);
            }
            // 提取 + 开头的国家代码+座机号
            pattern = Pattern.compile("\\+[1-9]\\d{2,4}[1-9]\\d{6,7}");
            matcher = pattern.matcher(input);
            while (matcher.find()) {
                String match = matcher.group();
                numbers.add(match);
            }
        }

        // 提取中国大陆手机号、8位和7位座机号、5位短号
        // 手机号的正则匹配中，只对前两位做了约束
        Pattern pattern = Pattern.compile("1[3-9]\\d{9}");
        Matcher matcher = pattern.matcher(input);
        while (matcher.find()) {
            String match = matcher.group();
            numbers.add(match);
        }

        pattern = Pattern.compile("[1-9]\\d{6,7}");
        matcher = pattern.matcher(input);
        while (matcher.find()) {
            String match = matcher.group();
            numbers.add(match);
        }

        pattern = Pattern.compile("[1-9]\\d{4}");
        matcher = pattern.matcher(input);
        while (matcher.find()) {
            String match = matcher.group();
            numbers.add(match);
        }

        return numbers;
    }

    public static List<String> extractUrls(final String input) {
        List<String> urls = new ArrayList<>();
        if (TextUtils.isEmpty(input)) {
            return urls;
        }

        // Either http, https or ftp followed by host, optional port and path, or a form starting
        // with www; matches are added in the order they appear. A character outside the listed
        // path set, such as a space or a comma, ends the match.
        String regex = "((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+(\\.([a-zA-Z]{2,4}))*(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)" +
                "|(www.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        while (matcher.find()) {
            String url = matcher.group();
            urls.add(url);
        }

        return urls;
    }

    public static boolean isAnyPhoneNumber(final String input) {
        if (TextUtils.isEmpty(input)) {
            return false;
        }
        // The - check comes first, so input containing both - and + is tested only against the
        // hyphenated patterns. Each test uses matches(), so the whole input must be one number,
        // unlike extractPhoneNumbers.
        if (input.contains("-")) {
            // 匹配 3位-3位-4位 使用字符"-"分隔的号码
            // 或 匹配2到3位区号+7或8位使用字符-分隔的座机号码
            return input.matches("\\d{3}-\\d{3}-\\d{4}") ||
                    input.matches("\\d{2,3}-\\d{7,8}");
        } else if (input.contains("+")) {
            // 匹配 + 开头的国家代码+手机号
            // 或 匹配 + 开头的国家代码+座机号
            return input.matches("\\+[1-9]\\d{2,4}1[3-9]\\d{9}") ||
                    input.matches("\\+[1-9]\\d{2,4}[1-9]\\d{6,7}");
        } else {
            // 手机号的正则匹配中，只对前两位做了约束
            return input.matches("1[3-9]\\d{9}") ||  // 匹配中国大陆手机号
                    input.matches("[1-9]\\d{6,7}") || // 匹配8位和7位座机号
                    input.matches("[1-9]\\d{4}"); // 匹配5位短号
        }
    }

    public static boolean isNumberId(final String input) {
        if (!TextUtils.isEmpty(input)) {
            // Five to eleven digits, and leading zeros are allowed, e.g. 00001 passes.
            return input.matches("[0-9]{5,11}");
        }
        return false;
    }

    public static boolean isStrictUrl(final String input) {
        if (!TextUtils.isEmpty(input)) {
            String regex = "((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+(\\.([a-zA-Z]{2,4}))*(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)" +
                    "|(www.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)";
            // Same pattern as extractUrls, but matches() requires the entire input to be one URL,
            // so surrounding text fails.
            return input.matches(regex);
        }
        return false;
    }

    public static boolean isValidAccount(final String input) {
        if (TextUtils.isEmpty(input)) {
            return false;
        }
        if (TextUtils.isEmpty(input)) {
            return false;
        } else {
            // Any @ sends the input to the email pattern alone, whose local part starts with a
            // letter or digit and needs at least two characters. Otherwise the input passes as a
            // 6-to-20-digit number not starting with 0, as a mobile number, or as a
            // 6-to-20-character username starting with a letter.
            if (input.contains("@")) {
                // 邮箱
                String regex = "^[a-z0-9A-Z]([-|.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)*\\.)+[a-zA-Z]{2,}$";
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(input);
                return matcher.matches();
            } else {
                // 数字账号、手机号、用户名
                return input.matches("[1-9]\\d{5,19}")
                        || input.matches("1[3-9]\\d{9}")
                        || input.matches("[a-zA-Z][-_a-zA-Z0-9]{5,19}");
            }
        }
    }

    /**
     * 计算两个集合的交集
     */
    public static <T> List<T> intersect(List<T> list1, List<T> list2) {
        // The result holds each shared element once, in HashSet iteration order rather than list
        // order, and equality follows the elements' equals and hashCode. A null list throws
        // NullPointerException.
        Set<T> set1 = new HashSet<>(list1);
        Set<T> set = new HashSet<>();
        for (T e : list2) {
            if (set1.contains(e)) {
                set.add(e);
            }
        }
        return new ArrayList<>(set);
    }

    /**
     * 四舍五入到小数点后两位
     * eg: 1.2345 -> 1.23
     */
    public static float parseFloatTwoDecimals(String data) {
        // Example: "3.14159" becomes 314.159, rounds to 314 and returns 3.14; empty or non-numeric
        // input returns 0.
        if (TextUtils.isEmpty(data) || !isNumeric(data)) {
            return 0;
        }
        float value = parseFloatOrZero(data);
        // 四舍五入
        int rounded = Math.round(value * 100);
        return (float) (rounded / 100.0);
    }

    public static String formatThousands(final double d) {
        // %,f prints six fraction digits with grouping in the default locale, and cutting the last
        // four keeps two, truncated from that six-digit rounding. Example: 1234567.891 prints
        // 1,234,567.891000 and returns 1,234,567.89.
        String s = String.format("%,f", d);
        return s.substring(0, s.length() - 4);
    }

    public static String formatDecimal(final double d, final boolean isRound)  {
        // Uses the default locale's symbols, groups by three and keeps at most two fraction
        // digits, dropping trailing zeros. Example: 1234.567 gives 1,234.57 when rounding and
        // 1,234.56 with FLOOR; FLOOR goes toward negative infinity, so -1.231 gives -1.24.
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setGroupingSize(3);
        decimalFormat.setRoundingMode(isRound ? RoundingMode.HALF_UP : RoundingMode.FLOOR);
        return decimalFormat.format(d);
    }

    public static String formatTwoDecimals(float data) {
        // Always two fraction digits with DecimalFormat's default HALF_EVEN rounding; e.g. 2.5
        // gives 2.50 and 3 gives 3.00.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String formattedData = decimalFormat.format(data);
        return formattedData;
    }

    public static String formatCents(int value) {
        // Treats the value as hundredths: 1234 gives 12.34. The amount passes through float, so
        // very large values lose precision.
        return formatTwoDecimals((float) (value/100.0));
    }

    /**
     * 按照指定的格式格式化数据。
     *
     * @param value  数字或数字格式的字符串
     * @param isRound 保留2位小数时是否四舍五入，否则向下取整
     */
    public static String formatNumberString(String value, final boolean isRound) {
        // Example: "1234.5" becomes 1,234.5. Strings that pass isNumeric but don't parse, such as
        // "1.2.3", land in the catch and come back trimmed, as does any non-numeric input.
        if (!TextUtils.isEmpty(value) && isNumeric(value)) {
            try {
                value = StrUtil.formatDecimal(Double.valueOf(value), isRound);
            } catch (NumberFormatException e) {
                // Not a parsable number; returned trimmed below.
            }
        }
        return StrUtil.trimOrEmpty(value);
    }

    public static String formatMoney(final String money) {
        // Example: " 1234.5 " parses to 1234.5 and formats as 1,234.50; for empty or unparsable
        // input data stays null, so the fallback 0.00 is returned.
        String data = null;
        if (!TextUtils.isEmpty(money)) {
            try {
                double dm = Double.parseDouble(money.trim());
                try {
                    DecimalFormat df = new DecimalFormat(",##0.00");
                    data = df.format(dm);
                } catch (ArithmeticException e) {
                    e.printStackTrace();
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return StrUtil.trimOrDefault(data, "0.00");
    }

    public static float roundToFourDecimals(float value) {
        // Example: 1.23456 times 10000 is 12345.6, rounded to 12346, giving 1.2346. Inputs above
        // about 214748 saturate at the int range Math.round clamps to.
        int rounded = Math.round(value * 10000);
        return (float) (rounded / 10000.0);
    }

    public static float parseFloatToFourDecimals(String data) {
        if (TextUtils.isEmpty(data) || !isNumeric(data)) {
            return 0;
        }
        float value = parseFloatOrZero(data);
        value = roundToFourDecimals(value);
        return value;
    }

    public static int parseRoundedInt(String data) {
        if (TextUtils.isEmpty(data) || !isNumeric(data)) {
            return 0;
        }
        float value = parseFloatOrZero(data);
        // Math.round rounds half up: "2.5" gives 3 and "2.4" gives 2; signed or non-numeric input
        // returns 0.
        return Math.round(value);
    }

    /**
     * 四舍五入到小数点两位
     * 2.234 -> 2.23
     */
    public static float roundToTwoDecimals(float value) {
        // Like the other rounding helpers, inputs beyond about 21.4 million saturate at the int
        // range.
        int rounded = Math.round(value * 100);
        return (float) (rounded / 100.0);
    }

    private static float parseFloatOrZero(String data) {
        try {
            // Catches strings isNumeric lets through but Float rejects, such as "." or "1.2.3",
            // returning 0 instead of throwing.
            return Float.parseFloat(data);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 过滤所有非数字字符
     */
    public static String keepDigits(final String data) {
        // Example: a1-b2 gives 12; data must not be null.
        return data.replaceAll("[^0-9]", "");
    }

    /**
     * 过滤所有英文以外的特殊字符
     */
    public static String keepLetters(final String data) {
        return data.replaceAll("[^a-zA-Z]", "");
    }

    /**
     * 过滤非字母和数字字符
     */
    public static String keepAlphanumeric(final String data) {
        return data.replaceAll("[^a-zA-Z0-9]", "");
    }

    /**
     * 过滤非数字和小数点字符
     */
    public static String keepNumeric(final String data) {
        // Dots are kept, so $1,234.50 gives 1234.50 and 1.2.3 stays 1.2.3.
        return data.replaceAll("[^.0-9]", "");
    }

    /**
     * 获取 TextView 的 aLine 行的文字
     *
     * @param textView
     * @param aLine 获取第几行的字符串，数值从0开始
     * @param fullText 当前 textView 上的全部文字
     * @return 如果aLine行不在fullText范围内，则返回空字符串，否则返回相应行的字符串
     */
    public static String getLineText(TextView textView, int aLine, String fullText){
        // Offsets come from the TextView's layout, so fullText must be the same text the view
        // shows for them to line up, and the view must already be laid out, since getLayout()
        // returns null before that. Offsets past fullText's length give an empty string.
        if(textView == null || TextUtils.isEmpty(fullText)){
            return "";
        }
        if(aLine > textView.getLineCount()){
            return "";
        }
        Layout layout = textView.getLayout();

        StringBuilder builderFullText = new StringBuilder(fullText);
        int fullTextLength = builderFullText.length();

        int startRowIndex = layout.getLineStart(aLine);
        int endRowIndex  = layout.getLineEnd(aLine);

        if(startRowIndex > fullTextLength || endRowIndex > fullTextLength){
            return "";
        }else{
            return builderFullText.subSequence(startRowIndex,endRowIndex).toString();
        }
    }

    /**
     * 将字符串中间隐藏处理掉
     * @param str 要处理的字符串
     * @param firstCount 开始位数
     * @param lastCount 结束位数
     * @return 中间替换为 * 的字符串
     */
    public static String maskMiddle(String str, int firstCount, int lastCount) {
        // Example: 13812345678 with 3 and 4 keeps 138 and 5678 and masks the 4 characters between,
        // giving 138****5678. A string shorter than firstCount + lastCount comes back unmasked.
        if (str == null) return "";
        if (str.length() < firstCount + lastCount) return str;
        String showStart = str.substring(0, firstCount);
        String showEnd = str.substring(str.length() - lastCount, str.length());
        String hidenStr = "";
        for (int i = 0; i < str.length() - (firstCount + lastCount); i++) {
            hidenStr += "*";
        }

        return showStart + hidenStr + showEnd;
    }

    /*
     * The names callers use for the methods above.
     */

    public static String nullToEmpty(String text) {
        // Forwards to trimOrEmpty, so null or "" become "" and other text is trimmed too;
        // emptyIfNull, formatTitle and formatPhone behave the same.
        return trimOrEmpty(text);
    }

    public static String emptyIfNull(String text) {
        return trimOrEmpty(text);
    }

    public static String formatTitle(String title) {
        return trimOrEmpty(title);
    }

    public static String formatPhone(String phone) {
        return trimOrEmpty(phone);
    }

    public static boolean isHttpUrl(String data) {
        return isUrl(data);
    }

    public static int parseInt(String data) {
        // Rounds rather than truncating: "2.6" gives 3.
        return parseRoundedInt(data);
    }

    public static String formatAmount(String value, boolean isRound) {
        return formatNumberString(value, isRound);
    }

    public static String formatCount(String value) {
        // Always rounds half up, e.g. "1234.567" gives 1,234.57.
        return formatNumberString(value, true);
    }

    public static void setLinkText(TextView tv, boolean underline, int linkColor, String text, String[] regexes,
                                   SpanActionListener listener) {
        setClickableText(tv, underline, linkColor, text, regexes, listener);
    }

    public static SpannableString highlight(int color, String text, String... regexes) {
        // highlight, highlightKeyword, highlightText and colorKey are interchangeable; each only
        // forwards to colorMatches.
        return colorMatches(color, text, regexes);
    }

    public static SpannableString highlightKeyword(int color, String text, String... regexes) {
        return colorMatches(color, text, regexes);
    }

    public static SpannableString highlightText(int color, String text, String... regexes) {
        return colorMatches(color, text, regexes);
    }

    public static SpannableString colorKey(int color, String text, String... regexes) {
        return colorMatches(color, text, regexes);
    }

    public static SpannableString highlightBold(int color, String text, String... regexes) {
        // highlightBold, highlightKeywordBold and colorKeyBold all forward to colorAndBoldMatches
        // and differ only in name.
        return colorAndBoldMatches(color, text, regexes);
    }

    public static SpannableString highlightKeywordBold(int color, String text, String... regexes) {
        return colorAndBoldMatches(color, text, regexes);
    }

    public static SpannableString colorKeyBold(int color, String text, String... regexes) {
        return colorAndBoldMatches(color, text, regexes);
    }

    public static SpannableStringBuilder highlightKey(int color, String text, String... regexes) {
        // Wraps the result in a SpannableStringBuilder so callers can append to or edit the text
        // afterwards.
        return new SpannableStringBuilder(colorMatches(color, text, regexes));
    }

    public static SpannableStringBuilder highlightKeyBold(int color, String text, String... regexes) {
        return new SpannableStringBuilder(colorAndBoldMatches(color, text, regexes));
    }

    /**
     * action is 99 for a click or 100 for a long press, index is the position of the matching
     * regex in the regexes array, and context receives that regex, not the matched text.
     */
    public interface SpanActionListener {
        void onAction(View v, int action, int index, String context);
    }
}

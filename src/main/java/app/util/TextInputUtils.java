/*
 * Restricts and normalizes what users type into EditText fields. Each setXxxFilter method installs
 * an InputFilter that rejects any inserted text holding a character outside the allowed class,
 * optionally paired with a LengthFilter. The limit and clear methods take the field and its
 * current text, and correct the content afterwards by writing it back with setText. The character
 * tests at the end, built on Unicode blocks and code-point ranges, feed the Chinese-only and
 * symbol filters.
 */
package app.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;

import com.lqr.picker.utils.StrUtil;

public class TextInputUtils {

    /**
     * 判断指定字符是否为中文字符
     */
    public static boolean isChineseChar(char c) {
        return isCjkIdeograph(c);
    }

    // 判断指定字符是否属于标点相关的Unicode区块
    public static boolean isChinesePunctuation(char c) {
        // Tests whole Unicode blocks, so it also accepts anything else in those blocks, such as
        // the fullwidth letters and digits in HALFWIDTH_AND_FULLWIDTH_FORMS.
        return isCjkPunctuation(c);
    }

    /**
     * 限制小数位数
     * @param editText 输入框
     * @param s 当前输入内容
     * @param num 允许的小数位数
     */
    public static void limitDecimalInput(EditText editText, CharSequence s, int num) {
        // Only a rule that changes the text sets reset, so an already valid value causes no
        // setText.
        if (s.length() < 1) return;

        boolean reset = false;
        // Trimming alone does not set reset, so surrounding spaces stay in the field unless
        // another rule rewrites it.
        CharSequence charSequence = s.toString().trim();

        // When StrUtil.isNumeric rejects the trimmed text, the whole field is cleared.
        if (!StrUtil.isNumeric(charSequence.toString())) {
            charSequence = "";
            reset = true;
        }
        if (charSequence.toString().contains(".")) {
            //保证只有一个.点
            if (charSequence.toString().lastIndexOf(".") != charSequence.toString().indexOf(".")) {
                // Drops the dot just before the cursor, which is where a just-typed second dot lands,
                // or else the last character. For example, "1.2." becomes "1.2".
                String text = charSequence.toString();
                // s may begin with spaces that trim removed, and subtracting the trimmed text's
                // offset maps the cursor into it. For s = " 1.2." with the cursor at 5, this gives
                // 5 - 1 - 1 = 3, the second dot.
                int dot = editText.getSelectionStart() - 1 - s.toString().indexOf(text);
                if (dot < 0 || dot >= text.length() || text.charAt(dot) != '.') {
                    dot = text.length() - 1;
                }
                charSequence = text.substring(0, dot) + text.substring(dot + 1);
                reset = true;
            }
            //保留num位小数
            if ((charSequence.length() - 1 - charSequence.toString().indexOf(".")) > num) {
                // Keeps at most num digits after the dot. With num = 2, "3.14159" becomes "3.14";
                // with num = 0, "3.4" becomes "3.".
                charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + (num + 1));
                reset = true;
            }
            //第一位不能为小数点
            if (charSequence.length() > 0 && charSequence.toString().subSequence(0, 1).equals(".")) {
                // Runs after the cut, so with num = 1 the text ".55" becomes ".5" and then "0.5".
                charSequence = "0" + charSequence;
                reset = true;
            }
        }
        //第一位不能为0
        if (charSequence.length() > 1 && charSequence.toString().subSequence(0, 1).equals("0")
                && !charSequence.toString().substring(1, 2).equals(".")) {
            // Removes one leading zero per call when no dot follows it, so "05" becomes "5", "0.5"
            // is kept, and "007" becomes "07".
            charSequence = charSequence.toString().substring(1, charSequence.length());
            reset = true;
        }
        if (reset) {
            // setText replaces the whole content and puts the cursor at the start, so setSelection
            // moves it back to the end.
            editText.setText(charSequence);
            editText.setSelection(editText.length());
        }
    }

    /**
     * 若不是数字则清空
     * @param editText 输入框
     * @param s 当前输入内容
     */
    public static void clearIfNotNumber(EditText editText, CharSequence s) {
        if (s.length() < 1) return;

        CharSequence charSequence = s.toString().trim();

        // Only clears the field: it neither moves the cursor nor removes a leading zero.
        if (!StrUtil.isDigits(charSequence.toString())) {
            editText.setText("");
        }
    }

    /**
     * 禁止输入前导0
     * @param editText 输入框
     * @param s 当前输入内容
     */
    public static void limitIntegerInput(EditText editText, CharSequence s) {
        if (s.length() < 1) return;

        boolean reset = false;
        CharSequence charSequence = s.toString().trim();

        if (!StrUtil.isDigits(charSequence.toString())) {
            charSequence = "";
            reset = true;
        }
        //第一位不能为0
        if (charSequence.length() > 1 && charSequence.toString().subSequence(0, 1).equals("0")) {
            charSequence = charSequence.subSequence(1, charSequence.length());
            reset = true;
        }
        if (reset) {
            editText.setText(charSequence);
            editText.setSelection(editText.length());
        }
    }

    /**
     * 若不是数字或字母则清空
     * @param editText 输入框
     * @param s 当前输入内容
     */
    public static void clearIfNotAlphaNum(EditText editText, CharSequence s) {
        if (s.length() < 1) return;

        CharSequence charSequence = s.toString().trim();

        if (!StrUtil.isAlphanumeric(charSequence.toString())) {
            editText.setText("");
        }
    }

    /**
     * 设置只输入中文的输入过滤器
     */
    public static void setChineseOnlyFilter(EditText editText,Integer maxLength) {
        // Returning "" discards the whole inserted range when any one character fails, so pasting
        // "中a" inserts nothing; returning null keeps the input unchanged.
        InputFilter chineseOnlyFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!TextInputUtils.isChineseChar(source.charAt(i))) {
                        return ""; // 拒绝了字符输入
                    }
                }
                return null; // 接受输入的字符
            }
        };

        // setFilters replaces every filter already on the field, including one that
        // android:maxLength set, so a length limit has to be passed in here.
        if(maxLength == null){
            editText.setFilters(new InputFilter[]{chineseOnlyFilter});
        }else {
            editText.setFilters(new InputFilter[]{chineseOnlyFilter, new InputFilter.LengthFilter(maxLength)});
        }
    }

    /**
     * 设置只输入数字的输入过滤器
     */

    public static void setDigitsFilter(EditText editText, Integer maxLength) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!StrUtil.isDigits(source.charAt(i) + "")) {
                        return "";
                    }
                }
                return null;
            }
        };

        if(maxLength == null){
            editText.setFilters(new InputFilter[]{filter});
        }else {
            editText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(maxLength)});
        }
    }


    public static void setDecimalFilter(EditText editText, Integer maxLength) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    // StrUtil.isNumeric sees one character at a time, so this filter cannot limit
                    // how many dots or decimals are typed; limitDecimalInput does that.
                    if (!StrUtil.isNumeric(source.charAt(i) + "")) {
                        return "";
                    }
                }
                return null;
            }
        };

        if(maxLength == null){
            editText.setFilters(new InputFilter[]{filter});
        }else {
            editText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(maxLength)});
        }
    }

    /**
     * 设置数字可输入
     */
    public static void setDigitsKeyListener(EditText editText, String digits) {
        // Replaces the field's key listener, and only characters in digits are accepted.
        editText.setKeyListener(DigitsKeyListener.getInstance(digits));
    }

    /**
     * 设置字符串长度（超出部分会被截断）
     */
    public static void setMaxLength(EditText editText, int maxLength) {
        // Also replaces all existing filters, so calling it after a setXxxFilter method removes
        // that character filter.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * 设置只输入字母的过滤器
     */
    public static void setLetterFilter(EditText editText, Integer maxLength) {
        InputFilter letterOnlyFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!StrUtil.isLetters(source.charAt(i)+"")) {
                        return ""; // 拒绝了字符输入
                    }
                }
                return null; // 接受输入的字符
            }
        };
        if(maxLength == null){
            editText.setFilters(new InputFilter[]{letterOnlyFilter});
        }else {
            editText.setFilters(new InputFilter[]{letterOnlyFilter, new InputFilter.LengthFilter(maxLength)});
        }
    }

    /**
     * 设置只输入字母或数字的过滤器
     */
    public static void setAlphaNumFilter(EditText editText, Integer maxLength) {
        InputFilter alphaNumFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!StrUtil.isAlphanumeric(source.charAt(i)+"")) {
                        return ""; // 拒绝了字符输入
                    }
                }
                return null; // 接受输入的字符
            }
        };
        if(maxLength == null){
            editText.setFilters(new InputFilter[]{alphaNumFilter});
        }else {
            editText.setFilters(new InputFilter[]{alphaNumFilter, new InputFilter.LengthFilter(maxLength)});
        }
    }

    /**
     * 设置只输入字母或数字或标点或符号或中文的过滤器
     */
    public static void setSymbolFilter(EditText editText, Integer maxLength) {
        InputFilter symbolFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    // A character passes if any of the five tests accepts it. Together,
                    // isAsciiPunctuation, isAsciiSymbol and isLetterOrDigit cover every printable
                    // ASCII character, and isSymbol adds the ASCII and ideographic spaces. A
                    // surrogate half falls in none of the tested ranges, so characters such as
                    // emoji are rejected.
                    if (!isChineseChar(source.charAt(i)) && !isChinesePunctuation(source.charAt(i)) && !Character.isLetterOrDigit(source.charAt(i)) && !isPunctuation(source.charAt(i)) && !isSymbol(source.charAt(i))) {
                        return ""; // 拒绝输入的字符
                    }
                }
                return null; // 接受输入的字符
            }
        };

        if(maxLength == null){
            editText.setFilters(new InputFilter[]{symbolFilter});
        }else {
            editText.setFilters(new InputFilter[]{symbolFilter, new InputFilter.LengthFilter(maxLength)});
        }
    }

    // 判断是否是CJK文字：
    public static boolean isCjkIdeograph(char c) {
        return Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B ||
                Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_C ||
                Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_D ||
                Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT;
    }

    // 判断是否是CJK标点符号：
    public static boolean isCjkPunctuation(char c) {
        return Character.UnicodeBlock.of(c) == Character.UnicodeBlock.GENERAL_PUNCTUATION ||
                Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
                Character.UnicodeBlock.of(c) == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS ||
                Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS ||
                Character.UnicodeBlock.of(c) == Character.UnicodeBlock.VERTICAL_FORMS;
    }

    // 判断是否是CJK停顿标记：
    public static boolean isCjkPauseMark(char c) {
        return (c >= '\u3001' && c <= '\u3003') || (c >= '\u301D' && c <= '\u301F');
    }

    // 判断是否是CJK符号：
    public static boolean isCjkSymbol(char c) {
        return (c >= '\u3004' && c <= '\u301C') || (c >= '\u3020' && c <= '\u303F');
    }

    // 判断是否属于ASCII标点符号：
    public static boolean isAsciiPunctuation(char c) {
        // The range '!' to '"' spans only those two characters; the other characters are listed
        // one by one.
        return (c >= '!' && c <= '"') || c == '\'' || c == ',' || c == '.' || c == ':' || c == ';' || c == '?';
    }

    //判断字符串中是否包含标点符号
    public boolean hasPunctuation(String str) {
        // \p{P} is the Unicode punctuation category, so symbols such as '+' or '$' do not count.
        // As an instance method, it needs a TextInputUtils object to be called.
        String regex = "\\p{P}";
        String result = str.replaceAll(regex, "");

        // 如果输入的字符串长度不等于移除标点符号后的长度，则说明存在标点符号
        return str.length() != result.length();
    }

    // 判断是否属于ASCII数学符号、货币符号等：
    public static boolean isAsciiSymbol(char c) {
        // The ranges are inclusive and follow ASCII order: '#' to '&' is # $ % &, and '[' to '`'
        // also takes in the backslash, ], ^ and _.
        return c == '@' || c == '-' || c == '/' ||
                (c >= '#' && c <= '&') ||
                (c >= '(' && c <= '+') ||
                (c >= '<' && c <= '>') ||
                (c >= '[' && c <= '`') ||
                (c >= '{' && c <= '~');
    }

    // 判断是否属于广义的标点符号：
    public static boolean isPunctuation(char c) {
        // Beyond ASCII, it accepts U+2018 through U+201F and a fixed set of fullwidth and
        // halfwidth forms.
        return isCjkPauseMark(c) || isAsciiPunctuation(c) ||
                (c >= '\u2018' && c <= '\u201F') ||
                c == '\uFF01' || c == '\uFF02' || c == '\uFF07' || c == '\uFF0C' ||
                c == '\uFF1A' || c == '\uFF1B' || c == '\uFF1F' || c == '\uFF61' || c == '\uFF0E' || c == '\uFF65';
    }

    // 判断是否属于广义的符号：
    public static boolean isSymbol(char c) {
        return isCjkSymbol(c) || isAsciiSymbol(c) ||
                (c >= '\u2010' && c <= '\u2017') ||
                (c >= '\u2020' && c <= '\u2027') ||
                (c >= '\u2B00' && c <= '\u2BFF') ||
                (c >= '\uFF03' && c <= '\uFF06') ||
                (c >= '\uFF08' && c <= '\uFF0B') ||
                c == '\uFF0D' ||
                c == '\uFF0F' ||
                (c >= '\uFF1C' && c <= '\uFF1E') ||
                c == '\uFF20' ||
                c == '\uFF65' ||
                (c >= '\uFF3B' && c <= '\uFF40') ||
                (c >= '\uFF5B' && c <= '\uFF60') ||
                c == '\uFF62' ||
                c == '\uFF63' ||
                c == ' ' || c == '\u3000';
    }
}

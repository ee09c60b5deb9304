/*
 * Converts between epoch milliseconds, Date objects and text using twelve numbered pattern types,
 * and computes day, month and period boundaries in the device's default time zone. The format and
 * parse methods map a type code to one of the pattern constants and build a new SimpleDateFormat
 * on every call. They return null for a null input or an unrecognized code. The string-based shift
 * methods first parse a yyyy-MM-dd string through parseDate and then move it with Calendar
 * arithmetic. formatShiftedDate formats that result back with the same pattern. Calls share no
 * state apart from the constants.
 */
package app.util;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    /**
     * Log tag used when parseDate reports a ParseException.
     */
    public static final String TAG = "DateUtil";

    /**
     * Each TYPE_ code selects the FORMAT_ pattern declared beside it. formatDate and formatMillis
     * accept all of them, while parseDate has no branch for TYPE_TIME_SECOND or TYPE_TIME_MINUTE
     * and returns null for those.
     */
    public static final int TYPE_CN_DATE = 0;
    public static final String FORMAT_CN_DATE = "yyyy年MM月dd日";

    public static final int TYPE_DASH_DATE = 1;
    public static final String FORMAT_DASH_DATE = "yyyy-MM-dd";

    public static final int TYPE_DASH_DATE_TIME_SECOND = 2;
    public static final String FORMAT_DASH_DATE_TIME_SECOND = "yyyy-MM-dd HH:mm:ss";

    public static final int TYPE_TIME_SECOND = 3;
    public static final String FORMAT_TIME_SECOND = "HH:mm:ss";

    public static final int TYPE_TIME_MINUTE = 4;
    public static final String FORMAT_TIME_MINUTE = "HH:mm";

    public static final int TYPE_CN_DATE_SHORT = 5;
    public static final String FORMAT_CN_DATE_SHORT = "yyyy年M月d日";

    public static final int TYPE_DASH_DATE_TIME_MINUTE = 6;
    public static final String FORMAT_DASH_DATE_TIME_MINUTE = "yyyy-MM-dd HH:mm";

    public static final int TYPE_CN_DATE_TIME_MINUTE = 7;
    public static final String FORMAT_CN_DATE_TIME_MINUTE = "yyyy年M月d日 HH:mm";

    public static final int TYPE_COMPACT_DATE = 8;
    public static final String FORMAT_COMPACT_DATE = "yyyyMMdd";

    public static final int TYPE_CN_DATE_TIME_FULL = 9;
    public static final String FORMAT_CN_DATE_TIME_FULL = "yyyy年MM月dd日 HH时mm分ss秒";

    public static final int TYPE_DASH_DATE_SHORT = 10;
    public static final String FORMAT_DASH_DATE_SHORT = "yyyy-M-d";

    public static final int TYPE_CN_DATE_TIME_SECOND_SHORT= 11;
    public static final String FORMAT_CN_DATE_TIME_SECOND_SHORT = "yyyy年M月d日 HH:mm:ss";

    // Midnight of the given day, monthOffset months before year/month.
    public static Long buildDateMillis(int year, int month, int day, int monthOffset) {
        // The year is lowered first and the month raised by twelve so the subtraction stays
        // positive; if the sum still reaches the next year, the year is restored. Example: month 5
        // with offset 2 gives 15, and 15/12 is 1, so the year comes back and the month becomes 3.
        // Month 2 with offset 3 gives 11, so November of the previous year is used.
        year--;
        int monthsPerYear = 12;
        month = (month + monthsPerYear) - monthOffset;
        if (month / monthsPerYear == 1) {
            year++;
            // A result of 0 here, as for month 3 with offset 3, becomes MONTH -1 below, which the
            // lenient default Calendar resolves to December of the year before.
            month %= monthsPerYear;
        }
        // Calendar.getInstance starts from the current time, so every field down to milliseconds
        // is overwritten to reach a fixed midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // Calendar months are zero-based, so the one-based month is shifted down by one.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, day);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Returns null when either argument is null or dateType matches no pattern. The pattern is
     * applied in the default locale and time zone.
     */
    public static String formatDate(Integer dateType, Date date) {
        String result = null;
        SimpleDateFormat dateFormat = null;
        if ((dateType != null) && (date != null)) {
            if (dateType.intValue() == TYPE_CN_DATE) {
                dateFormat = new SimpleDateFormat(FORMAT_CN_DATE);
            } else if (dateType.intValue() == TYPE_DASH_DATE) {
                dateFormat = new SimpleDateFormat(FORMAT_DASH_DATE);
            } else if (dateType.intValue() == TYPE_DASH_DATE_TIME_SECOND) {
                dateFormat = new SimpleDateFormat(FORMAT_DASH_DATE_TIME_SECOND);
            } else if (dateType.intValue() == TYPE_TIME_SECOND) {
                dateFormat = new SimpleDateFormat(FORMAT_TIME_SECOND);
            } else if (dateType.intValue() == TYPE_TIME_MINUTE) {
                dateFormat = new SimpleDateFormat(FORMAT_TIME_MINUTE);
            }else if (dateType.intValue() == TYPE_CN_DATE_SHORT) {
                dateFormat = new SimpleDateFormat(FORMAT_CN_DATE_SHORT);
            }else if (dateType.intValue() == TYPE_DASH_DATE_TIME_MINUTE) {
                dateFormat = new SimpleDateFormat(FORMAT_DASH_DATE_TIME_MINUTE);
            }else if (dateType.intValue() == TYPE_CN_DATE_TIME_MINUTE) {
                dateFormat = new SimpleDateFormat(FORMAT_CN_DATE_TIME_MINUTE);
            }else if (dateType.intValue() == TYPE_COMPACT_DATE) {
                dateFormat = new SimpleDateFormat(FORMAT_COMPACT_DATE);
            }else if (dateType.intValue() == TYPE_CN_DATE_TIME_FULL) {
                dateFormat = new SimpleDateFormat(FORMAT_CN_DATE_TIME_FULL);
            } else if (dateType.intValue() == TYPE_DASH_DATE_SHORT) {
                dateFormat = new SimpleDateFormat(FORMAT_DASH_DATE_SHORT);
            } else if (dateType.intValue() == TYPE_CN_DATE_TIME_SECOND_SHORT) {
                dateFormat = new SimpleDateFormat(FORMAT_CN_DATE_TIME_SECOND_SHORT);
            }
        }
        if (dateFormat != null) {
            result = dateFormat.format(date);
        }
        return result;
    }

    /**
     * Uses the same mapping as formatDate but takes epoch milliseconds and wraps them in a Date. A
     * null millis, as passed by formatShiftedDate after a failed parse, yields null.
     */
    public static String formatMillis(Integer dateType, Long millis) {
        String result = null;
        SimpleDateFormat dateFormat = null;
        if ((dateType != null) && (millis != null)) {
            if (dateType.intValue() == TYPE_CN_DATE) {
                dateFormat = new SimpleDateFormat(FORMAT_CN_DATE);
            } else if (dateType.intValue() == TYPE_DASH_DATE) {
                dateFormat = new SimpleDateFormat(FORMAT_DASH_DATE);
            } else if (dateType.intValue() == TYPE_DASH_DATE_TIME_SECOND) {
                dateFormat = new SimpleDateFormat(FORMAT_DASH_DATE_TIME_SECOND);
            } else if (dateType.intValue() == TYPE_TIME_SECOND) {
                dateFormat = new SimpleDateFormat(FORMAT_TIME_SECOND);
            } else if (dateType.intValue() == TYPE_TIME_MINUTE) {
                dateFormat = new SimpleDateFormat(FORMAT_TIME_MINUTE);
            }else if (dateType.intValue() == TYPE_CN_DATE_SHORT) {
                dateFormat = new SimpleDateFormat(FORMAT_CN_DATE_SHORT);
            }else if (dateType.intValue() == TYPE_DASH_DATE_TIME_MINUTE) {
                dateFormat = new SimpleDateFormat(FORMAT_DASH_DATE_TIME_MINUTE);
            }else if (dateType.intValue() == TYPE_CN_DATE_TIME_MINUTE) {
                dateFormat = new SimpleDateFormat(FORMAT_CN_DATE_TIME_MINUTE);
            }else if (dateType.intValue() == TYPE_COMPACT_DATE) {
                dateFormat = new SimpleDateFormat(FORMAT_COMPACT_DATE);
            }else if (dateType.intValue() == TYPE_CN_DATE_TIME_FULL) {
                dateFormat = new SimpleDateFormat(FORMAT_CN_DATE_TIME_FULL);
            } else if (dateType.intValue() == TYPE_DASH_DATE_SHORT) {
                dateFormat = new SimpleDateFormat(FORMAT_DASH_DATE_SHORT);
            } else if (dateType.intValue() == TYPE_CN_DATE_TIME_SECOND_SHORT) {
                dateFormat = new SimpleDateFormat(FORMAT_CN_DATE_TIME_SECOND_SHORT);
            }
        }
        if (dateFormat != null) {
            result = dateFormat.format(new Date(millis));
        }
        return result;
    }

    /**
     * Takes a one-based month and returns local midnight of that day. Out-of-range values such as
     * day 0 are carried into neighbouring months by the lenient Calendar.
     */
    public static Long toDayStartMillis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Splits on any of the year, month, day, hour, minute and second characters, so text like
     * 8时30分 gives [8, 30]; String.split drops the trailing empty piece after the last unit
     * character. Unlike the rest of the class, this is an instance method.
     */
    public String[] splitDateParts(String time) {
        return time.split("[年月日时分秒]");
    }

    /**
     * Compares against local midnight today using fixed 24-hour steps. Timestamps from that
     * midnight on, including future ones, get the label for today, the preceding 86400000 ms get
     * the label for yesterday, and the 86400000 ms before that get the label for the day before.
     * Anything older is shown as yyyy/MM/dd.
     */
    public static String formatRelativeDate(Long date) {
        String result = null;
        Long today = startOfDay(System.currentTimeMillis());
        if ((today != null) && (date != null)) {
            if (date >= today) {
                result = "今天";
            } else if ((date < today) && (date >= today-86400000)) {
                result = "昨天";
            } else if ((date < today-86400000) && (date >= today-172800000)) {
                result = "前天";
            } else {
                result = formatMillis(TYPE_DASH_DATE, date);
                if (result != null) {
                    // The dash date pattern is reused with its separators swapped for slashes,
                    // which keeps the two-digit month and day.
                    result = result.replace("-", "/");
                }
                
            }
            return result;
        }
        return null;
    }

    /**
     * Parses baseDate as yyyy-MM-dd, moves the given Calendar field by offset and formats the
     * result back in the same pattern. An unparsable baseDate gives null.
     */
    public static String formatShiftedDate(String baseDate, int field, int offset) {
        Long result = shiftDateMillis(baseDate, field, offset);
        return formatMillis(TYPE_DASH_DATE, result);
    }

    /**
     * Returns hours, minutes and seconds in that order; for example, 3725 gives [1, 2, 5]. Null
     * gives [0, 0, 0] because the new array starts zero-filled.
     */
    public static int[] splitDuration(Integer seconds) {
        int[] result = new int[3];
        if (seconds != null) {
            result[0] = seconds / 3600;
            result[1] = (seconds % 3600) / 60;
            result[2] = seconds % 60;
        }
        return result;
    }

    /**
     * Returns epoch milliseconds in the default time zone. It returns null for null arguments, for
     * a type with no branch, or for text that fails to parse.
     */
    public static Long parseDate(Integer dateType, String time) {
        Long result = null;
        SimpleDateFormat dateFormat = null;
        if ((dateType != null) && (time != null)) {
            if (dateType.intValue() == TYPE_CN_DATE) {
                dateFormat = new SimpleDateFormat(FORMAT_CN_DATE);
            } else if (dateType.intValue() == TYPE_DASH_DATE) {
                dateFormat = new SimpleDateFormat(FORMAT_DASH_DATE);
            } else if (dateType.intValue() == TYPE_DASH_DATE_TIME_SECOND) {
                dateFormat = new SimpleDateFormat(FORMAT_DASH_DATE_TIME_SECOND);
            }else if (dateType.intValue() == TYPE_CN_DATE_SHORT) {
                dateFormat = new SimpleDateFormat(FORMAT_CN_DATE_SHORT);
            }else if (dateType.intValue() == TYPE_DASH_DATE_TIME_MINUTE) {
                dateFormat = new SimpleDateFormat(FORMAT_DASH_DATE_TIME_MINUTE);
            }else if (dateType.intValue() == TYPE_CN_DATE_TIME_MINUTE) {
                dateFormat = new SimpleDateFormat(FORMAT_CN_DATE_TIME_MINUTE);
            }else if (dateType.intValue() == TYPE_COMPACT_DATE) {
                dateFormat = new SimpleDateFormat(FORMAT_COMPACT_DATE);
            }else if (dateType.intValue() == TYPE_CN_DATE_TIME_FULL) {
                dateFormat = new SimpleDateFormat(FORMAT_CN_DATE_TIME_FULL);
            } else if (dateType.intValue() == TYPE_DASH_DATE_SHORT) {
                dateFormat = new SimpleDateFormat(FORMAT_DASH_DATE_SHORT);
            } else if (dateType.intValue() == TYPE_CN_DATE_TIME_SECOND_SHORT) {
                dateFormat = new SimpleDateFormat(FORMAT_CN_DATE_TIME_SECOND_SHORT);
            }
        }

        if (dateFormat != null) {
            try {
                // The default format is lenient, so out-of-range fields such as month 13 roll over
                // instead of failing. parse(String) also reads from the start of the text, so
                // trailing characters after a match are not rejected.
                result = dateFormat.parse(time).getTime();
            } catch (ParseException e) {
                // Failure is only logged, and callers see it as a null return.
                Log.e(TAG, "ParseException: " + e.getMessage());
            }
        }
        return result;
    }

    /**
     * Keeps the local calendar day of time and zeroes the clock fields; null in gives null out.
     * formatRelativeDate uses this for today's midnight.
     */
    public static Long startOfDay(Long time) {
        Long result = null;
        if (time != null) {
            Calendar calendar = Calendar.getInstance();
            Date date = new Date(time);
            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            result = calendar.getTimeInMillis();
        }
        return result;
    }

    // One day before the same day num months later, or that month's last day when it is shorter.
    public static Long addMonths(String time, int num) {
        Long result = null;
        Long date = parseDate(TYPE_DASH_DATE, time);
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(date));
            // Day of month before the move, compared below with the length of the target month.
            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
            // Calendar.add clamps to the end of a shorter month, so the 31st plus one month into a
            // 30-day month lands on the 30th.
            calendar.add(Calendar.MONTH, num);
            int targetDay = calendar.get(Calendar.DAY_OF_MONTH);
            // Setting day 1 and then rolling DAY_OF_MONTH back one wraps within the month to its
            // last day. This gives the month's length without changing the month or year.
            calendar.set(calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), 1);
            calendar.roll(Calendar.DAY_OF_MONTH, false);
            int maxDays = calendar.get(Calendar.DAY_OF_MONTH);
            // Example: the 15th plus one month gives the 14th. The 31st moved into a 30-day month
            // takes the else branch and keeps the 30th. The 1st gives day 0, which the lenient
            // Calendar resolves to the last day of the previous month.
            if (currentDay <= maxDays) {
                targetDay -= 1;
            } else {
                targetDay = maxDays;
            }
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), targetDay);
            result = calendar.getTimeInMillis();
        }
        return result;
    }

    /**
     * Maps Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday, to a short weekday label in
     * the local time zone. Null gives null, and the default branch covers only values outside 1 to
     * 7.
     */
    public static String getWeekdayName(Long time) {
        String result = null;
        if (time != null) {
            Calendar calendar = Calendar.getInstance();
            Date date = new Date(time);
            calendar.setTime(date);
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case 1:
                    result = "周日";
                    break;

                case 2:
                    result = "周一";
                    break;

                case 3:
                    result = "周二";
                    break;

                case 4:
                    result = "周三";
                    break;

                case 5:
                    result = "周四";
                    break;

                case 6:
                    result = "周五";
                    break;

                case 7:
                    result = "周六";
                    break;

                default:
                    break;
            }
        }
        return result;
    }

    /**
     * Counts whole 24-hour periods between now and date, truncated toward zero and made positive,
     * so a date 36 hours in the past or in the future gives 1. Calendar-day boundaries are not
     * considered. 24 * 3600 * 1000 is 86400000, which is within int range, and the division itself
     * is done in long.
     */
    public static Integer daysSince(Long date) {
        long now = System.currentTimeMillis();
        Integer result = null;
        if (date != null) {
            result = (int)Math.abs((now - date) / (24 * 3600 * 1000));
        }
        return result;
    }

    /**
     * time must not be null, because it is unboxed for the Date constructor. Returns local
     * midnight on the first day of the following month.
     */
    public static Long startOfNextMonth(Long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(time));
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // MONTH is zero-based, so 11 is December, and the year is advanced explicitly.
        if (month == 11) {
            calendar.set(Calendar.YEAR, year + 1);
            calendar.set(Calendar.MONTH, 0);
        } else {
            calendar.set(Calendar.MONTH, month + 1);
        }
        // Calendar defers recomputation until getTimeInMillis, so setting day 1 here before any
        // read keeps a 31st from spilling past a shorter next month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Formats seconds as HH:mm:ss with each part at least two digits. For example, 3725 gives
     * 01:02:05 and null gives 00:00:00; hours above 99 keep all their digits.
     */
    public static String formatDuration(Integer seconds) {
        if (seconds == null) {
            seconds = 0;
        }
        int s = seconds % 60;
        int m = (seconds % 3600) / 60;
        int h = seconds / 3600;
        String minutes = padTwoDigits(String.valueOf(m));
        String secondsStr = padTwoDigits(String.valueOf(s));
        String hoursStr = padTwoDigits(String.valueOf(h));
        return hoursStr + ":" + minutes + ":" + secondsStr;
    }

    /**
     * Prefixes a zero only to one-character text. Longer or empty text passes through unchanged,
     * and null throws on length().
     */
    public static String padTwoDigits(String value) {
        String result = value;
        if (result.length() == 1) {
            result = "0" + result;
        }
        return result;
    }

    /**
     * field is a Calendar field constant such as Calendar.DAY_OF_YEAR. add carries overflow into
     * larger fields, so 3 days after the 30th of a 31-day month lands on the 2nd of the next
     * month. Returns null when time is not valid yyyy-MM-dd text.
     */
    public static Long shiftDateMillis(String time, int field, int offset) {
        Long result = null;
        Long date = parseDate(TYPE_DASH_DATE, time);
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(date));
            calendar.add(field, offset);
            result = calendar.getTimeInMillis();
        }
        return result;
    }

    /**
     * Returns a yyyy-MM-dd date before or after baseDate, with isStart selecting the earlier side.
     * Day moves 1 day, week 6 days, month 29 days and year one calendar year, so week and month
     * ranges span 7 and 30 days counting baseDate itself. An unknown periodType returns null, and
     * a null one throws in the string switch.
     */
    public static String getPeriodBoundary(String periodType, String baseDate, boolean isStart) {
        switch (periodType){
            case "day":
                return formatShiftedDate(baseDate, Calendar.DAY_OF_YEAR, isStart ? -1 : 1);
            case "week":
                return formatShiftedDate(baseDate, Calendar.DAY_OF_YEAR, isStart ? -6 : 6);
            case "month":
                return formatShiftedDate(baseDate, Calendar.DAY_OF_YEAR, isStart ? -29 : 29);
            case "year":
                return formatShiftedDate(baseDate, Calendar.YEAR, isStart ? -1 : 1);
            default:
                return null;
        }
    }

    /**
     * Sets the last millisecond, 23:59:59.999, of the local day containing time, giving an
     * inclusive upper bound; null gives null.
     */
    public static Long endOfDay(Long time) {
        Long result = null;
        if (time != null) {
            Calendar calendar = Calendar.getInstance();
            Date date = new Date(time);
            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.set(Calendar.MILLISECOND, 999);
            result = calendar.getTimeInMillis();
        }
        return result;
    }

    /**
     * Subtracts calendar year numbers only, ignoring month and day, so a date in December of last
     * year gives 1 even a few days later. Future years give negative values.
     */
    public static Integer yearsSince(Long date) {
        Integer result = null;
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            Date date2 = new Date(date);
            calendar.setTime(date2);
            result = Calendar.getInstance().get(Calendar.YEAR) -
                    calendar.get(Calendar.YEAR);
        }
        return result;
    }

    /**
     * Counts seconds since local midnight from hour, minute and second, dropping milliseconds; for
     * example, 08:30:15 gives 30615. Null gives null.
     */
    public static Integer secondsOfDay(int type, Long time) {
        Integer result = null;
        if (time != null) {
            Calendar calendar = Calendar.getInstance();
            Date date = new Date(time);
            calendar.setTime(date);
            result = calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 +
                    calendar.get(Calendar.MINUTE) * 60 +
                    calendar.get(Calendar.SECOND);
        }
        return result;
    }
}

/*
 * Bottom-anchored dialog with three WheelPicker wheels for year, month and day. Builder setters
 * fill Params, and create() seeds the selection (today when no year was set), fills and positions
 * the wheels and wires the buttons. The selection lives in Params.selectedYear, selectedMonth and
 * selectedDay, with month and day 1-based. Each wheel callback updates one of these fields, and
 * the year and month callbacks rebuild the day list so its length matches the month. When
 * dayOffset is positive, each wheel change is checked against a lower bound derived from the
 * starting date, and a selection that falls earlier snaps forward to that bound.
 */
package app.ui.picker;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.syvivex.welfare.R;

import app.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dialog that keeps a reference to the Builder that created it, so the builder's wheels and params
 * stay reachable from the dialog.
 */
public class DatePickerDialog extends Dialog {
    /**
     * Also the default first year on the wheel. Year positions are offsets from startYear; for
     * example, 2024 sits at 2024 - 1970 = 54.
     */
    public static final int DEFAULT_YEAR = 1970;
    public Builder builder;

    public DatePickerDialog(Context context, int style, Builder builder) {
        super(context, style);
        this.builder = builder;
    }

    /**
     * Option and selection holder. The static accessors take the instance explicitly, and each
     * setter returns the value it stored.
     */
    public static final class Params {

        public boolean lightTheme = true;
        public String cancelText;
        public String confirmText;
        public String title;
        public String tip;
        /**
         * A value of zero or less turns off the lower-bound check in the wheel callbacks.
         */
        public int dayOffset;
        /**
         * Together with endYear this is the inclusive range of the year wheel; 1970..2100 gives
         * 131 entries.
         */
        public int startYear = DEFAULT_YEAR;
        public int endYear = 2100;
        public int defaultYear;
        public int defaultMonth;
        /**
         * Selected year. The default 0 counts as unset, which makes create() fall back to today's
         * date.
         */
        public int selectedYear;
        public int selectedMonth;
        public int selectedDay;
        public DateListener listener;
        /**
         * Defaults to false, so the back key and outside touches do not dismiss the dialog.
         */
        public boolean cancelable;

        public static String getCancelText(Params params) {
            return params.cancelText;
        }

        public static String setCancelText(Params params, String resetText) {
            params.cancelText = resetText;
            return resetText;
        }

        public static int getDayOffset(Params params) {
            return params.dayOffset;
        }

        public static int setDayOffset(Params params, int dayOffset) {
            params.dayOffset = dayOffset;
            return dayOffset;
        }

        public static boolean isLightTheme(Params params) {
            return params.lightTheme;
        }

        public static int getStartYear(Params params) {
            return params.startYear;
        }

        public static boolean isCancelable(Params params) {
            return params.cancelable;
        }

        public static int getEndYear(Params params) {
            return params.endYear;
        }

        public static String getTitle(Params params) {
            return params.title;
        }

        public static String setTitle(Params params, String title) {
            params.title = title;
            return title;
        }

        public static String getTip(Params params) {
            return params.tip;
        }

        public static String setTip(Params params, String tip) {
            params.tip = tip;
            return tip;
        }

        public static String getConfirmText(Params params) {
            return params.confirmText;
        }

        public static String setConfirmText(Params params, String confirmText) {
            params.confirmText = confirmText;
            return confirmText;
        }

        public static DateListener getListener(Params params) {
            return params.listener;
        }

        public static DateListener setListener(Params params, DateListener listener) {
            params.listener = listener;
            return listener;
        }

        public static int setDefaultYear(Params params, int defaultYear) {
            params.defaultYear = defaultYear;
            return defaultYear;
        }

        public static int setDefaultMonth(Params params, int defaultMonth) {
            params.defaultMonth = defaultMonth;
            return defaultMonth;
        }

        public static int getSelectedYear(Params params) {
            return params.selectedYear;
        }

        public static int setSelectedYear(Params params, int selYear) {
            params.selectedYear = selYear;
            return selYear;
        }

        public static int getSelectedMonth(Params params) {
            return params.selectedMonth;
        }

        public static int setSelectedMonth(Params params, int selMonth) {
            params.selectedMonth = selMonth;
            return selMonth;
        }

        public static int getSelectedDay(Params params) {
            return params.selectedDay;
        }

        public static int setSelectedDay(Params params, int selDay) {
            params.selectedDay = selDay;
            return selDay;
        }
    }

    public interface DateListener {
        /**
         * month and day are 1-based, the same values kept in Params.
         */
        void onDateSelected(int year, int month, int day);
    }

    /**
     * Holds the options and, after create(), the three wheels that the callbacks and the reset
     * button move together.
     */
    public static class Builder {
        public final Params params;
        public final Context context;
        public WheelPicker yearPicker;
        public WheelPicker monthPicker;
        public WheelPicker dayPicker;
        /**
         * Day-label lists keyed by month length, so all months with the same number of days share
         * one list instead of rebuilding it.
         */
        public Map<Integer, List<String>> dayCache = new HashMap<>();

        public Builder(Context context) {
            this.context = context;
            params = new Params();
        }

        public Builder setCancelText(String resetText) {
            Params.setCancelText(params, resetText);
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            Params.setConfirmText(params, confirmText);
            return this;
        }

        /**
         * Negative arguments leave the stored value unchanged.
         */
        public Builder setDefaultYearMonth(int year, int month) {
            if (year > -1) Params.setDefaultYear(params, year);
            if (month > -1) Params.setDefaultMonth(params, month);
            return this;
        }

        /**
         * month and day are 1-based; create() subtracts one from each for the wheel positions. A
         * year outside startYear..endYear maps to a position outside the year list.
         */
        public Builder setDate(int year, int month, int day) {
            Params.setSelectedYear(params, year);
            Params.setSelectedMonth(params, month);
            Params.setSelectedDay(params, day);
            return this;
        }

        /**
         * A positive offset turns on the lower-bound check in the wheel callbacks. The bound comes
         * from DateUtil.buildDateMillis applied to the date shown when create() ran and to this
         * offset.
         */
        public Builder setDayOffset(int dayOffset) {
            Params.setDayOffset(params, dayOffset);
            return this;
        }

        public Builder setTip(String tip) {
            Params.setTip(params, tip);
            return this;
        }

        public Builder setTitle(String title) {
            Params.setTitle(params, title);
            return this;
        }

        public Builder setListener(DateListener listener) {
            Params.setListener(params, listener);
            return this;
        }

        public DatePickerDialog create() {
            DatePickerDialog dialog = new DatePickerDialog(
                    context,
                    Params.isLightTheme(params)
                            ? R.style.Theme_Light_NoTitle_Dialog
                            : R.style.Theme_Light_NoTitle_NoShadow_Dialog,
                    this);
            View customView = LayoutInflater.from(context).inflate(R.layout.layout_picker_date, null);
            TextView title = customView.findViewById(R.id.titleTextView);
            TextView tip = customView.findViewById(R.id.tipTextView);
            ImageView cancel = customView.findViewById(R.id.cancelImageView);
            yearPicker = customView.findViewById(R.id.wheel_date_picker_year);
            monthPicker = customView.findViewById(R.id.wheel_date_picker_month);
            dayPicker = customView.findViewById(R.id.wheel_date_picker_day);
            // A year below 1 means setDate was never called, so the selection is seeded from the
            // current date. This must happen before the wheels are filled, because populateDays
            // and the positions read these fields.
            if (Params.getSelectedYear(params) < 1)
                syncFromDate(null);
            //initialize pickers
            populateYears(yearPicker);
            populateMonths(monthPicker);
            populateDays(dayPicker);
            // Runs after populateYears because the year width is taken from the last label on the
            // year wheel.
            applyMaximumWidths(yearPicker, monthPicker, dayPicker);
            // Snapshot of the starting date. The listeners capture it both as the reset target and
            // as the base for the dayOffset bound.
            final int defYear = Params.getSelectedYear(params),
                    defMonth = Params.getSelectedMonth(params),
                    defDay = Params.getSelectedDay(params);
            // Year is an offset from startYear, and month and day shift to 0-based. For example,
            // 2024-03-15 with start 1970 gives positions 54, 2 and 14.
            yearPicker.setSelectedItemPosition(Params.getSelectedYear(params) - Params.getStartYear(params));
            monthPicker.setSelectedItemPosition(Params.getSelectedMonth(params) - 1);
            dayPicker.setSelectedItemPosition(Params.getSelectedDay(params) - 1);
            // Each wheel writes its own field; the year and month wheels also rebuild the day
            // list.
            yearPicker.setOnItemSelectedListener((picker, data, position) -> onYearSelected(defYear, defMonth, defDay, picker, data, position));
            monthPicker.setOnItemSelectedListener((picker, data, position) -> onMonthSelected(defYear, defMonth, defDay, picker, data, position));
            dayPicker.setOnItemSelectedListener((picker, data, position) -> onDaySelected(defYear, defMonth, defDay, picker, data, position));

            TextView cancelTextView = customView.findViewById(R.id.cancelTextView);
            TextView confirmTextView = customView.findViewById(R.id.confirmTextView);
            if (!TextUtils.isEmpty(Params.getTitle(params))) {
                title.setText(Params.getTitle(params));
            }
            if (!TextUtils.isEmpty(Params.getTip(params))) {
                tip.setText(Params.getTip(params));
                tip.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(Params.getCancelText(params))) {
                cancelTextView.setText(Params.getCancelText(params));
            } else {
                cancelTextView.setText(R.string.text_reset);
            }
            if (!TextUtils.isEmpty(Params.getConfirmText(params))) {
                confirmTextView.setText(Params.getConfirmText(params));
            } else {
                confirmTextView.setText(R.string.text_confirm);
            }
            // The close icon only dismisses; unlike confirm, it does not call the listener.
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // Reset restores the snapshot to params and moves the year and month wheels.
            // populateDays then rebuilds the day list for the restored month and positions the day
            // wheel, clamping the day if needed.
            cancelTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Params.setSelectedYear(params, defYear);
                    Params.setSelectedMonth(params, defMonth);
                    Params.setSelectedDay(params, defDay);
                    yearPicker.setSelectedItemPosition(defYear - Params.getStartYear(params));
                    monthPicker.setSelectedItemPosition(defMonth - 1);
                    populateDays(dayPicker);
                }
            });
            // Dismisses, then reports the selection with a 1-based month; for example, March is 3.
            confirmTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    Params.getListener(params).onDateSelected(Params.getSelectedYear(params), Params.getSelectedMonth(params), Params.getSelectedDay(params));
                }
            });
            Window window = dialog.getWindow();
            // Zero decor padding lets the full-width window below reach the screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            //底部显示，宽度铺满
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            dialog.setContentView(customView);
            dialog.setCanceledOnTouchOutside(Params.isCancelable(params));
            dialog.setCancelable(Params.isCancelable(params));
            return dialog;
        }

        /**
         * Builds labels from startYear to endYear inclusive with the 年 suffix, then positions the
         * wheel at selectedYear - startYear.
         */
        public final void populateYears(WheelPicker yearWheel) {
            List<String> data = new ArrayList<>();
            for (int i = Params.getStartYear(params); i <= Params.getEndYear(params); i++) {
                data.add(i + "年");
            }
            yearWheel.setData(data);
            yearWheel.setSelectedItemPosition(Params.getSelectedYear(params) - Params.getStartYear(params));
        }

        /**
         * Builds twelve labels with the 月 suffix. Month 1 maps to position 0, so the position is
         * always selectedMonth - 1.
         */
        public final void populateMonths(WheelPicker monthWheel) {
            List<String> data = new ArrayList<>();
            for (int i = 1; i <= 12; i++) {
                data.add(i + "月");
            }
            monthWheel.setData(data);
            monthWheel.setSelectedItemPosition(Params.getSelectedMonth(params) - 1);
        }

        /**
         * Copies a date into the selection, converting Calendar's 0-based MONTH to the 1-based
         * month used here. A null argument means the current date in the default time zone.
         */
        public final void syncFromDate(Date date) {
            Calendar calendar = Calendar.getInstance();
            if (date != null) calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            Params.setSelectedYear(params, year);
            Params.setSelectedMonth(params, month);
            Params.setSelectedDay(params, day);
        }

        /**
         * Must run after any change to the selected year or month, because both the length of the
         * day list and the day clamp depend on them.
         */
        public final void populateDays(WheelPicker dayWheel) {
            // 1. 准备面板日期数据
            Calendar calendar = Calendar.getInstance();
            // 先设为1号，避免当天日期超出目标月份天数而跳到下个月
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, Params.getSelectedYear(params));
            calendar.set(Calendar.MONTH, Params.getSelectedMonth(params) - 1);
            // getActualMaximum accounts for leap years: February 2024 gives 29 and February 2023
            // gives 28.
            int monthDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Cache lookup by month length. For example, every 30-day month reuses the same list
            // of labels 1日..30日.
            List<String> data = dayCache.get(monthDays);
            if (data == null) {
                data = new ArrayList<>();
                for (int i = 1; i <= monthDays; i++) {
                    data.add(i + "日");
                }
                dayCache.put(monthDays, data);
            }

            // 2. 设置数据并修正选中的天
            dayWheel.setData(data);
            // The clamped day is written back to params, so confirm reports the day that the wheel
            // shows.
            if (Params.getSelectedDay(params) > data.size()) {  // 如: 1972-02-29 切换到非闰年1973,面板天数只有到28天
                Params.setSelectedDay(params, data.size());
            }
            dayWheel.setSelectedItemPosition(Params.getSelectedDay(params) - 1);
        }

        /**
         * Sets zero-filled placeholder widths. The year wheel gets one zero per character of its
         * last label, so "2100年" (five characters) gives "00000". Month and day get "000", which
         * matches three-character labels such as "12月" and "31日".
         */
        public final void applyMaximumWidths(WheelPicker yearWheel, WheelPicker monthWheel, WheelPicker dayWheel) {
            List<String> yearData = yearWheel.getData();
            String yearText = yearData.get(yearData.size() - 1);
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < yearText.length(); i++) {
                builder.append("0");
            }
            yearWheel.setMaximumWidthText(builder.toString());
            monthWheel.setMaximumWidthText("000");
            dayWheel.setMaximumWidthText("000");
        }

        /**
         * Turns the wheel position back into a year (startYear + position) and rebuilds the days,
         * since February's length changes with the year. It then applies the dayOffset bound. The
         * sel* arguments are the snapshot from create(), not the current selection.
         */
        private void onYearSelected(final int selYear, final int selMon, final int selDay, WheelPicker picker, Object data, int position) {
            Params.setSelectedYear(params, Params.getStartYear(params) + position);
            // 调整面板上月天数
            populateDays(dayPicker);
            if (Params.getDayOffset(params) > 0) {
                // 如果早于最早可选日期，则重置为该日期
                long startMillis = DateUtil.buildDateMillis(selYear, selMon, selDay, Params.getDayOffset(params));
                long selectedMillis = DateUtil.toDayStartMillis(Params.getSelectedYear(params), Params.getSelectedMonth(params), Params.getSelectedDay(params));
                // If the selection is earlier than the bound, copy the bound into params with
                // syncFromDate and move all three wheels to match.
                if (selectedMillis < startMillis) {
                    syncFromDate(new Date(startMillis));
                    yearPicker.setSelectedItemPosition(Params.getSelectedYear(params) - Params.getStartYear(params));
                    monthPicker.setSelectedItemPosition(Params.getSelectedMonth(params) - 1);
                    dayPicker.setSelectedItemPosition(Params.getSelectedDay(params) - 1);
                }
            }
        }

        /**
         * Same flow as onYearSelected for the month wheel: position + 1 gives the 1-based month.
         * The day list is rebuilt because month length changes; for example, 31 January moved to
         * February becomes day 28 or 29.
         */
        private void onMonthSelected(int selYear, int selMon, int selDay, WheelPicker picker, Object data, int position) {
            Params.setSelectedMonth(params, position + 1);

            // 调整面板上月天数
            populateDays(dayPicker);
            if (Params.getDayOffset(params) > 0) {
                // 如果早于最早可选日期，则重置为该日期
                long startMillis = DateUtil.buildDateMillis(selYear, selMon, selDay, Params.getDayOffset(params));
                long selectedMillis = DateUtil.toDayStartMillis(Params.getSelectedYear(params), Params.getSelectedMonth(params), Params.getSelectedDay(params));
                if (selectedMillis < startMillis) {
                    syncFromDate(new Date(startMillis));
                    yearPicker.setSelectedItemPosition(Params.getSelectedYear(params) - Params.getStartYear(params));
                    monthPicker.setSelectedItemPosition(Params.getSelectedMonth(params) - 1);
                    dayPicker.setSelectedItemPosition(Params.getSelectedDay(params) - 1);
                }
            }
        }

        /**
         * A day change cannot change the month length, so only the day field is updated before the
         * dayOffset check.
         */
        private void onDaySelected(int selYear, int selMon, int selDay, WheelPicker picker, Object data, int position) {
            Params.setSelectedDay(params, position + 1);
            if (Params.getDayOffset(params) > 0) {
                // 如果早于最早可选日期，则重置为该日期
                long startMillis = DateUtil.buildDateMillis(selYear, selMon, selDay, Params.getDayOffset(params));
                long selectedMillis = DateUtil.toDayStartMillis(Params.getSelectedYear(params), Params.getSelectedMonth(params), Params.getSelectedDay(params));
                if (selectedMillis < startMillis) {
                    syncFromDate(new Date(startMillis));
                    yearPicker.setSelectedItemPosition(Params.getSelectedYear(params) - Params.getStartYear(params));
                    monthPicker.setSelectedItemPosition(Params.getSelectedMonth(params) - 1);
                    dayPicker.setSelectedItemPosition(Params.getSelectedDay(params) - 1);
                }
            }
        }
    }
}

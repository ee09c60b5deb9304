/*
 * Bottom-anchored dialog that lets the user pick one string from a list on a single WheelPicker
 * wheel. Callers chain Builder setters, which write into a Params holder, then call create(),
 * which corrects the selection, fills the wheel, wires the buttons and sizes the window. The
 * current choice lives in Params.selected: the wheel's selection callback updates it and the
 * confirm button reads it. The reset button returns to the selection that was current when
 * create() ran, and the Listener hears either onConfirm with the chosen string or onCancel from
 * the close icon.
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

import java.util.List;

/**
 * Dialog whose only addition is a reference back to the Builder that created it, so the builder's
 * params and wheel stay reachable from the dialog.
 */
public class DataPickerDialog extends Dialog {
    public Builder builder;

    public DataPickerDialog(Context context, int style, Builder builder) {
        super(context, style);
        this.builder = builder;
    }

    /**
     * Collects options into params; create() builds the dialog from them and stores the wheel it
     * inflates in wheelPicker, which the reset handler later moves.
     */
    public static class Builder {

        public final Params params;
        public final Context context;
        /**
         * Assigned in create() and null before it; onResetClick reads this field rather than a
         * captured local.
         */
        public WheelPicker wheelPicker;

        public Builder(Context context) {
            this.context = context;
            params = new Params();
        }

        /**
         * 重置
         */
        public Builder setCancelText(String resetText) {
            // This text labels the reset button (cancelTextView), not the close icon; when it is
            // empty, create() falls back to R.string.text_reset.
            Params.setCancelText(params, resetText);
            return this;
        }

        /**
         * 数据集
         */
        public Builder setData(List<String> items) {
            // The list reference is stored as given, so changes made to it before create() show up
            // in the wheel. Lookups use indexOf, so with duplicate items the first match wins.
            Params.setItems(params, items);
            return this;
        }

        /**
         * 确认
         */
        public Builder setConfirmText(String confirmText) {
            Params.setConfirmText(params, confirmText);
            return this;
        }

        /**
         * 默认选中
         */
        public Builder setSelectedItem(String selected) {
            // Only records the value; create() replaces it with the first item when it is null or
            // not in the list.
            selectItem(selected);
            return this;
        }

        /**
         * 字高
         */
        public Builder setTextSize(int textSize) {
            // Values of zero or below are ignored by create(), which leaves the wheel's own text
            // size in place.
            Params.setTextSize(params, textSize);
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

        /**
         * 结果监听
         */
        public Builder setListener(Listener listener) {
            Params.setListener(params, listener);
            return this;
        }

        public DataPickerDialog create() {
            // lightTheme defaults to true, which picks R.style.Theme_Light_NoTitle_Dialog;
            // otherwise the no-shadow variant is used.
            DataPickerDialog dialog = new DataPickerDialog(
                    context,
                    Params.isLightTheme(params)
                            ? R.style.Theme_Light_NoTitle_Dialog
                            : R.style.Theme_Light_NoTitle_NoShadow_Dialog,
                    this);
            View customView = LayoutInflater.from(context).inflate(R.layout.layout_data_picker, null);
            TextView title = customView.findViewById(R.id.titleTextView);
            TextView tip = customView.findViewById(R.id.tipTextView);
            ImageView cancel = customView.findViewById(R.id.cancelImageView);
            wheelPicker = customView.findViewById(R.id.wheel_data_picker);
            // Corrects the selection before the wheel is filled. For example, items ["A","B"] with
            // selected "C" or null becomes "A", so getSelectedIndex() returns 0 and confirm
            // reports a listed item even if the user never scrolls.
            if (hasData() && (Params.getSelected(params) == null || !Params.getItems(params).contains(Params.getSelected(params)))) {
                selectItem((String) Params.getItems(params).get(0));
            }
            if (Params.getTextSize(params) > 0) {
                wheelPicker.setItemTextSize(Params.getTextSize(params));
            }
            populatePicker(wheelPicker);
            // Runs after populatePicker because it reads the items back from the wheel with
            // getData().
            applyMaximumWidth(wheelPicker);
            TextView cancelTextView;
            TextView confirmTextView;
            if (hasData()) {
                wheelPicker.setSelectedItemPosition(getSelectedIndex());
            }
            // Snapshot of the corrected selection. The reset button returns to this value, not to
            // whatever the caller first passed.
            String defSelected = Params.getSelected(params);
            // Each selection on the wheel writes the chosen item into params.selected, which is
            // what confirm reports.
            wheelPicker.setOnItemSelectedListener(this::onItemSelected);

            cancelTextView = customView.findViewById(R.id.cancelTextView);
            confirmTextView = customView.findViewById(R.id.confirmTextView);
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
            // The close icon dismisses and calls onCancel. The text button next to it resets the
            // wheel and leaves the dialog open.
            cancel.setOnClickListener(v -> onCancelClick(dialog, v));
            cancelTextView.setOnClickListener(v -> onResetClick(defSelected, v));
            confirmTextView.setOnClickListener(v -> onConfirmClick(dialog, v));
            Window window = dialog.getWindow();
            // Zero decor padding lets the MATCH_PARENT width below reach the screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            //底部显示，宽度铺满
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            dialog.setContentView(customView);
            // cancelable defaults to false, so by default neither an outside touch nor the back
            // key closes the dialog; only the close icon and confirm do.
            dialog.setCanceledOnTouchOutside(Params.isCancelable(params));
            dialog.setCancelable(Params.isCancelable(params));
            return dialog;
        }

        private void onCancelClick(DataPickerDialog dialog, View v) {
            dialog.dismiss();
            if (Params.getListener(params) != null) Params.getListener(params).onCancel();
        }

        /**
         * Does nothing without data. Otherwise it moves the wheel and the stored selection
         * together to onReset, or to the first item when onReset is null or no longer in the list.
         */
        private void onResetClick(String onReset, View v) {
            if (!hasData()) return;
            if (onReset != null && Params.getItems(params).contains(onReset)) {
                wheelPicker.setSelectedItemPosition(Params.getItems(params).indexOf(onReset));
                selectItem(onReset);
            } else {
                wheelPicker.setSelectedItemPosition(0);
                selectItem((String) Params.getItems(params).get(0));
            }
        }

        /**
         * Dismisses first, then passes the current selection to the listener. The value is null
         * when the list is empty and no selection was set.
         */
        private void onConfirmClick(DataPickerDialog dialog, View v) {
            dialog.dismiss();
            if (Params.getListener(params) != null)
                Params.getListener(params).onConfirm(Params.getSelected(params));
        }

        private void onItemSelected(WheelPicker picker, Object data, int position) {
            // The cast holds because the wheel's data is the List<String> passed to setData in
            // populatePicker.
            Params.setSelected(params, (String) data);
        }

        public final void selectItem(String selected) {
            Params.setSelected(params, selected);
        }

        /**
         * Guards every index-based path. With a null or empty list the wheel stays unpopulated and
         * reset does nothing.
         */
        public final boolean hasData() {
            return Params.getItems(params) != null && !Params.getItems(params).isEmpty();
        }

        public final void populatePicker(WheelPicker dateWheel) {
            if (!hasData()) return;
            dateWheel.setData(Params.getItems(params));
            dateWheel.setSelectedItemPosition(getSelectedIndex());
        }

        /**
         * Finds the longest item by character count and keeps the earliest one on ties; for
         * example, ["ab","abcd","xyz"] gives "abcd". The wheel uses that text as its maximum-width
         * sample.
         */
        public final void applyMaximumWidth(WheelPicker picker) {
            if (!hasData()) return;
            List data = picker.getData();
            String width = (String) data.get(0);
            for (int i = 1; i < data.size(); i++) {
                String str = (String) data.get(i);
                if (str.length() > width.length()) width = str;
            }
            picker.setMaximumWidthText(width);
        }

        /**
         * Maps params.selected to a wheel position: its first index in the list, or 0 when there
         * is no data, no selection, or the value is not listed.
         */
        public final int getSelectedIndex() {
            if (!hasData()) return 0;
            return Params.getSelected(params) != null
                    && Params.getItems(params).contains(Params.getSelected(params))
                    ? Params.getItems(params).indexOf(Params.getSelected(params)) : 0;
        }
    }

    /**
     * Button callbacks: onConfirm receives the currently selected item, and onCancel fires only
     * from the close icon.
     */
    public interface Listener {

        void onConfirm(String data);

        void onCancel();

    }


    /**
     * Plain option holder. The static accessors take the instance explicitly, and each setter
     * returns the value it stored.
     */
    public static final class Params {

        public String cancelText;
        public String confirmText;
        public String title;
        public String tip;
        public int textSize;
        public List<String> items;
        public String selected;
        public Listener listener;
        public boolean cancelable;
        /**
         * Defaults to true, which selects Theme_Light_NoTitle_Dialog in create().
         */
        public boolean lightTheme = true;

        public static String setCancelText(Params params, String resetText) {
            params.cancelText = resetText;
            return resetText;
        }

        public static String getCancelText(Params params) {
            return params.cancelText;
        }

        public static String getConfirmText(Params params) {
            return params.confirmText;
        }

        public static String setConfirmText(Params params, String confirmText) {
            params.confirmText = confirmText;
            return confirmText;
        }

        public static String getTip(Params params) {
            return params.tip;
        }

        public static String setTip(Params params, String tip) {
            params.tip = tip;
            return tip;
        }

        public static String getTitle(Params params) {
            return params.title;
        }

        public static String setTitle(Params params, String title) {
            params.title = title;
            return title;
        }


        public static boolean isCancelable(Params params) {
            return params.cancelable;
        }

        public static int getTextSize(Params params) {
            return params.textSize;
        }

        public static int setTextSize(Params params, int textSize) {
            params.textSize = textSize;
            return textSize;
        }

        public static List getItems(Params params) {
            return params.items;
        }

        public static List setItems(Params params, List items) {
            params.items = items;
            return items;
        }

        public static String getSelected(Params params) {
            return params.selected;
        }

        public static String setSelected(Params params, String selected) {
            params.selected = selected;
            return selected;
        }

        public static Listener getListener(Params params) {
            return params.listener;
        }

        public static Listener setListener(Params params, Listener listener) {
            params.listener = listener;
            return listener;
        }

        public static boolean isLightTheme(Params params) {
            return params.lightTheme;
        }
    }
}

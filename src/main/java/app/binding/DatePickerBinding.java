/*
 * Binds the layout_picker_date layout, a LinearLayout holding a title, a tip text, a cancel icon
 * and three WheelPicker columns for day, month and year, to typed fields. The inflate overloads
 * create the view tree and pass it to bind, which resolves every child by id and stops at the
 * first one that is missing. The wheels come from the external WheelPicker library, so bind casts
 * them to that type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.syvivex.welfare.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * {@link c_2} class for view {@code layout_picker_date.xml}.
 */
public final class DatePickerBinding implements ViewBinding {
  /**
   * Unlike most of these bindings, the root here is a LinearLayout, and getRoot returns that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView cancelImageView;

  @NonNull
  public final TextView tipTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Read from wheel_date_picker_day; month and year below follow the same id pattern.
   */
  @NonNull
  public final WheelPicker dayPicker;

  @NonNull
  public final WheelPicker monthPicker;

  @NonNull
  public final WheelPicker yearPicker;

  /**
   * Stores the views as given; note that the picker parameters come in day, month, year order.
   */
  public DatePickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelImageView,
      @NonNull TextView tipTextView, @NonNull TextView titleTextView, @NonNull WheelPicker dayPicker,
      @NonNull WheelPicker monthPicker, @NonNull WheelPicker yearPicker) {
    this.rootView = rootView;
    this.cancelImageView = cancelImageView;
    this.tipTextView = tipTextView;
    this.titleTextView = titleTextView;
    this.dayPicker = dayPicker;
    this.monthPicker = monthPicker;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; if attachToParent is true, parent must be non-null
    // or the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_picker_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerBinding bind(@NonNull View rootView) {
    // Still holds the failing id after a break, so the message names the exact view that is
    // missing.
    int id;
    missingId: {
      id = R.id.cancelImageView;
      ImageView cancelImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelImageView == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      TextView tipTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the view at this id to be a WheelPicker; any other type throws
      // ClassCastException before the null check.
      id = R.id.wheel_date_picker_day;
      WheelPicker dayPicker = (WheelPicker) ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_month;
      WheelPicker monthPicker = (WheelPicker) ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_year;
      WheelPicker yearPicker = (WheelPicker) ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // All six lookups succeeded; the root must be a LinearLayout, otherwise the cast throws
      // ClassCastException.
      return new DatePickerBinding((LinearLayout) rootView, cancelImageView, tipTextView,
          titleTextView, dayPicker, monthPicker, yearPicker);
    }
    // Example: a missing year wheel leaves id at R.id.wheel_date_picker_year, and its resource
    // name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

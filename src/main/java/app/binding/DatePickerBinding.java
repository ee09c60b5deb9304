package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.syvivex.welfare.R;
import f.m0_2;
import f.o0_2;
import w3.c_2;
import w3.d_2;

/**
 * {@link c_2} class for view {@code layout_picker_date.xml}.
 */
public final class DatePickerBinding implements c_2 {
  @m0_2
  public final LinearLayout rootView;

  @m0_2
  public final ImageView cancelImageView;

  @m0_2
  public final TextView tipTextView;

  @m0_2
  public final TextView titleTextView;

  @m0_2
  public final WheelPicker dayPicker;

  @m0_2
  public final WheelPicker monthPicker;

  @m0_2
  public final WheelPicker yearPicker;

  /**
   * Order is positional: day, month, year. All three are WheelPickers and two arguments are
   * TextViews, so swapping them still compiles.
   */
  public DatePickerBinding(@m0_2 LinearLayout rootView, @m0_2 ImageView cancelImageView,
      @m0_2 TextView tipTextView, @m0_2 TextView titleTextView, @m0_2 WheelPicker dayPicker,
      @m0_2 WheelPicker monthPicker, @m0_2 WheelPicker yearPicker) {
    this.rootView = rootView;
    this.cancelImageView = cancelImageView;
    this.tipTextView = tipTextView;
    this.titleTextView = titleTextView;
    this.dayPicker = dayPicker;
    this.monthPicker = monthPicker;
    this.yearPicker = yearPicker;
  }

  @Override
  @m0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static DatePickerBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static DatePickerBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // The root is not attached here. parent only provides layout parameters.
    View root = inflater.inflate(R.layout.layout_picker_date, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static DatePickerBinding bind(@m0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.cancelImageView;
      ImageView cancelImageView = (ImageView) d_2.a(rootView, id);
      if (cancelImageView == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      TextView tipTextView = (TextView) d_2.a(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) d_2.a(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The ids differ from the field names. A missing picker is reported as
      // wheel_date_picker_day, month or year, not as dayPicker and the rest.
      id = R.id.wheel_date_picker_day;
      WheelPicker dayPicker = (WheelPicker) d_2.a(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_month;
      WheelPicker monthPicker = (WheelPicker) d_2.a(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_year;
      WheelPicker yearPicker = (WheelPicker) d_2.a(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, the cast throws ClassCastException.
      return new DatePickerBinding((LinearLayout) rootView, cancelImageView, tipTextView,
          titleTextView, dayPicker, monthPicker, yearPicker);
    }
    // getResourceName throws if id is unknown. Otherwise the message ends in the id's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

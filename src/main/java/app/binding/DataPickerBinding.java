/*
 * Binds the layout_data_picker view tree, rooted at a LinearLayout, to fields for a cancel image,
 * two text views and a WheelPicker from the wheelpicker library. inflate creates the tree
 * detached, attaches it only when asked, then delegates to bind. bind looks up the four children
 * in order and throws on the first one absent, so a returned binding has all four set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.syvivex.welfare.R;

public final class DataPickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView cancelImageView;

  @NonNull
  public final TextView tipTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final WheelPicker wheelDataPicker;

  public DataPickerBinding(@NonNull LinearLayout root, @NonNull ImageView cancelImageView,
      @NonNull TextView tipTextView, @NonNull TextView titleTextView,
      @NonNull WheelPicker wheelDataPicker) {
    this.root = root;
    this.cancelImageView = cancelImageView;
    this.tipTextView = tipTextView;
    this.titleTextView = titleTextView;
    this.wheelDataPicker = wheelDataPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DataPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form: nothing is attached, and the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView by hand gives bind the layout root
    // itself rather than the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_data_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.cancelImageView;
      ImageView cancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (cancelImageView == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The field name differs from the snake_case resource name wheel_data_picker, so an error
      // message shows wheel_data_picker, not wheelDataPicker.
      id = R.id.wheel_data_picker;
      WheelPicker wheelDataPicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelDataPicker == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DataPickerBinding((LinearLayout) rootView, cancelImageView, tipTextView,
          titleTextView, wheelDataPicker);
    }
    // Reached only through a break, with id holding the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

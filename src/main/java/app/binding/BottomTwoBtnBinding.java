/*
 * Binds the bottom_two_btn layout: a LinearLayout root holding a cancel and a confirm TextView.
 * Both inflate overloads pass the new root to bind. bind finds each TextView by id in a fixed
 * order and throws a NullPointerException naming the first missing one. The root is kept as
 * rootView and again as layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvivex.welfare.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomTwoBtnBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final LinearLayout layout;

  @NonNull public final TextView cancelTextView;

  @NonNull public final TextView confirmTextView;

  public BottomTwoBtnBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView cancelTextView, @NonNull TextView confirmTextView) {
    this.rootView = rootView;
    this.layout = layout;
    this.cancelTextView = cancelTextView;
    this.confirmTextView = confirmTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomTwoBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomTwoBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params.
    View root = inflater.inflate(R.layout.bottom_two_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomTwoBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when both TextViews are present.
      LinearLayout layout = (LinearLayout) rootView;

      // cancelTextView is checked first; if both TextViews are missing, the message names
      // cancelTextView.
      id = R.id.cancelTextView;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.confirmTextView;
      TextView confirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      return new BottomTwoBtnBinding((LinearLayout) rootView, layout, cancelTextView,
          confirmTextView);
    }
    // The id left from the failed step is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one row of the apply_record_item layout to typed fields. inflate loads the row, optionally
 * adds it to a parent, and then calls bind. bind fetches ten child views one after another in a
 * fixed order. The first one it cannot find stops the search and raises a NullPointerException
 * that names that id. The root ConstraintLayout is kept as root and returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;

/**
 * ViewBinding for apply_record_item
 */
public final class ApplyRecordItemBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Looked up under id bottomDivider. It is held as a plain View, so any view type is accepted.
   */
  @NonNull
  public final View bottomDivider;

  /**
   * Looked up under id contentLl. The lookup's result is cast, so a non-ConstraintLayout view
   * under that id fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView dateText;

  /**
   * Looked up under id descLl and held as a LinearLayout.
   */
  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final TextView descText;

  /**
   * Held as a plain View, so bind accepts any view type under id lineView.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView operateText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topDivider;

  public ApplyRecordItemBinding(@NonNull ConstraintLayout root, @NonNull View bottomDivider,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView dateText,
      @NonNull LinearLayout descLayout, @NonNull TextView descText, @NonNull View lineView,
      @NonNull TextView operateText, @NonNull TextView stateText, @NonNull TextView titleText,
      @NonNull View topDivider) {
    this.root = root;
    this.bottomDivider = bottomDivider;
    this.contentLayout = contentLayout;
    this.dateText = dateText;
    this.descLayout = descLayout;
    this.descText = descText;
    this.lineView = lineView;
    this.operateText = operateText;
    this.stateText = stateText;
    this.titleText = titleText;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ApplyRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the row is returned detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent while not attaching lets the inflater build layout params for that parent,
    // which helps when the row goes into a list container. Attaching is left to the step below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.apply_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in constructor-argument order. If, say, both dateTv and stateTv are missing,
    // the error names dateTv, because it is checked first and breaks out before stateTv is tried.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.contentLl;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.descLl;
      LinearLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.operateTv;
      TextView operateText = ViewBindings.findChildViewById(rootView, id);
      if (operateText == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // This is reached only when every lookup above succeeded. The root is cast here, so a
      // non-ConstraintLayout root throws ClassCastException instead of the missing-id error.
      return new ApplyRecordItemBinding((ConstraintLayout) rootView, bottomDivider, contentLayout,
          dateText, descLayout, descText, lineView, operateText, stateText, titleText, topDivider);
    }
    // id still holds the id whose lookup failed, so the message names exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to a sign_clock_item layout: a ConstraintLayout root and twelve
 * descendant views of several types. The inflate overloads inflate the layout and pass its root to
 * bind. bind resolves the twelve ids one at a time in a fixed order and fails at the first that is
 * missing. It constructs the binding only after all twelve are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syvivex.welfare.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SignClockItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  /**
   * Read from the contentLl id, whose name differs from this field.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView midLine;

  /**
   * Read from the signInLl id; signOutLayout likewise comes from signOutLl.
   */
  @NonNull
  public final LinearLayout signInLayout;

  @NonNull
  public final TextView signInTimeTv;

  @NonNull
  public final LinearLayout signOutLayout;

  @NonNull
  public final TextView signOutTimeTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topDivider;

  /**
   * Only stores the references it is given and does no lookups of its own. It is normally reached
   * through bind, which has already checked every view.
   */
  public SignClockItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView dateTv, @NonNull View lineView,
      @NonNull ImageView midLine, @NonNull LinearLayout signInLayout,
      @NonNull TextView signInTimeTv, @NonNull LinearLayout signOutLayout,
      @NonNull TextView signOutTimeTv, @NonNull TextView stateTv, @NonNull TextView titleTv,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.contentLayout = contentLayout;
    this.dateTv = dateTv;
    this.lineView = lineView;
    this.midLine = midLine;
    this.signInLayout = signInLayout;
    this.signInTimeTv = signInTimeTv;
    this.signOutLayout = signOutLayout;
    this.signOutTimeTv = signOutTimeTv;
    this.stateTv = stateTv;
    this.titleTv = titleTv;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignClockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignClockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params only; addView below is the sole attach step, so attachToParent
    // set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.sign_clock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignClockItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching. For example, if the first eleven lookups succeed
    // and topDivider is missing, id ends as R.id.topDivider and the throw after this block names
    // it.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.contentLl;
      // The lookup result takes its type from the variable it is assigned to, so the view with
      // this id must really be a ConstraintLayout or a ClassCastException follows.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.midLine;
      ImageView midLine = ViewBindings.findChildViewById(rootView, id);
      if (midLine == null) {
        break missingId;
      }

      id = R.id.signInLl;
      LinearLayout signInLayout = ViewBindings.findChildViewById(rootView, id);
      if (signInLayout == null) {
        break missingId;
      }

      id = R.id.signInTimeTv;
      TextView signInTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (signInTimeTv == null) {
        break missingId;
      }

      id = R.id.signOutLl;
      LinearLayout signOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (signOutLayout == null) {
        break missingId;
      }

      id = R.id.signOutTimeTv;
      TextView signOutTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (signOutTimeTv == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new SignClockItemBinding((ConstraintLayout) rootView, bottomDivider, contentLayout,
          dateTv, lineView, midLine, signInLayout, signInTimeTv, signOutLayout, signOutTimeTv,
          stateTv, titleTv, topDivider);
    }
    // Turns the id from the failed lookup into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

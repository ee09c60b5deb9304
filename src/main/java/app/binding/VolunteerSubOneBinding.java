/*
 * Binds the volunteer_sub_one layout, a ConstraintLayout with a plain View and two TextViews.
 * inflate builds the tree detached, adds it to a parent when attachToParent is true, and delegates
 * to bind. bind looks up bottomGapView, contentTv and titleTv in that order and throws on the
 * first one absent, naming it, so callers get either a complete binding or an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;

public final class VolunteerSubOneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as plain View, so any view with this ID passes the lookup.
   */
  @NonNull
  public final View bottomGapView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView titleTv;

  public VolunteerSubOneBinding(@NonNull ConstraintLayout root, @NonNull View bottomGapView,
      @NonNull TextView contentTv, @NonNull TextView titleTv) {
    this.root = root;
    this.bottomGapView = bottomGapView;
    this.contentTv = contentTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VolunteerSubOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VolunteerSubOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.volunteer_sub_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolunteerSubOneBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.bottomGapView;
      View bottomGapView = ViewBindings.findChildViewById(rootView, id);
      if (bottomGapView == null) {
        // Leaves the block with id still set to bottomGapView, so contentTv and titleTv are not
        // looked up and the message names bottomGapView.
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new VolunteerSubOneBinding((ConstraintLayout) rootView, bottomGapView, contentTv,
          titleTv);
    }
    // Converts the failing ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

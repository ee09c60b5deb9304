/*
 * Binds the volunteer failure layout, R.layout.fragment_volunteer_fail, with a ConstraintLayout
 * root. inflate creates the tree and passes its root to bind. bind resolves four text views, a
 * LinearLayout and an image view in a fixed order and throws on the first id it cannot find. The
 * returned object only holds these references for callers to fill in and wire up.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;

public final class FragmentVolunteerFailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView jumpTextView;

  /**
   * Typed LinearLayout, so despite the View suffix the element with id midGapView must be a
   * LinearLayout or subclass.
   */
  @NonNull
  public final LinearLayout midGapView;

  @NonNull
  public final TextView nextTextView;

  @NonNull
  public final TextView reasonTextView;

  @NonNull
  public final TextView tipTextView;

  @NonNull
  public final ImageView topLogoImageView;

  /**
   * Public, so a caller that already holds the views can build the binding without lookups; no
   * argument is checked here even though all are annotated NonNull.
   */
  public FragmentVolunteerFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView jumpTextView, @NonNull LinearLayout midGapView,
      @NonNull TextView nextTextView, @NonNull TextView reasonTextView,
      @NonNull TextView tipTextView, @NonNull ImageView topLogoImageView) {
    this.rootView = rootView;
    this.jumpTextView = jumpTextView;
    this.midGapView = midGapView;
    this.nextTextView = nextTextView;
    this.reasonTextView = reasonTextView;
    this.tipTextView = tipTextView;
    this.topLogoImageView = topLogoImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVolunteerFailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVolunteerFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_volunteer_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVolunteerFailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The first missing view wins: if jumpTextView is present but midGapView is not, id is
    // R.id.midGapView when the block is left, and later ids are not checked.
    missingId: {
      id = R.id.jumpTextView;
      TextView jumpTextView = ViewBindings.findChildViewById(rootView, id);
      if (jumpTextView == null) {
        break missingId;
      }

      id = R.id.midGapView;
      LinearLayout midGapView = ViewBindings.findChildViewById(rootView, id);
      if (midGapView == null) {
        break missingId;
      }

      id = R.id.nextTextView;
      TextView nextTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextTextView == null) {
        break missingId;
      }

      id = R.id.reasonTextView;
      TextView reasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonTextView == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      id = R.id.topLogoImageView;
      ImageView topLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (topLogoImageView == null) {
        break missingId;
      }

      // Casting here requires the layout's top element to be a ConstraintLayout; a different root
      // type throws ClassCastException.
      return new FragmentVolunteerFailBinding((ConstraintLayout) rootView, jumpTextView, midGapView,
          nextTextView, reasonTextView, tipTextView, topLogoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

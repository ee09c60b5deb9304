/*
 * Binds the activity_volunteer layout: a ConstraintLayout root holding an apply text, a bottom
 * LinearLayout and a FragmentContainerView that hosts fragments. Inflation passes through bind,
 * which looks up three children by id and fails on the first one that is absent. The
 * constraintLayout field is not a separate child; bind fills it with the root itself, so it and
 * rootView always refer to the same object when built through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.syvivex.welfare.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * {@link c_2} class for view {@code activity_volunteer.xml}.
 */
public final class VolunteerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView applyTextView;

  /**
   * Set by bind to the root view itself rather than found by id.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout bottomRootView;

  /**
   * Container into which fragments are placed; it is looked up by id like the other children.
   */
  @NonNull
  public final FragmentContainerView containerView;

  /**
   * Parameter order differs from field declaration order, with constraintLayout last, so callers
   * must match this signature rather than the field order.
   */
  public VolunteerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView applyTextView,
      @NonNull LinearLayout bottomRootView, @NonNull FragmentContainerView containerView,
      @NonNull ConstraintLayout constraintLayout) {
    this.rootView = rootView;
    this.applyTextView = applyTextView;
    this.bottomRootView = bottomRootView;
    this.containerView = containerView;
    this.constraintLayout = constraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VolunteerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VolunteerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_volunteer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolunteerBinding bind(@NonNull View rootView) {
    // Remembers the id being resolved so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.applyTextView;
      TextView applyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (applyTextView == null) {
        break missingId;
      }

      id = R.id.bottomRootView;
      LinearLayout bottomRootView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomRootView == null) {
        break missingId;
      }

      id = R.id.containerView;
      FragmentContainerView containerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      // No lookup here; the root is reused, so a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      return new VolunteerBinding((ConstraintLayout) rootView, applyTextView, bottomRootView,
          containerView, constraintLayout);
    }
    // Example: if containerView is absent, id is R.id.containerView and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

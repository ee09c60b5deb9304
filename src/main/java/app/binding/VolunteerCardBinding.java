/*
 * Wraps the activity_volunteer_card layout, whose only required child is a FragmentContainerView
 * found by id. The root ConstraintLayout is exposed twice, as root and as contentRoot. bind
 * performs the single lookup and throws if it fails, and the inflate overloads build the tree
 * first and then call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;

public final class VolunteerCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FragmentContainerView containerView;

  @NonNull
  public final ConstraintLayout contentRoot;

  /**
   * Performs no validation, so callers other than bind must supply non-null views themselves.
   */
  public VolunteerCardBinding(@NonNull ConstraintLayout root,
      @NonNull FragmentContainerView containerView, @NonNull ConstraintLayout contentRoot) {
    this.root = root;
    this.containerView = containerView;
    this.contentRoot = contentRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VolunteerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VolunteerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, addView below places the root after the parent's existing
    // children.
    View root = inflater.inflate(R.layout.activity_volunteer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolunteerCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.containerView;
      FragmentContainerView containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      // Same object as the root argument below, so root and contentRoot always refer to one view.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      return new VolunteerCardBinding((ConstraintLayout) rootView, containerView, contentRoot);
    }
    // Reachable only when containerView is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

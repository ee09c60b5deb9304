/*
 * Binds the activity_setting layout: inflates it, looks up its one required child view, a
 * FragmentContainerView, and exposes that view and the root as final fields. inflate always goes
 * through bind, so a layout without the container fails at creation with a NullPointerException
 * naming the missing id, instead of failing later on first use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.syvivex.welfare.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FragmentContainerView containerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivitySettingBinding(@NonNull ConstraintLayout root,
      @NonNull FragmentContainerView containerView, @NonNull ConstraintLayout rootLayout) {
    this.root = root;
    this.containerView = containerView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view to it. attachToParent then decides whether the view is added here.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.containerView;
      FragmentContainerView containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      // rootLayout is the same object as root, cast a second time. A root that is not a
      // ConstraintLayout throws ClassCastException at this line.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ActivitySettingBinding((ConstraintLayout) rootView, containerView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

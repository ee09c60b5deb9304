/*
 * Holds typed references into the activity_activity_manage layout. Either inflate overload loads
 * that layout and hands the root to bind. bind requires a containerView child and builds the
 * binding from it and the root. Both root and layout refer to the same ConstraintLayout.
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

/**
 * ViewBinding for activity_activity_manage
 */
public final class ActivityManageBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found under id containerView among the root's descendants. It is never null once the binding
   * exists.
   */
  @NonNull
  public final FragmentContainerView container;

  /**
   * Not a separate child: bind passes the root view itself here, so it is identical to root.
   */
  @NonNull
  public final ConstraintLayout layout;

  public ActivityManageBinding(@NonNull ConstraintLayout root,
      @NonNull FragmentContainerView container, @NonNull ConstraintLayout layout) {
    this.root = root;
    this.container = container;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), which gives a detached root with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that attaching stays under attachToParent. When
    // attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.activity_activity_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageBinding bind(@NonNull View rootView) {
    int id;
    // If the container lookup fails, control leaves the block with id set to containerView and
    // falls into the exception below.
    missingId: {
      id = R.id.containerView;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new ActivityManageBinding((ConstraintLayout) rootView, container, layout);
    }
    // getResourceName gives the qualified id name, for example package:id/containerView, which is
    // then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_sign_manage layout, whose ConstraintLayout root contains a
 * FragmentContainerView. inflate produces the tree detached and adds it to a parent when asked.
 * bind checks for the container and returns a binding in which root and layout refer to the same
 * root view object.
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

public final class SignManageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FragmentContainerView containerView;

  @NonNull
  public final ConstraintLayout layout;

  public SignManageBinding(@NonNull ConstraintLayout root,
      @NonNull FragmentContainerView containerView, @NonNull ConstraintLayout layout) {
    this.root = root;
    this.containerView = containerView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SignManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_sign_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignManageBinding bind(@NonNull View rootView) {
    // Only the container needs a lookup; its ID is kept so that a missing container is named in
    // the error below.
    int id;
    missingId: {
      id = R.id.containerView;
      FragmentContainerView containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      // Not a child lookup: layout is the root itself, so it can never be the missing view.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new SignManageBinding((ConstraintLayout) rootView, containerView, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

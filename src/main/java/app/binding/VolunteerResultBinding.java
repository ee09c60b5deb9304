/*
 * Binds activity_volunteer_result, a ConstraintLayout root holding one required
 * FragmentContainerView with id containerView. Callers either inflate the layout here or pass an
 * existing view to bind. Both paths end in the single id check, which returns a new instance or
 * throws naming the missing id.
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

public final class VolunteerResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FragmentContainerView containerView;

  @NonNull
  public final ConstraintLayout contentRoot;

  public VolunteerResultBinding(@NonNull ConstraintLayout root,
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
  public static VolunteerResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent and no layout params taken from one, so the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VolunteerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_volunteer_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolunteerResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.containerView;
      // A view with this id that is not a FragmentContainerView fails here with a
      // ClassCastException, not with the missing-view error.
      FragmentContainerView containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      // rootView is passed twice, once as root and once through contentRoot, so both fields hold
      // the same view.
      return new VolunteerResultBinding((ConstraintLayout) rootView, containerView, contentRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

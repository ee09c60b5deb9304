/*
 * Gives typed access to the activity_identify_info layout, whose only required child is a
 * FragmentContainerView. inflate creates the layout and passes it to bind, or bind takes a root
 * the caller already has. bind throws a NullPointerException naming the id when containerView
 * cannot be found. The root ConstraintLayout fills both rootView and rootCopy.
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

public final class ActivityIdentifyInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView containerView;

  @NonNull
  public final ConstraintLayout rootCopy;

  public ActivityIdentifyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView containerView, @NonNull ConstraintLayout rootCopy) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.rootCopy = rootCopy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent while
    // returning the root itself; the separate addView needs a non-null parent when attachToParent
    // is true.
    View view = inflater.inflate(R.layout.activity_identify_info, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityIdentifyInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containerView;
      FragmentContainerView containerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      ConstraintLayout rootCopy = (ConstraintLayout) rootView;

      // The same cast root is passed for both rootView and rootCopy, so the two fields are one
      // object.
      return new ActivityIdentifyInfoBinding(rootCopy, containerView, rootCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

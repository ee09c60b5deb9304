/*
 * Binds the activity_volunteer_apply layout. inflate creates the views and passes the root to
 * bind, which finds the one required child by id and wraps it, together with the root, in a holder
 * whose fields are final. A missing child ends bind with a NullPointerException that names the id.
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

/**
 * {@link c_2} class for view {@code activity_volunteer_apply.xml}.
 */
public final class ActivityVolunteerApplyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A required child; bind fails when it is absent.
   */
  @NonNull
  public final FragmentContainerView containerView;

  /**
   * Refers to the same object as rootView, so changes through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivityVolunteerApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView containerView, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVolunteerApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVolunteerApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_volunteer_apply, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    // bind runs whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityVolunteerApplyBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: break jumps past the return to the error path, and id still holds the
    // lookup that failed.
    missingId: {
      id = R.id.containerView;
      // Searches the views under rootView, not rootView itself.
      FragmentContainerView containerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      // Not looked up by id but taken from rootView itself, so this step cannot trigger the
      // missing-view path.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ActivityVolunteerApplyBinding((ConstraintLayout) rootView, containerView, rootLayout);
    }
    // Only R.id.containerView can reach here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

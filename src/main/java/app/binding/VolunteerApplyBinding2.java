package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.syvivex.welfare.R;
import f.m0_2;
import f.o0_2;
import w3.c_2;
import w3.d_2;

/**
 * {@link c_2} class for view {@code activity_volunteer_apply.xml}.
 */
public final class VolunteerApplyBinding2 implements c_2 {
  @m0_2
  public final ConstraintLayout rootView;

  @m0_2
  public final FragmentContainerView containerView;

  /**
   * Refers to the same object as rootView, so changes through either field affect one view.
   */
  @m0_2
  public final ConstraintLayout rootLayout;

  public VolunteerApplyBinding2(@m0_2 ConstraintLayout rootView,
      @m0_2 FragmentContainerView containerView, @m0_2 ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.rootLayout = rootLayout;
  }

  @Override
  @m0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static VolunteerApplyBinding2 inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static VolunteerApplyBinding2 inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_volunteer_apply, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static VolunteerApplyBinding2 bind(@m0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.containerView;
      FragmentContainerView containerView = (FragmentContainerView) d_2.a(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      // Not looked up by id but taken from rootView itself, so this step cannot trigger the
      // missing-view path.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new VolunteerApplyBinding2((ConstraintLayout) rootView, containerView, rootLayout);
    }
    // Only R.id.containerView can reach here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

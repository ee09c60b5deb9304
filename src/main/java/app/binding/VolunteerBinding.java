package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.syvivex.welfare.R;
import f.m0_2;
import f.o0_2;
import w3.c_2;
import w3.d_2;

/**
 * {@link c_2} class for view {@code activity_volunteer.xml}.
 */
public final class VolunteerBinding implements c_2 {
  @m0_2
  public final ConstraintLayout rootView;

  @m0_2
  public final TextView applyTextView;

  /**
   * Always the same object as rootView, since bind passes rootView for both.
   */
  @m0_2
  public final ConstraintLayout constraintLayout;

  @m0_2
  public final LinearLayout bottomRootView;

  @m0_2
  public final FragmentContainerView containerView;

  /**
   * The parameter order differs from the field declarations: constraintLayout comes last here.
   * Callers must follow this order, not the field list.
   */
  public VolunteerBinding(@m0_2 ConstraintLayout rootView, @m0_2 TextView applyTextView,
      @m0_2 LinearLayout bottomRootView, @m0_2 FragmentContainerView containerView,
      @m0_2 ConstraintLayout constraintLayout) {
    this.rootView = rootView;
    this.applyTextView = applyTextView;
    this.bottomRootView = bottomRootView;
    this.containerView = containerView;
    this.constraintLayout = constraintLayout;
  }

  @Override
  @m0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static VolunteerBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static VolunteerBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // No attaching at inflation. parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_volunteer, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static VolunteerBinding bind(@m0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.applyTextView;
      TextView applyTextView = (TextView) d_2.a(rootView, id);
      if (applyTextView == null) {
        break missingId;
      }

      id = R.id.bottomRootView;
      LinearLayout bottomRootView = (LinearLayout) d_2.a(rootView, id);
      if (bottomRootView == null) {
        break missingId;
      }

      id = R.id.containerView;
      FragmentContainerView containerView = (FragmentContainerView) d_2.a(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      // Taken from rootView rather than looked up, so it can never trigger the missing-view path.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      return new VolunteerBinding((ConstraintLayout) rootView, applyTextView, bottomRootView,
          containerView, constraintLayout);
    }
    // Only one of the three looked-up ids can be reported: the first missing in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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
 * Holds the views of the activity_hy_projection layout.
 */
public final class ActivityHyProjectionBinding implements c_2 {
  @m0_2
  public final ConstraintLayout rootView;

  @m0_2
  public final TextView applyTextView;

  @m0_2
  public final LinearLayout bottomRootView;

  @m0_2
  public final FragmentContainerView containerView;

  @m0_2
  public final ConstraintLayout rootCopy;

  public ActivityHyProjectionBinding(@m0_2 ConstraintLayout rootView,
      @m0_2 TextView applyTextView, @m0_2 LinearLayout bottomRootView,
      @m0_2 FragmentContainerView containerView, @m0_2 ConstraintLayout rootCopy) {
    this.rootView = rootView;
    this.applyTextView = applyTextView;
    this.bottomRootView = bottomRootView;
    this.containerView = containerView;
    this.rootCopy = rootCopy;
  }

  @Override
  @m0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static ActivityHyProjectionBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static ActivityHyProjectionBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root proper layout params without attaching it.
    // addView below attaches it only on request.
    View view = inflater.inflate(R.layout.activity_hy_projection, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @m0_2
  public static ActivityHyProjectionBinding bind(@m0_2 View rootView) {
    int id;
    // A null lookup breaks out with id naming that view. Later views are not checked.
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

      // rootCopy is the root cast again, so rootView and rootCopy always refer to the same
      // ConstraintLayout.
      ConstraintLayout rootCopy = (ConstraintLayout) rootView;

      return new ActivityHyProjectionBinding((ConstraintLayout) rootView, applyTextView,
          bottomRootView, containerView, rootCopy);
    }
    // The message names the first missing view only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

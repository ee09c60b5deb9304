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
 * Holds the views of the activity_identify_info layout.
 */
public final class ActivityIdentifyInfoBinding implements c_2 {
  @m0_2
  public final ConstraintLayout rootView;

  @m0_2
  public final FragmentContainerView containerView;

  @m0_2
  public final ConstraintLayout rootCopy;

  public ActivityIdentifyInfoBinding(@m0_2 ConstraintLayout rootView,
      @m0_2 FragmentContainerView containerView, @m0_2 ConstraintLayout rootCopy) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.rootCopy = rootCopy;
  }

  @Override
  @m0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static ActivityIdentifyInfoBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static ActivityIdentifyInfoBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached below just when attachToParent
    // is true.
    View view = inflater.inflate(R.layout.activity_identify_info, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @m0_2
  public static ActivityIdentifyInfoBinding bind(@m0_2 View rootView) {
    int id;
    missingId: {
      // This is the only looked-up view, so it is the only id the error below can report.
      id = R.id.containerView;
      FragmentContainerView containerView = (FragmentContainerView) d_2.a(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      // The root needs no lookup. A root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout rootCopy = (ConstraintLayout) rootView;

      // The same object fills both rootView and rootCopy.
      return new ActivityIdentifyInfoBinding(rootCopy, containerView, rootCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

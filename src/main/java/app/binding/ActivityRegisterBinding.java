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
 * Holds the views of R.layout.activity_register. Only containerView needs a lookup; layout is
 * taken from the root.
 */
public final class ActivityRegisterBinding implements c_2 {
  @m0_2
  public final ConstraintLayout rootView;

  @m0_2
  public final FragmentContainerView containerView;

  @m0_2
  public final ConstraintLayout layout;

  public ActivityRegisterBinding(@m0_2 ConstraintLayout rootView,
      @m0_2 FragmentContainerView containerView, @m0_2 ConstraintLayout layout) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.layout = layout;
  }

  @Override
  @m0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static ActivityRegisterBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static ActivityRegisterBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, which bind needs. parent only shapes
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static ActivityRegisterBinding bind(@m0_2 View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.containerView;
      FragmentContainerView containerView = (FragmentContainerView) d_2.a(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      // layout is the root itself, not a child, so layout and rootView are always the same object
      // and this step has no null check.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new ActivityRegisterBinding((ConstraintLayout) rootView, containerView, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

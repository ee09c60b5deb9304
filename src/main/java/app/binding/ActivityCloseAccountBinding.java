/*
 * Inflates or wraps the activity_close_account layout and holds its views as typed final fields.
 * Both inflate overloads end in bind, which looks up the single required child by id and throws a
 * NullPointerException naming that id if it is absent. The root view is cast to ConstraintLayout
 * and stored twice, as rootView and as layout.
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

public final class ActivityCloseAccountBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final FragmentContainerView containerView;

  @NonNull public final ConstraintLayout layout;

  public ActivityCloseAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView containerView, @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so parent only supplies layout params here; the
    // attach, when asked for, is done on the next step.
    View root = inflater.inflate(R.layout.activity_close_account, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloseAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containerView;
      FragmentContainerView containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      ConstraintLayout layout = (ConstraintLayout) rootView;
      return new ActivityCloseAccountBinding((ConstraintLayout) rootView, containerView, layout);
    }
    // The id still holds the lookup that failed, so its resource name becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

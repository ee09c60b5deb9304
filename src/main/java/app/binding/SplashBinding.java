/*
 * Binds the activity_splash layout, whose root is itself a FragmentContainerView, so no child
 * lookups are needed. bind only checks and casts the root, then stores it in both fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.syvivex.welfare.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView root;

  @NonNull
  public final FragmentContainerView containerView;

  public SplashBinding(@NonNull FragmentContainerView root,
      @NonNull FragmentContainerView containerView) {
    this.root = root;
    this.containerView = containerView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return root;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and yield a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // containerView and root are the same object. A ClassCastException here means the layout root
    // is not a FragmentContainerView.
    FragmentContainerView containerView = (FragmentContainerView) rootView;

    return new SplashBinding((FragmentContainerView) rootView, containerView);
  }
}

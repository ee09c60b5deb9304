/*
 * Gives typed access to the fragment_splash layout: two logos and two gap views inside a
 * ConstraintLayout root. bind resolves the children by id and throws a NullPointerException naming
 * the first one that is absent. contentLayout is not a child but the root itself, so rootView and
 * contentLayout refer to one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvivex.welfare.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomLogo;

  /**
   * Same object as rootView; it is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View midGap;

  @NonNull
  public final View topGap;

  @NonNull
  public final ImageView topLogo;

  public FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottomLogo,
      @NonNull ConstraintLayout contentLayout, @NonNull View midGap, @NonNull View topGap,
      @NonNull ImageView topLogo) {
    this.rootView = rootView;
    this.bottomLogo = bottomLogo;
    this.contentLayout = contentLayout;
    this.midGap = midGap;
    this.topGap = topGap;
    this.topLogo = topLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done explicitly afterwards, so the returned
    // view is always the layout root.
    View view = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomLogo;
      ImageView bottomLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomLogo == null) {
        break missingId;
      }

      // The root is cast here between lookups; it cannot be missing, but a root that is not a
      // ConstraintLayout throws ClassCastException before midGap is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.midGap;
      View midGap = ViewBindings.findChildViewById(rootView, id);
      if (midGap == null) {
        break missingId;
      }

      id = R.id.topGap;
      View topGap = ViewBindings.findChildViewById(rootView, id);
      if (topGap == null) {
        break missingId;
      }

      id = R.id.topLogo;
      ImageView topLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topLogo == null) {
        break missingId;
      }

      // contentLayout is passed twice, filling both rootView and contentLayout.
      return new FragmentSplashBinding(contentLayout, bottomLogo, contentLayout,
          midGap, topGap, topLogo);
    }
    // Reached after a break; for example, id equals R.id.topGap when topGap alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

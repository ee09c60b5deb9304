/*
 * Binds the welfare_header layout, a ConstraintLayout holding one logo ImageView, to a typed
 * binding. The inflate overloads delegate to bind, which throws if the logo view is missing.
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

/**
 * {@link c_2} class for view {@code welfare_header.xml}.
 */
public final class WelfareHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The only child that bind requires.
   */
  @NonNull
  public final ImageView topLogoImageView;

  /**
   * Assigns both views with no checks.
   */
  public WelfareHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView topLogoImageView) {
    this.rootView = rootView;
    this.topLogoImageView = topLogoImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelfareHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelfareHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides only layout params; the addView below attaches the root when requested
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.welfare_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelfareHeaderBinding bind(@NonNull View rootView) {
    // With a single lookup, a failure always reports R.id.topLogoImageView.
    int id;
    missingId: {
      id = R.id.topLogoImageView;
      ImageView topLogoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topLogoImageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new WelfareHeaderBinding((ConstraintLayout) rootView, topLogoImageView);
    }
    // Turns the numeric id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the identify_info_header layout, a ConstraintLayout holding two ImageViews and a plain
 * View, to final fields. Creation always runs inflate, then bind. bind requires every child to be
 * present and reports the first missing ID in a NullPointerException, so callers can use the
 * fields without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;

public final class IdentifyInfoHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView arrowImageView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView portraitImageView;

  public IdentifyInfoHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView arrowImageView, @NonNull View bottomLine,
      @NonNull ImageView portraitImageView) {
    this.root = root;
    this.arrowImageView = arrowImageView;
    this.bottomLine = bottomLine;
    this.portraitImageView = portraitImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IdentifyInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentifyInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and then added by hand, so bind receives the layout root;
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.identify_info_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentifyInfoHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        // Leaves the block with id set to arrowImageView, so the message below names it;
        // bottomLine and portraitImageView are not looked up.
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.portraitImageView;
      ImageView portraitImageView = ViewBindings.findChildViewById(rootView, id);
      if (portraitImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new IdentifyInfoHeaderBinding((ConstraintLayout) rootView, arrowImageView, bottomLine,
          portraitImageView);
    }
    // Converts the failing ID to its package:type/entry name, e.g. one ending in
    // id/portraitImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

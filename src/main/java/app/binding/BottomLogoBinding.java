/*
 * Inflates or binds the bottom_logo layout, whose root is a ConstraintLayout holding one required
 * ImageView. The inflate overloads feed bind, which fails with a NullPointerException naming the
 * id when that image is missing.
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

public final class BottomLogoBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView bottomLogoIv;

  public BottomLogoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomLogoIv) {
    this.rootView = rootView;
    this.bottomLogoIv = bottomLogoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater, so the returned view is always the layout root, not
    // parent.
    View root = inflater.inflate(R.layout.bottom_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomLogoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bottomLogoIv is the only child checked, so it is the only id this error path can report.
      id = R.id.bottomLogoIv;
      ImageView bottomLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomLogoIv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after the child lookup succeeds, so a wrong root
      // type throws ClassCastException rather than the missing-view error.
      return new BottomLogoBinding((ConstraintLayout) rootView, bottomLogoIv);
    }
    // id still holds R.id.bottomLogoIv here, and its resource name is used for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

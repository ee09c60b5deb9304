/*
 * Binds the fragment_real_auth layout, a ConstraintLayout root with a background view, an
 * ImageView and seven TextViews. Each inflate overload passes the inflated root to bind. bind
 * looks up the nine children by id in a fixed order. If one is missing it throws a
 * NullPointerException with that id's resource name; otherwise it builds the binding, casting the
 * root to ConstraintLayout. The constructor only stores its arguments.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvivex.welfare.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRealAuthBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  /**
   * bgView is held as a plain View, so its lookup accepts any view type.
   */
  @NonNull public final View bgView;

  @NonNull public final TextView bottomTipTv;

  @NonNull public final TextView jumpTv;

  @NonNull public final ImageView logoImageView;

  @NonNull public final TextView midTipTv;

  @NonNull public final TextView midTitleTv;

  @NonNull public final TextView nextTextView;

  @NonNull public final TextView tipTv;

  @NonNull public final TextView titleTv;

  /**
   * Seven of the parameters are TextViews in a row, so the argument order must match the field
   * order; a swap would compile and bind the wrong view.
   */
  public FragmentRealAuthBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull TextView bottomTipTv, @NonNull TextView jumpTv, @NonNull ImageView logoImageView,
      @NonNull TextView midTipTv, @NonNull TextView midTitleTv, @NonNull TextView nextTextView,
      @NonNull TextView tipTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bottomTipTv = bottomTipTv;
    this.jumpTv = jumpTv;
    this.logoImageView = logoImageView;
    this.midTipTv = midTipTv;
    this.midTitleTv = midTitleTv;
    this.nextTextView = nextTextView;
    this.tipTv = tipTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done unattached, so the method gets the layout's own root back even when a
    // parent is given.
    View root = inflater.inflate(R.layout.fragment_real_auth, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in the order bgView, bottomTipTv, jumpTv, logoImageView, midTipTv, midTitleTv,
      // nextTextView, tipTv, titleTv; the first one found missing is the one reported.
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottomTipTv;
      TextView bottomTipTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTipTv == null) {
        break missingId;
      }

      id = R.id.jumpTv;
      TextView jumpTv = ViewBindings.findChildViewById(rootView, id);
      if (jumpTv == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      // findChildViewById is generic, so a view with this id that is not an ImageView fails with
      // ClassCastException here rather than reaching the missing-id path.
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.midTipTv;
      TextView midTipTv = ViewBindings.findChildViewById(rootView, id);
      if (midTipTv == null) {
        break missingId;
      }

      id = R.id.midTitleTv;
      TextView midTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (midTitleTv == null) {
        break missingId;
      }

      id = R.id.nextTextView;
      TextView nextTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextTextView == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast happens here, after the children
      // are checked.
      return new FragmentRealAuthBinding((ConstraintLayout) rootView, bgView, bottomTipTv, jumpTv,
          logoImageView, midTipTv, midTitleTv, nextTextView, tipTv, titleTv);
    }
    // The id assigned just before the failed check supplies the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

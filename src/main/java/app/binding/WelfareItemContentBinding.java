/*
 * Resolves the eight required children of welfare_item_content, a ConstraintLayout holding three
 * TextViews, two ImageViews and three plain Views, into final fields. bind searches for them by id
 * in a fixed order and throws on the first one absent. Both inflate overloads build the tree and
 * then delegate to bind, so an instance exists only when every child was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;

public final class WelfareItemContentBinding implements ViewBinding {
  /**
   * The only field not found by id; bind fills it by casting the view it was given.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View bottomGap;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final ImageView imgIv;

  @NonNull
  public final TextView keyTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final View logoTitleGapOne;

  @NonNull
  public final ImageView subImgIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Parameter order must match the argument order in bind's call. Swapping two parameters of the
   * same type would still compile but would bind the wrong views.
   */
  public WelfareItemContentBinding(@NonNull ConstraintLayout root, @NonNull View bottomGap,
      @NonNull TextView desTv, @NonNull ImageView imgIv, @NonNull TextView keyTv,
      @NonNull View lineView, @NonNull View logoTitleGapOne, @NonNull ImageView subImgIv,
      @NonNull TextView titleTv) {
    this.root = root;
    this.bottomGap = bottomGap;
    this.desTv = desTv;
    this.imgIv = imgIv;
    this.keyTv = keyTv;
    this.lineView = lineView;
    this.logoTitleGapOne = logoTitleGapOne;
    this.subImgIv = subImgIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WelfareItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelfareItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params during inflation; attaching
    // happens in the following lines.
    View root = inflater.inflate(R.layout.welfare_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelfareItemContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookup order decides which id the error reports. With desTv and titleTv both absent, desTv
      // is checked earlier, so its id is the one reported.
      id = R.id.bottomGap;
      View bottomGap = ViewBindings.findChildViewById(rootView, id);
      if (bottomGap == null) {
        break missingId;
      }

      id = R.id.desTv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.imgIv;
      ImageView imgIv = ViewBindings.findChildViewById(rootView, id);
      if (imgIv == null) {
        break missingId;
      }

      id = R.id.keyTv;
      TextView keyTv = ViewBindings.findChildViewById(rootView, id);
      if (keyTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.logoTitleGapOne;
      View logoTitleGapOne = ViewBindings.findChildViewById(rootView, id);
      if (logoTitleGapOne == null) {
        break missingId;
      }

      id = R.id.subImgIv;
      ImageView subImgIv = ViewBindings.findChildViewById(rootView, id);
      if (subImgIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups found a view, so no field of the result is null.
      return new WelfareItemContentBinding((ConstraintLayout) rootView, bottomGap, desTv, imgIv,
          keyTv, lineView, logoTitleGapOne, subImgIv, titleTv);
    }
    // The NullPointerException propagates to the caller of bind or inflate, and no partial binding
    // is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

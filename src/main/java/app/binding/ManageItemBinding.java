/*
 * Wraps one inflated manage item row: a ConstraintLayout root with two dividers, a line view, an
 * inner ConstraintLayout, an image and three TextViews, each kept in a final field. inflate builds
 * the view tree from activity_manage_item and hands it to bind. bind fetches the eight children in
 * field order and constructs the holder only once every one of them is present. A holder made this
 * way carries no null child, and a layout that lacks an id fails at bind time rather than on first
 * use.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;

public final class ManageItemBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.view.View bottomDivider;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLl;

  @NonNull
  public final android.widget.TextView dateTv;

  @NonNull
  public final android.view.View lineView;

  @NonNull
  public final android.widget.ImageView logoIv;

  @NonNull
  public final android.widget.TextView stateTv;

  @NonNull
  public final android.widget.TextView titleTv;

  @NonNull
  public final android.view.View topDivider;

  /**
   * Assigns the references as given and checks nothing itself, so only holders built through bind
   * are certain to hold views that were actually found.
   */
  public ManageItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull android.view.View bottomDivider,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLl,
      @NonNull android.widget.TextView dateTv, @NonNull android.view.View lineView,
      @NonNull android.widget.ImageView logoIv, @NonNull android.widget.TextView stateTv,
      @NonNull android.widget.TextView titleTv, @NonNull android.view.View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.contentLl = contentLl;
    this.dateTv = dateTv;
    this.lineView = lineView;
    this.logoIv = logoIv;
    this.stateTv = stateTv;
    this.titleTv = titleTv;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With a null parent and false, the root gets no parent-derived layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageItemBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the root. When attachToParent is true,
    // addView below does the attaching, so parent must not be null in that case.
    android.view.View root = inflater.inflate(R.layout.activity_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageItemBinding bind(@NonNull android.view.View rootView) {
    // On a missing child, id holds the one looked up last for the error message.
    int id;
    // Each step sets id before its lookup so that a break carries the failing id out of the block.
    // For example, if bottomDivider, contentLl and dateTv are found but lineView is absent, id was
    // just set to the lineView id, so the message names lineView.
    missingId: {
      id = R.id.bottomDivider;
      android.view.View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.contentLl;
      androidx.constraintlayout.widget.ConstraintLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.dateTv;
      android.widget.TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      android.view.View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.logoIv;
      android.widget.ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.stateTv;
      android.widget.TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      android.widget.TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topDivider;
      android.view.View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new ManageItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          bottomDivider, contentLl, dateTv, lineView, logoIv, stateTv, titleTv, topDivider
          );
    }
    // getResourceName returns the package-qualified name in the form package:id/entry, so the
    // message ends in id/lineView in the case above. An id unknown to these resources would throw
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

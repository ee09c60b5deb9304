/*
 * Binds one sign manage list item: a ConstraintLayout root holding a gap View, a dash line View,
 * an icon View and three TextViews for title, content and refresh. inflate builds it from
 * sign_manage_item and passes it to bind. bind resolves the six children in order and returns a
 * holder only when all are present, otherwise it throws with the missing id.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;

public final class SignManageItemBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.view.View contentGapView;

  @NonNull
  public final android.widget.TextView contentTv;

  @NonNull
  public final android.view.View dashLineView;

  /**
   * Declared as a plain View even though its name suggests an image, so image-specific calls need
   * a cast by the caller, and the lookup accepts any view type under that id.
   */
  @NonNull
  public final android.view.View iconIv;

  @NonNull
  public final android.widget.TextView refreshTv;

  @NonNull
  public final android.widget.TextView titleTv;

  public SignManageItemBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull android.view.View contentGapView, @NonNull android.widget.TextView contentTv,
      @NonNull android.view.View dashLineView, @NonNull android.view.View iconIv,
      @NonNull android.widget.TextView refreshTv, @NonNull android.widget.TextView titleTv) {
    this.rootView = rootView;
    this.contentGapView = contentGapView;
    this.contentTv = contentTv;
    this.dashLineView = dashLineView;
    this.iconIv = iconIv;
    this.refreshTv = refreshTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignManageItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignManageItemBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The false argument leaves the root detached. The manual addView attaches it only when
    // attachToParent is true, which then needs a non-null parent.
    android.view.View root = inflater.inflate(R.layout.sign_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignManageItemBinding bind(@NonNull android.view.View rootView) {
    // On a missing child, id holds the one looked up last for the error message.
    int id;
    // With contentGapView, contentTv and dashLineView found but iconIv missing, the break carries
    // the iconIv id, and refreshTv and titleTv are not searched.
    missingId: {
      id = R.id.contentGapView;
      android.view.View contentGapView = ViewBindings.findChildViewById(rootView, id);
      if (contentGapView == null) {
        break missingId;
      }

      id = R.id.contentTv;
      android.widget.TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.dashLineView;
      android.view.View dashLineView = ViewBindings.findChildViewById(rootView, id);
      if (dashLineView == null) {
        break missingId;
      }

      id = R.id.iconIv;
      android.view.View iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.refreshTv;
      android.widget.TextView refreshTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      android.widget.TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Casting after all six lookups means a root of the wrong type fails with
      // ClassCastException, not with the missing-view message.
      return new SignManageItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          contentGapView, contentTv, dashLineView, iconIv, refreshTv, titleTv);
    }
    // The resource name is looked up only on failure, so successful binds never touch the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

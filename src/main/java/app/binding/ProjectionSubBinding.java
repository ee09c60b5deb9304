/*
 * Binds the hy_projection_sub layout to seven required descendants of its ConstraintLayout root: a
 * FrameLayout, a RecyclerView, two TextViews, an ImageView and two plain Views. inflate builds the
 * tree and passes it to bind, which checks each id in declaration order. bind either returns a
 * binding with every field set, or throws a NullPointerException carrying the resource name of the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syvivex.welfare.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProjectionSubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * contentGapView and dashLineView are typed as View, so the layout may use any view class for
   * them.
   */
  @NonNull
  public final View contentGapView;

  @NonNull
  public final FrameLayout contentRootView;

  /**
   * contentRv is an androidx RecyclerView. The caller must give it an adapter and a layout manager
   * before it shows any items.
   */
  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final View dashLineView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView titleTv;

  public ProjectionSubBinding(@NonNull ConstraintLayout root, @NonNull View contentGapView,
      @NonNull FrameLayout contentRootView, @NonNull RecyclerView contentRv,
      @NonNull TextView contentTv, @NonNull View dashLineView, @NonNull ImageView iconIv,
      @NonNull TextView titleTv) {
    this.root = root;
    this.contentGapView = contentGapView;
    this.contentRootView = contentRootView;
    this.contentRv = contentRv;
    this.contentTv = contentTv;
    this.dashLineView = dashLineView;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProjectionSubBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectionSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hy_projection_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectionSubBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contentGapView;
      View contentGapView = ViewBindings.findChildViewById(rootView, id);
      if (contentGapView == null) {
        break missingId;
      }

      id = R.id.contentRootView;
      FrameLayout contentRootView = ViewBindings.findChildViewById(rootView, id);
      if (contentRootView == null) {
        break missingId;
      }

      id = R.id.contentRv;
      // If contentRv is missing after contentGapView and contentRootView were found, id is
      // R.id.contentRv at the break, and the thrown message ends in id/contentRv.
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.dashLineView;
      View dashLineView = ViewBindings.findChildViewById(rootView, id);
      if (dashLineView == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast after the seven lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException at this point.
      return new ProjectionSubBinding((ConstraintLayout) rootView, contentGapView, contentRootView,
          contentRv, contentTv, dashLineView, iconIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

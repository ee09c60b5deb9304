/*
 * Binds the activity_share layout, whose root must be a ConstraintLayout, to eight required
 * descendants: a ViewPager2, a LinearLayout, two HorizontalRecyclerViews, an ImageView, two
 * TextViews and a nested ConstraintLayout. Both inflate overloads build the view tree and hand it
 * to bind. bind looks up each child by id in a fixed order and creates the binding only after
 * every lookup has succeeded, so callers never get a partly filled instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.lqr.picker.widget.HorizontalRecyclerView;
import com.syvivex.welfare.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout bannerIndicator;

  @NonNull
  public final ViewPager2 bannerVp;

  @NonNull
  public final ImageView cancelImageView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final HorizontalRecyclerView funcRv;

  @NonNull
  public final ConstraintLayout shareRootView;

  @NonNull
  public final HorizontalRecyclerView shareRv;

  @NonNull
  public final TextView titleTv;

  public ActivityShareBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout bannerIndicator, @NonNull ViewPager2 bannerVp,
      @NonNull ImageView cancelImageView, @NonNull TextView cancelTv,
      @NonNull HorizontalRecyclerView funcRv, @NonNull ConstraintLayout shareRootView,
      @NonNull HorizontalRecyclerView shareRv, @NonNull TextView titleTv) {
    this.root = root;
    this.bannerIndicator = bannerIndicator;
    this.bannerVp = bannerVp;
    this.cancelImageView = cancelImageView;
    this.cancelTv = cancelTv;
    this.funcRv = funcRv;
    this.shareRootView = shareRootView;
    this.shareRv = shareRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bannerIndicator;
      // findChildViewById searches only below rootView and returns null when no descendant has the
      // id. Its generic result is cast by this assignment, so a view of a different type under
      // this id throws ClassCastException instead of returning null.
      LinearLayout bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.bannerVp;
      ViewPager2 bannerVp = ViewBindings.findChildViewById(rootView, id);
      if (bannerVp == null) {
        break missingId;
      }

      id = R.id.cancelImageView;
      ImageView cancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (cancelImageView == null) {
        break missingId;
      }

      // Lookups stop at the first miss. For example, if cancelTv is absent, id still holds
      // R.id.cancelTv when the break runs, and the message ends with its resource name in
      // package:id/cancelTv form.
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.funcRv;
      HorizontalRecyclerView funcRv = ViewBindings.findChildViewById(rootView, id);
      if (funcRv == null) {
        break missingId;
      }

      id = R.id.shareRootView;
      ConstraintLayout shareRootView = ViewBindings.findChildViewById(rootView, id);
      if (shareRootView == null) {
        break missingId;
      }

      id = R.id.shareRv;
      HorizontalRecyclerView shareRv = ViewBindings.findChildViewById(rootView, id);
      if (shareRv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found, so a wrong root type shows up as
      // a ClassCastException, not as a missing id.
      return new ActivityShareBinding((ConstraintLayout) rootView, bannerIndicator, bannerVp,
          cancelImageView, cancelTv, funcRv, shareRootView, shareRv, titleTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

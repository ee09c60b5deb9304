/*
 * Binds the hy_projection_header layout to seven required descendants of its ConstraintLayout
 * root: two ImageViews, three TextViews, a nested ConstraintLayout and a plain View. Construction
 * always goes inflate, then bind. bind resolves the ids one by one and builds the binding only
 * after every one is found. A missing id ends the lookup with a NullPointerException that names
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;

public final class ProjectionHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * bannerVp is an ImageView here, as in VolunteerHeaderBinding, but a ViewPager2 in
   * ActivityShareBinding. The same id name maps to a different view type in each layout.
   */
  @NonNull
  public final ImageView bannerVp;

  @NonNull
  public final ConstraintLayout bottomContentView;

  @NonNull
  public final ImageView cooperatorLogoIv;

  @NonNull
  public final TextView cooperatorTv;

  /**
   * This field is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View midBgView;

  @NonNull
  public final TextView organizationTv;

  @NonNull
  public final TextView titleTv;

  public ProjectionHeaderBinding(@NonNull ConstraintLayout root, @NonNull ImageView bannerVp,
      @NonNull ConstraintLayout bottomContentView, @NonNull ImageView cooperatorLogoIv,
      @NonNull TextView cooperatorTv, @NonNull View midBgView, @NonNull TextView organizationTv,
      @NonNull TextView titleTv) {
    this.root = root;
    this.bannerVp = bannerVp;
    this.bottomContentView = bottomContentView;
    this.cooperatorLogoIv = cooperatorLogoIv;
    this.cooperatorTv = cooperatorTv;
    this.midBgView = midBgView;
    this.organizationTv = organizationTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProjectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates hy_projection_header. When parent is given, it only supplies layout params here;
    // attaching is decided by the check below.
    View root = inflater.inflate(R.layout.hy_projection_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectionHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bannerVp;
      // Each lookup assigns id first, so on a miss the break leaves id pointing at the view that
      // failed. For example, with bannerVp and bottomContentView present but cooperatorLogoIv
      // absent, the exception names cooperatorLogoIv.
      ImageView bannerVp = ViewBindings.findChildViewById(rootView, id);
      if (bannerVp == null) {
        break missingId;
      }

      id = R.id.bottomContentView;
      ConstraintLayout bottomContentView = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentView == null) {
        break missingId;
      }

      id = R.id.cooperatorLogoIv;
      ImageView cooperatorLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (cooperatorLogoIv == null) {
        break missingId;
      }

      id = R.id.cooperatorTv;
      TextView cooperatorTv = ViewBindings.findChildViewById(rootView, id);
      if (cooperatorTv == null) {
        break missingId;
      }

      id = R.id.midBgView;
      View midBgView = ViewBindings.findChildViewById(rootView, id);
      if (midBgView == null) {
        break missingId;
      }

      id = R.id.organizationTv;
      TextView organizationTv = ViewBindings.findChildViewById(rootView, id);
      if (organizationTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all seven lookups have succeeded.
      return new ProjectionHeaderBinding((ConstraintLayout) rootView, bannerVp, bottomContentView,
          cooperatorLogoIv, cooperatorTv, midBgView, organizationTv, titleTv);
    }
    // This line is reached only through a break, so id always holds the last id assigned before
    // that break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

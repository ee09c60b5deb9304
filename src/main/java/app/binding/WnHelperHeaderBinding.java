/*
 * Collects the fifteen required children of wn_helper_header into final typed fields beside the
 * ConstraintLayout root. The children are one ImageView, one nested ConstraintLayout, five
 * LinearLayouts, seven TextViews and a RoundProgress. Either inflate overload builds the view tree
 * and hands its root to bind. bind resolves each child by id in alphabetical order and returns an
 * instance only when all are present, otherwise it throws naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;
import com.syvivex.welfare.widget.RoundProgress;

public final class WnHelperHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Declared as ImageView, so the view with id bannerVp must be an ImageView or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ImageView bannerVp;

  /**
   * A separate ConstraintLayout found by id, distinct from root. Unlike several other bindings
   * here, this class has no contentRoot field.
   */
  @NonNull
  public final ConstraintLayout bottomContentView;

  @NonNull
  public final TextView bottomTitleTv;

  @NonNull
  public final LinearLayout grantAmountRootView;

  @NonNull
  public final TextView grantAmountTv;

  @NonNull
  public final LinearLayout helpCountRootView;

  @NonNull
  public final TextView helpCountTv;

  @NonNull
  public final TextView joinNumTextView;

  @NonNull
  public final LinearLayout midContentView;

  @NonNull
  public final LinearLayout midContentView2;

  /**
   * RoundProgress is a project widget; bind only locates it by id and does no setup on it.
   */
  @NonNull
  public final RoundProgress pieChartV;

  @NonNull
  public final TextView totalAmountTextView;

  @NonNull
  public final TextView totalHelpAmountTv;

  @NonNull
  public final LinearLayout totalHelpRootView;

  @NonNull
  public final TextView totalPersonTextView;

  /**
   * Takes sixteen parameters in the order bind passes them. Several share the TextView or
   * LinearLayout type, so reordering them would compile yet swap views.
   */
  public WnHelperHeaderBinding(@NonNull ConstraintLayout root, @NonNull ImageView bannerVp,
      @NonNull ConstraintLayout bottomContentView, @NonNull TextView bottomTitleTv,
      @NonNull LinearLayout grantAmountRootView, @NonNull TextView grantAmountTv,
      @NonNull LinearLayout helpCountRootView, @NonNull TextView helpCountTv,
      @NonNull TextView joinNumTextView, @NonNull LinearLayout midContentView,
      @NonNull LinearLayout midContentView2, @NonNull RoundProgress pieChartV,
      @NonNull TextView totalAmountTextView, @NonNull TextView totalHelpAmountTv,
      @NonNull LinearLayout totalHelpRootView, @NonNull TextView totalPersonTextView) {
    this.root = root;
    this.bannerVp = bannerVp;
    this.bottomContentView = bottomContentView;
    this.bottomTitleTv = bottomTitleTv;
    this.grantAmountRootView = grantAmountRootView;
    this.grantAmountTv = grantAmountTv;
    this.helpCountRootView = helpCountRootView;
    this.helpCountTv = helpCountTv;
    this.joinNumTextView = joinNumTextView;
    this.midContentView = midContentView;
    this.midContentView2 = midContentView2;
    this.pieChartV = pieChartV;
    this.totalAmountTextView = totalAmountTextView;
    this.totalHelpAmountTv = totalHelpAmountTv;
    this.totalHelpRootView = totalHelpRootView;
    this.totalPersonTextView = totalPersonTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout the instance was built with, which bind always takes from the
    // inflated or given root.
    return root;
  }

  @NonNull
  public static WnHelperHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The result's root has no parent, so the caller must attach getRoot() to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WnHelperHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only informs the root's layout params. The inflater never attaches the
    // view, and the explicit addView below does so when asked.
    View root = inflater.inflate(R.layout.wn_helper_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WnHelperHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so on failure id names exactly the view just
      // searched for.
      id = R.id.bannerVp;
      ImageView bannerVp = ViewBindings.findChildViewById(rootView, id);
      if (bannerVp == null) {
        break missingId;
      }

      id = R.id.bottomContentView;
      ConstraintLayout bottomContentView = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentView == null) {
        break missingId;
      }

      id = R.id.bottomTitleTv;
      TextView bottomTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitleTv == null) {
        break missingId;
      }

      id = R.id.grantAmountRootView;
      LinearLayout grantAmountRootView = ViewBindings.findChildViewById(rootView, id);
      if (grantAmountRootView == null) {
        break missingId;
      }

      id = R.id.grantAmountTv;
      TextView grantAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (grantAmountTv == null) {
        break missingId;
      }

      id = R.id.helpCountRootView;
      LinearLayout helpCountRootView = ViewBindings.findChildViewById(rootView, id);
      if (helpCountRootView == null) {
        break missingId;
      }

      id = R.id.helpCountTv;
      TextView helpCountTv = ViewBindings.findChildViewById(rootView, id);
      if (helpCountTv == null) {
        break missingId;
      }

      id = R.id.joinNumTextView;
      TextView joinNumTextView = ViewBindings.findChildViewById(rootView, id);
      if (joinNumTextView == null) {
        break missingId;
      }

      id = R.id.midContentView;
      LinearLayout midContentView = ViewBindings.findChildViewById(rootView, id);
      if (midContentView == null) {
        break missingId;
      }

      // midContentView2 has its own id, distinct from midContentView, and both must be present.
      id = R.id.midContentView2;
      LinearLayout midContentView2 = ViewBindings.findChildViewById(rootView, id);
      if (midContentView2 == null) {
        break missingId;
      }

      // Example: if pieChartV and totalHelpRootView are both absent, the break happens here and
      // totalHelpRootView is never searched, so only pieChartV is reported.
      id = R.id.pieChartV;
      RoundProgress pieChartV = ViewBindings.findChildViewById(rootView, id);
      if (pieChartV == null) {
        break missingId;
      }

      id = R.id.totalAmountTextView;
      TextView totalAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTextView == null) {
        break missingId;
      }

      id = R.id.totalHelpAmountTv;
      TextView totalHelpAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalHelpAmountTv == null) {
        break missingId;
      }

      id = R.id.totalHelpRootView;
      LinearLayout totalHelpRootView = ViewBindings.findChildViewById(rootView, id);
      if (totalHelpRootView == null) {
        break missingId;
      }

      id = R.id.totalPersonTextView;
      TextView totalPersonTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalPersonTextView == null) {
        break missingId;
      }

      // All fifteen lookups succeeded by this point, so the constructor receives only non-null
      // views.
      return new WnHelperHeaderBinding((ConstraintLayout) rootView, bannerVp, bottomContentView,
          bottomTitleTv, grantAmountRootView, grantAmountTv, helpCountRootView, helpCountTv,
          joinNumTextView, midContentView, midContentView2, pieChartV, totalAmountTextView,
          totalHelpAmountTv, totalHelpRootView, totalPersonTextView);
    }
    // Uses the resources of rootView's context to map the numeric id to its name, so the message
    // shows a readable name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

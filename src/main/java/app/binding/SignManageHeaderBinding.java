/*
 * Holds references to the fifteen child views of a sign manage header: dates and times, location
 * and target address, sign button and success images, two spacer Views and several text labels,
 * all under a ConstraintLayout root. inflate builds the tree from sign_manage_header, and bind
 * looks up each child in alphabetical field order. bind constructs the holder only after all
 * fifteen are found, so a caller that gets a holder can use every field without null checks. On
 * the first missing child, bind throws with that child's resource name, and the remaining lookups
 * are skipped.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;

public final class SignManageHeaderBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView dateTv;

  @NonNull
  public final android.widget.ImageView locationIv;

  @NonNull
  public final android.widget.TextView lookOverTv;

  @NonNull
  public final android.widget.TextView projectionNameTv;

  @NonNull
  public final android.widget.ImageView rightArrowIv;

  /**
   * Typed as a plain View, so only View members such as visibility and layout params are reachable
   * without a cast. signSuccessGap below is typed the same way.
   */
  @NonNull
  public final android.view.View signBtnGap;

  @NonNull
  public final android.widget.ImageView signBtnIv;

  @NonNull
  public final android.widget.TextView signProjectionTv;

  @NonNull
  public final android.view.View signSuccessGap;

  @NonNull
  public final android.widget.ImageView signSuccessIv;

  @NonNull
  public final android.widget.TextView signTv;

  @NonNull
  public final android.widget.TextView targetAddressTv;

  @NonNull
  public final android.widget.LinearLayout targetLl;

  @NonNull
  public final android.widget.TextView timeTv;

  @NonNull
  public final android.widget.TextView tipTextView;

  /**
   * Takes the root and fifteen children in the same order bind passes them. Several share a type,
   * so swapping two TextView arguments would compile and silently bind the wrong views.
   */
  public SignManageHeaderBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull android.widget.TextView dateTv, @NonNull android.widget.ImageView locationIv,
      @NonNull android.widget.TextView lookOverTv,
      @NonNull android.widget.TextView projectionNameTv,
      @NonNull android.widget.ImageView rightArrowIv, @NonNull android.view.View signBtnGap,
      @NonNull android.widget.ImageView signBtnIv,
      @NonNull android.widget.TextView signProjectionTv,
      @NonNull android.view.View signSuccessGap,
      @NonNull android.widget.ImageView signSuccessIv, @NonNull android.widget.TextView signTv,
      @NonNull android.widget.TextView targetAddressTv,
      @NonNull android.widget.LinearLayout targetLl, @NonNull android.widget.TextView timeTv,
      @NonNull android.widget.TextView tipTextView) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.locationIv = locationIv;
    this.lookOverTv = lookOverTv;
    this.projectionNameTv = projectionNameTv;
    this.rightArrowIv = rightArrowIv;
    this.signBtnGap = signBtnGap;
    this.signBtnIv = signBtnIv;
    this.signProjectionTv = signProjectionTv;
    this.signSuccessGap = signSuccessGap;
    this.signSuccessIv = signSuccessIv;
    this.signTv = signTv;
    this.targetAddressTv = targetAddressTv;
    this.targetLl = targetLl;
    this.timeTv = timeTv;
    this.tipTextView = tipTextView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignManageHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Null parent and false give a detached root with no parent-derived layout params, for callers
    // that attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignManageHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here because false is passed. The addView below attaches only on
    // request, and then parent must not be null.
    android.view.View root = inflater.inflate(R.layout.sign_manage_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignManageHeaderBinding bind(@NonNull android.view.View rootView) {
    // On a missing child, id holds the one looked up last for the error message.
    int id;
    // findChildViewById searches only beneath rootView, so an id set on the root itself counts as
    // missing. For example, if the first six lookups through signBtnGap succeed and signBtnIv is
    // absent, id holds the signBtnIv id at the break, and the eight later lookups never run.
    missingId: {
      id = R.id.dateTv;
      android.widget.TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.locationIv;
      android.widget.ImageView locationIv = ViewBindings.findChildViewById(rootView, id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.lookOverTv;
      android.widget.TextView lookOverTv = ViewBindings.findChildViewById(rootView, id);
      if (lookOverTv == null) {
        break missingId;
      }

      id = R.id.projectionNameTv;
      android.widget.TextView projectionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (projectionNameTv == null) {
        break missingId;
      }

      id = R.id.rightArrowIv;
      android.widget.ImageView rightArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIv == null) {
        break missingId;
      }

      id = R.id.signBtnGap;
      android.view.View signBtnGap = ViewBindings.findChildViewById(rootView, id);
      if (signBtnGap == null) {
        break missingId;
      }

      id = R.id.signBtnIv;
      android.widget.ImageView signBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (signBtnIv == null) {
        break missingId;
      }

      id = R.id.signProjectionTv;
      android.widget.TextView signProjectionTv = ViewBindings.findChildViewById(rootView, id);
      if (signProjectionTv == null) {
        break missingId;
      }

      id = R.id.signSuccessGap;
      android.view.View signSuccessGap = ViewBindings.findChildViewById(rootView, id);
      if (signSuccessGap == null) {
        break missingId;
      }

      id = R.id.signSuccessIv;
      android.widget.ImageView signSuccessIv = ViewBindings.findChildViewById(rootView, id);
      if (signSuccessIv == null) {
        break missingId;
      }

      id = R.id.signTv;
      android.widget.TextView signTv = ViewBindings.findChildViewById(rootView, id);
      if (signTv == null) {
        break missingId;
      }

      id = R.id.targetAddressTv;
      android.widget.TextView targetAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (targetAddressTv == null) {
        break missingId;
      }

      id = R.id.targetLl;
      android.widget.LinearLayout targetLl = ViewBindings.findChildViewById(rootView, id);
      if (targetLl == null) {
        break missingId;
      }

      id = R.id.timeTv;
      android.widget.TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      android.widget.TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      // The cast runs only after all fifteen lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new SignManageHeaderBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, dateTv,
          locationIv, lookOverTv, projectionNameTv, rightArrowIv, signBtnGap, signBtnIv,
          signProjectionTv, signSuccessGap, signSuccessIv, signTv, targetAddressTv, targetLl, timeTv,
          tipTextView);
    }
    // The integer id is converted to its package:id/entry name so the NullPointerException text
    // shows which child the layout lacks, for example ending in id/signBtnIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

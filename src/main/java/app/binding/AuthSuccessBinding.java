/*
 * Gives typed access to the views of the fragment_auth_success layout, with the same nine fields
 * as the failure screen's binding but inflated from a different layout resource. Inflation goes
 * through inflate, which always ends in bind; bind finds each required child by id and fails fast
 * on the first one that is missing. After construction every field is final and non-null, and
 * getRoot exposes the ConstraintLayout root to the host.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvivex.welfare.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * {@link c_2} class for view {@code fragment_auth_success.xml}.
 */
public final class AuthSuccessBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; it is taken from the view passed to bind, not looked up by
   * id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomGapView;

  @NonNull
  public final TextView jumpTextView;

  @NonNull
  public final LinearLayout midGapView;

  @NonNull
  public final TextView nextTextView;

  @NonNull
  public final TextView reasonTextView;

  @NonNull
  public final TextView tipTextView;

  @NonNull
  public final View topGapView;

  @NonNull
  public final ImageView topLogoImageView;

  /**
   * Performs assignment only; the views are not validated here, so this binding is only as
   * consistent as the arguments it is given.
   */
  public AuthSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomGapView,
      @NonNull TextView jumpTextView, @NonNull LinearLayout midGapView,
      @NonNull TextView nextTextView, @NonNull TextView reasonTextView,
      @NonNull TextView tipTextView, @NonNull View topGapView, @NonNull ImageView topLogoImageView) {
    this.rootView = rootView;
    this.bottomGapView = bottomGapView;
    this.jumpTextView = jumpTextView;
    this.midGapView = midGapView;
    this.nextTextView = nextTextView;
    this.reasonTextView = reasonTextView;
    this.tipTextView = tipTextView;
    this.topGapView = topGapView;
    this.topLogoImageView = topLogoImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root, for example when the caller attaches it itself or uses it as a
    // fragment view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from it
    // without adding the view; the addView below attaches the root only on request, and that call
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthSuccessBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved so the code after the block can name the missing one.
    int id;
    missingId: {
      // Every break leaves the labelled block early and skips construction, so a partly resolved
      // binding is never returned.
      id = R.id.bottomGapView;
      View bottomGapView = ViewBindings.findChildViewById(rootView, id);
      if (bottomGapView == null) {
        break missingId;
      }

      id = R.id.jumpTextView;
      TextView jumpTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jumpTextView == null) {
        break missingId;
      }

      id = R.id.midGapView;
      LinearLayout midGapView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (midGapView == null) {
        break missingId;
      }

      id = R.id.nextTextView;
      TextView nextTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextTextView == null) {
        break missingId;
      }

      id = R.id.reasonTextView;
      TextView reasonTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reasonTextView == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      TextView tipTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      id = R.id.topGapView;
      View topGapView = ViewBindings.findChildViewById(rootView, id);
      if (topGapView == null) {
        break missingId;
      }

      id = R.id.topLogoImageView;
      ImageView topLogoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topLogoImageView == null) {
        break missingId;
      }

      // All eight views were found; the root must really be a ConstraintLayout, otherwise the cast
      // throws ClassCastException.
      return new AuthSuccessBinding((ConstraintLayout) rootView, bottomGapView, jumpTextView,
          midGapView, nextTextView, reasonTextView, tipTextView, topGapView, topLogoImageView);
    }
    // Example: if only topGapView is absent, id still equals R.id.topGapView here, and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

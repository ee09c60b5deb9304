/*
 * Holds typed references to the views of the fragment_auth_fail layout so callers can use them
 * without repeated lookups. Both inflate overloads end in bind, and a caller that already has an
 * inflated root can call bind directly. bind looks up every required child by resource id and
 * builds the binding only when all of them are found. The first id that is absent stops it with an
 * exception that names that id. getRoot returns the top-level ConstraintLayout, which serves as
 * the content view.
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
 * {@link c_2} class for view {@code fragment_auth_fail.xml}.
 */
public final class AuthFailBinding implements ViewBinding {
  /**
   * The inflated layout root, which getRoot returns, so it must be the same view that bind
   * received.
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
   * Stores the views exactly as given, with no lookup or null check, so a direct caller must pass
   * views from one inflated layout.
   */
  public AuthFailBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomGapView,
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
  public static AuthFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params, and attaching is left to
    // the explicit addView below; if attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_auth_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthFailBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after any break it still holds the last id
    // looked up, which is the one that was missing.
    int id;
    missingId: {
      // Lookups run in a fixed order: if both bottomGapView and jumpTextView are absent, only
      // bottomGapView is reported.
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

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new AuthFailBinding((ConstraintLayout) rootView, bottomGapView, jumpTextView,
          midGapView, nextTextView, reasonTextView, tipTextView, topGapView, topLogoImageView);
    }
    // Example: a missing reasonTextView leaves id at R.id.reasonTextView, and getResourceName
    // turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

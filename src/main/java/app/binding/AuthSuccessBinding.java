package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvivex.welfare.R;
import f.m0_2;
import f.o0_2;
import w3.c_2;
import w3.d_2;

/**
 * {@link c_2} class for view {@code fragment_auth_success.xml}.
 */
public final class AuthSuccessBinding implements c_2 {
  @m0_2
  public final ConstraintLayout rootView;

  @m0_2
  public final View bottomGapView;

  @m0_2
  public final TextView jumpTextView;

  @m0_2
  public final LinearLayout midGapView;

  @m0_2
  public final TextView nextTextView;

  @m0_2
  public final TextView reasonTextView;

  @m0_2
  public final TextView tipTextView;

  @m0_2
  public final View topGapView;

  @m0_2
  public final ImageView topLogoImageView;

  /**
   * The parameter order must match the call in bind. Three TextViews and two plain Views share
   * types, so a swap compiles silently.
   */
  public AuthSuccessBinding(@m0_2 ConstraintLayout rootView, @m0_2 View bottomGapView,
      @m0_2 TextView jumpTextView, @m0_2 LinearLayout midGapView,
      @m0_2 TextView nextTextView, @m0_2 TextView reasonTextView,
      @m0_2 TextView tipTextView, @m0_2 View topGapView, @m0_2 ImageView topLogoImageView) {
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
  @m0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static AuthSuccessBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static AuthSuccessBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView. Here parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.fragment_auth_success, parent, false);
    if (attachToParent) {
      // If parent is null while attachToParent is true, addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static AuthSuccessBinding bind(@m0_2 View rootView) {
    int id;
    // Each id is assigned before its null check. A break therefore reports the first view missing
    // in this order, even if later ones are missing too.
    missingId: {
      id = R.id.bottomGapView;
      View bottomGapView = d_2.a(rootView, id);
      if (bottomGapView == null) {
        break missingId;
      }

      id = R.id.jumpTextView;
      TextView jumpTextView = (TextView) d_2.a(rootView, id);
      if (jumpTextView == null) {
        break missingId;
      }

      id = R.id.midGapView;
      LinearLayout midGapView = (LinearLayout) d_2.a(rootView, id);
      if (midGapView == null) {
        break missingId;
      }

      id = R.id.nextTextView;
      TextView nextTextView = (TextView) d_2.a(rootView, id);
      if (nextTextView == null) {
        break missingId;
      }

      id = R.id.reasonTextView;
      TextView reasonTextView = (TextView) d_2.a(rootView, id);
      if (reasonTextView == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      TextView tipTextView = (TextView) d_2.a(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      id = R.id.topGapView;
      View topGapView = d_2.a(rootView, id);
      if (topGapView == null) {
        break missingId;
      }

      id = R.id.topLogoImageView;
      ImageView topLogoImageView = (ImageView) d_2.a(rootView, id);
      if (topLogoImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new AuthSuccessBinding((ConstraintLayout) rootView, bottomGapView, jumpTextView,
          midGapView, nextTextView, reasonTextView, tipTextView, topGapView, topLogoImageView);
    }
    // Yields a name such as one ending in id/topGapView. This throws if id matches no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

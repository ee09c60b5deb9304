package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvivex.welfare.R;
import f.m0_2;
import f.o0_2;
import w3.c_2;
import w3.d_2;

/**
 * Holds the views of the fragment_splash layout.
 */
public final class FragmentSplashBinding implements c_2 {
  @m0_2
  public final ConstraintLayout rootView;

  @m0_2
  public final ImageView bottomLogo;

  @m0_2
  public final ConstraintLayout contentLayout;

  @m0_2
  public final View midGap;

  @m0_2
  public final View topGap;

  @m0_2
  public final ImageView topLogo;

  public FragmentSplashBinding(@m0_2 ConstraintLayout rootView, @m0_2 ImageView bottomLogo,
      @m0_2 ConstraintLayout contentLayout, @m0_2 View midGap, @m0_2 View topGap,
      @m0_2 ImageView topLogo) {
    this.rootView = rootView;
    this.bottomLogo = bottomLogo;
    this.contentLayout = contentLayout;
    this.midGap = midGap;
    this.topGap = topGap;
    this.topLogo = topLogo;
  }

  @Override
  @m0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static FragmentSplashBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static FragmentSplashBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @m0_2
  public static FragmentSplashBinding bind(@m0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.bottomLogo;
      ImageView bottomLogo = (ImageView) d_2.a(rootView, id);
      if (bottomLogo == null) {
        break missingId;
      }

      // contentLayout is the root itself, so it needs no null check. The cast runs only after
      // bottomLogo was found, so a missing bottomLogo is reported before any root-type failure.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.midGap;
      View midGap = d_2.a(rootView, id);
      if (midGap == null) {
        break missingId;
      }

      id = R.id.topGap;
      View topGap = d_2.a(rootView, id);
      if (topGap == null) {
        break missingId;
      }

      id = R.id.topLogo;
      ImageView topLogo = (ImageView) d_2.a(rootView, id);
      if (topLogo == null) {
        break missingId;
      }

      // The root is passed twice, so rootView and contentLayout are always the same
      // ConstraintLayout.
      return new FragmentSplashBinding(contentLayout, bottomLogo, contentLayout,
          midGap, topGap, topLogo);
    }
    // Only the first missing id, in the order above, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

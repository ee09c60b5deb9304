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
 * {@link c_2} class for view {@code welfare_header.xml}.
 */
public final class WelfareHeaderBinding implements c_2 {
  @m0_2
  public final ConstraintLayout rootView;

  @m0_2
  public final ImageView topLogoImageView;

  /**
   * Takes the root and its only child view, and has no checks of its own. bind is the path that
   * verifies the logo is present.
   */
  public WelfareHeaderBinding(@m0_2 ConstraintLayout rootView,
      @m0_2 ImageView topLogoImageView) {
    this.rootView = rootView;
    this.topLogoImageView = topLogoImageView;
  }

  @Override
  @m0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static WelfareHeaderBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static WelfareHeaderBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so that attaching is decided only by attachToParent below.
    View root = inflater.inflate(R.layout.welfare_header, parent, false);
    if (attachToParent) {
      // parent must not be null on this path, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static WelfareHeaderBinding bind(@m0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.topLogoImageView;
      ImageView topLogoImageView = (ImageView) d_2.a(rootView, id);
      if (topLogoImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new WelfareHeaderBinding((ConstraintLayout) rootView, topLogoImageView);
    }
    // id still holds R.id.topLogoImageView, the only lookup, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

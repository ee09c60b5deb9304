package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvivex.welfare.R;

import f.m0_2;
import f.o0_2;
import w3.c_2;
import w3.d_2;

/**
 * Holds the views of R.layout.sponsor_plan_header. bind creates an instance only when all three
 * lookups find a view.
 */
public final class SponsorPlanHeaderBinding implements c_2 {
  @m0_2
  public final ConstraintLayout rootView;

  @m0_2
  public final ImageView bgImageView;

  @m0_2
  public final TextView helpTypeTv;

  @m0_2
  public final TextView totalAmountTv;

  public SponsorPlanHeaderBinding(@m0_2 ConstraintLayout rootView,
      @m0_2 ImageView bgImageView, @m0_2 TextView helpTypeTv,
      @m0_2 TextView totalAmountTv) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.helpTypeTv = helpTypeTv;
    this.totalAmountTv = totalAmountTv;
  }

  @Override
  @m0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static SponsorPlanHeaderBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static SponsorPlanHeaderBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. parent only supplies LayoutParams, and
    // attaching happens below when asked.
    View root = inflater.inflate(R.layout.sponsor_plan_header, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static SponsorPlanHeaderBinding bind(@m0_2 View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run bgImageView, helpTypeTv, then totalAmountTv. The first null jumps to the throw
    // with its id still in id.
    missingId: {
      id = R.id.bgImageView;
      ImageView bgImageView = (ImageView) d_2.a(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.helpTypeTv;
      TextView helpTypeTv = (TextView) d_2.a(rootView, id);
      if (helpTypeTv == null) {
        break missingId;
      }

      id = R.id.totalAmountTv;
      TextView totalAmountTv = (TextView) d_2.a(rootView, id);
      if (totalAmountTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SponsorPlanHeaderBinding((ConstraintLayout) rootView, bgImageView, helpTypeTv,
          totalAmountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

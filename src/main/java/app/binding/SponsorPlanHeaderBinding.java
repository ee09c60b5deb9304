/*
 * Binds the sponsor_plan_header layout: a ConstraintLayout root holding one ImageView and two
 * TextViews. Both inflate overloads create the layout and delegate to bind. bind looks up the
 * three children in order and throws at the first one it cannot find, naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvivex.welfare.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SponsorPlanHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final TextView helpTypeTv;

  @NonNull
  public final TextView totalAmountTv;

  /**
   * Stores the views as given, without checks; bind is the route that verifies each one is
   * present.
   */
  public SponsorPlanHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImageView, @NonNull TextView helpTypeTv,
      @NonNull TextView totalAmountTv) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.helpTypeTv = helpTypeTv;
    this.totalAmountTv = totalAmountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SponsorPlanHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SponsorPlanHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given, so the inflated root, not the parent, reaches
    // bind. Attaching follows only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.sponsor_plan_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SponsorPlanHeaderBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // For example, if helpTypeTv is absent, bgImageView is found, the break leaves id at
      // R.id.helpTypeTv, and totalAmountTv is never looked up.
      id = R.id.bgImageView;
      ImageView bgImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.helpTypeTv;
      TextView helpTypeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (helpTypeTv == null) {
        break missingId;
      }

      id = R.id.totalAmountTv;
      TextView totalAmountTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTv == null) {
        break missingId;
      }

      return new SponsorPlanHeaderBinding((ConstraintLayout) rootView, bgImageView, helpTypeTv,
          totalAmountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

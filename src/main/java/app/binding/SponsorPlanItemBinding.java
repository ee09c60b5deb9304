package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvivex.welfare.R;

import f.m0_2;
import f.o0_2;
import w3.c_2;
import w3.d_2;

/**
 * Holds the ten views of R.layout.sponsor_plan_item. bind creates it only when every lookup finds
 * a view.
 */
public final class SponsorPlanItemBinding implements c_2 {
  @m0_2
  public final ConstraintLayout rootView;

  @m0_2
  public final TextView amountTv;

  @m0_2
  public final View bottomDivider;

  @m0_2
  public final ConstraintLayout contentLl;

  @m0_2
  public final TextView dateNameTv;

  @m0_2
  public final TextView dateTv;

  @m0_2
  public final View lineView;

  @m0_2
  public final TextView periodTv;

  @m0_2
  public final TextView stateNameTv;

  @m0_2
  public final TextView stateTv;

  @m0_2
  public final View topDivider;

  public SponsorPlanItemBinding(@m0_2 ConstraintLayout rootView, @m0_2 TextView amountTv,
      @m0_2 View bottomDivider, @m0_2 ConstraintLayout contentLl,
      @m0_2 TextView dateNameTv, @m0_2 TextView dateTv, @m0_2 View lineView,
      @m0_2 TextView periodTv, @m0_2 TextView stateNameTv, @m0_2 TextView stateTv,
      @m0_2 View topDivider) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.bottomDivider = bottomDivider;
    this.contentLl = contentLl;
    this.dateNameTv = dateNameTv;
    this.dateTv = dateTv;
    this.lineView = lineView;
    this.periodTv = periodTv;
    this.stateNameTv = stateNameTv;
    this.stateTv = stateTv;
    this.topDivider = topDivider;
  }

  @Override
  @m0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static SponsorPlanItemBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static SponsorPlanItemBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.sponsor_plan_item, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static SponsorPlanItemBinding bind(@m0_2 View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Ten lookups run in field order. The first null breaks out with id still set, so only one
    // missing view is reported even if several are absent.
    missingId: {
      id = R.id.amountTv;
      TextView amountTv = (TextView) d_2.a(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      // Kept as a plain View with no cast, like lineView and topDivider, so any view class with
      // this id is accepted.
      View bottomDivider = d_2.a(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.contentLl;
      // The cast requires a ConstraintLayout. Another view class with this id throws
      // ClassCastException.
      ConstraintLayout contentLl = (ConstraintLayout) d_2.a(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.dateNameTv;
      TextView dateNameTv = (TextView) d_2.a(rootView, id);
      if (dateNameTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = (TextView) d_2.a(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = d_2.a(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.periodTv;
      TextView periodTv = (TextView) d_2.a(rootView, id);
      if (periodTv == null) {
        break missingId;
      }

      id = R.id.stateNameTv;
      TextView stateNameTv = (TextView) d_2.a(rootView, id);
      if (stateNameTv == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = (TextView) d_2.a(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = d_2.a(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SponsorPlanItemBinding((ConstraintLayout) rootView, amountTv, bottomDivider,
          contentLl, dateNameTv, dateTv, lineView, periodTv, stateNameTv, stateTv, topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

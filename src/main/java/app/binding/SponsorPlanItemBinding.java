/*
 * Binds the sponsor_plan_item layout: a ConstraintLayout root with ten children, namely six
 * TextViews, three plain Views and one inner ConstraintLayout. bind searches for them in the order
 * of the fields and fails on the first absent one, reporting its resource name. Otherwise it
 * builds a binding whose fields are all non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvivex.welfare.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SponsorPlanItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTv;

  /**
   * bottomDivider, lineView and topDivider are held as plain View, so bind looks them up without a
   * cast.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout contentLl;

  @NonNull
  public final TextView dateNameTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView periodTv;

  @NonNull
  public final TextView stateNameTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final View topDivider;

  /**
   * Takes the eleven views in field order. No null checks happen here, so only bind guarantees a
   * complete binding.
   */
  public SponsorPlanItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountTv,
      @NonNull View bottomDivider, @NonNull ConstraintLayout contentLl,
      @NonNull TextView dateNameTv, @NonNull TextView dateTv, @NonNull View lineView,
      @NonNull TextView periodTv, @NonNull TextView stateNameTv, @NonNull TextView stateTv,
      @NonNull View topDivider) {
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SponsorPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params and the root
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SponsorPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the item root is returned for bind; parent, when given, only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.sponsor_plan_item, parent, false);
    // When attachToParent is true, parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SponsorPlanItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Example: if lineView is the first child missing, five lookups succeed and id is left at
    // R.id.lineView. The searches for periodTv through topDivider then never run.
    missingId: {
      id = R.id.amountTv;
      TextView amountTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.contentLl;
      // The found view must be a ConstraintLayout; a view of another class with this id throws
      // ClassCastException instead of the missing-view message.
      ConstraintLayout contentLl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.dateNameTv;
      TextView dateNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateNameTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.periodTv;
      TextView periodTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (periodTv == null) {
        break missingId;
      }

      id = R.id.stateNameTv;
      TextView stateNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stateNameTv == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root must itself be a ConstraintLayout
      // for the cast to pass.
      return new SponsorPlanItemBinding((ConstraintLayout) rootView, amountTv, bottomDivider,
          contentLl, dateNameTv, dateTv, lineView, periodTv, stateNameTv, stateTv, topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

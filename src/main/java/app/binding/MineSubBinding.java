/*
 * Inflates or binds the mine_sub layout, a ConstraintLayout root with a logo ImageView and a title
 * TextView. The inflate overloads pass the root to bind. bind requires both children, checking
 * logoIv first. If one is missing it throws a NullPointerException naming its id; otherwise it
 * casts the root and builds the binding.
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

public final class MineSubBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView logoIv;

  @NonNull public final TextView titleTv;

  public MineSubBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.logoIv = logoIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params.
    View root = inflater.inflate(R.layout.mine_sub, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If logoIv and titleTv are both absent, the first break leaves id at logoIv, so only that
      // id appears in the message.
      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after both lookups, so a wrong root type throws
      // ClassCastException only when both children exist.
      return new MineSubBinding((ConstraintLayout) rootView, logoIv, titleTv);
    }
    // Converts the id that failed into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

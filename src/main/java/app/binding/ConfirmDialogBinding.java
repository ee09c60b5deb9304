/*
 * Holds typed references to a dialog_confirm layout: its LinearLayout root and six child views.
 * The inflate overloads inflate the layout and hand its root to bind. bind checks the six ids in a
 * fixed order and stops at the first one not found. It builds the binding only when every lookup
 * succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syvivex.welfare.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConfirmDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView leftIconIv;

  @NonNull
  public final TextView tipConfirmTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View lineView;

  /**
   * Same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView singleConfirmTv;

  public ConfirmDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftIconIv,
      @NonNull TextView tipConfirmTv, @NonNull TextView tipTv, @NonNull TextView titleTv,
      @NonNull View lineView, @NonNull LinearLayout rootLayout, @NonNull TextView singleConfirmTv) {
    this.rootView = rootView;
    this.leftIconIv = leftIconIv;
    this.tipConfirmTv = tipConfirmTv;
    this.tipTv = tipTv;
    this.titleTv = titleTv;
    this.lineView = lineView;
    this.rootLayout = rootLayout;
    this.singleConfirmTv = singleConfirmTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into layout params and the
    // root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_dialog_operate_choice_left_icon_iv;
      ImageView leftIconIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIconIv == null) {
        break missingId;
      }

      id = R.id.id_dialog_operate_choice_tip_confirm_tv;
      TextView tipConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (tipConfirmTv == null) {
        break missingId;
      }

      id = R.id.id_dialog_operate_choice_tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.id_dialog_operate_choice_title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it cannot be missing and it leaves id
      // unchanged. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.singleConfirmTv;
      TextView singleConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (singleConfirmTv == null) {
        break missingId;
      }

      return new ConfirmDialogBinding((LinearLayout) rootView, leftIconIv, tipConfirmTv, tipTv,
          titleTv, lineView, rootLayout, singleConfirmTv);
    }
    // getResourceName gives the full package:type/entry name of the id from the failed lookup. For
    // example, if the first four views are found but lineView is not, the message names the
    // lineView id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

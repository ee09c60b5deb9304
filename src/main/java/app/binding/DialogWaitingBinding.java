/*
 * Binds the dialog_waiting layout: a root LinearLayout, a logo image, a LoadCircleView and a
 * message text. bind looks up the three children in order and stops at the first one it cannot
 * find, reporting that id. The root itself is cast rather than looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvivex.welfare.R;
import com.syvivex.welfare.widget.waitDialog.LoadCircleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogWaitingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView dialogPayLogo;

  /**
   * The same object as rootView, since bind fills both fields from the one cast root.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LoadCircleView waitingCircleView;

  @NonNull
  public final TextView waitingMsgTv;

  public DialogWaitingBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogPayLogo,
      @NonNull LinearLayout layout, @NonNull LoadCircleView waitingCircleView,
      @NonNull TextView waitingMsgTv) {
    this.rootView = rootView;
    this.dialogPayLogo = dialogPayLogo;
    this.layout = layout;
    this.waitingCircleView = waitingCircleView;
    this.waitingMsgTv = waitingMsgTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params here; attach is false so the returned view is the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.dialog_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitingBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_pay_logo;
      ImageView dialogPayLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogPayLogo == null) {
        break missingId;
      }

      // Cast before the later lookups, so a root that is not a LinearLayout fails with
      // ClassCastException before the circle and message views are searched.
      LinearLayout layout = (LinearLayout) rootView;

      // The id resource names differ from the field names. A missing-view message therefore shows
      // the resource name, for example one ending in id_waiting_dialog_circle_v, not
      // waitingCircleView.
      id = R.id.id_waiting_dialog_circle_v;
      LoadCircleView waitingCircleView = (LoadCircleView) ViewBindings.findChildViewById(rootView, id);
      if (waitingCircleView == null) {
        break missingId;
      }

      id = R.id.id_waiting_dialog_msg_tv;
      TextView waitingMsgTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (waitingMsgTv == null) {
        break missingId;
      }

      return new DialogWaitingBinding((LinearLayout) rootView, dialogPayLogo, layout,
          waitingCircleView, waitingMsgTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

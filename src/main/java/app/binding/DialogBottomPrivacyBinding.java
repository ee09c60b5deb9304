package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvivex.welfare.R;
import f.m0_2;
import f.o0_2;
import w3.c_2;
import w3.d_2;

/**
 * Holds the views of the dialog_bottom_privacy layout, whose root is a FrameLayout.
 */
public final class DialogBottomPrivacyBinding implements c_2 {
  @m0_2
  public final FrameLayout root;

  @m0_2
  public final TextView agreementTv;

  @m0_2
  public final LinearLayout authCheckLinearLayout;

  @m0_2
  public final LinearLayout bottomLinearLayout;

  @m0_2
  public final TextView cancelTextView;

  @m0_2
  public final CheckBox checkView;

  @m0_2
  public final TextView confirmTextView;

  @m0_2
  public final TextView tipTextView;

  public DialogBottomPrivacyBinding(@m0_2 FrameLayout root, @m0_2 TextView agreementTv,
      @m0_2 LinearLayout authCheckLinearLayout, @m0_2 LinearLayout bottomLinearLayout,
      @m0_2 TextView cancelTextView, @m0_2 CheckBox checkView,
      @m0_2 TextView confirmTextView, @m0_2 TextView tipTextView) {
    this.root = root;
    this.agreementTv = agreementTv;
    this.authCheckLinearLayout = authCheckLinearLayout;
    this.bottomLinearLayout = bottomLinearLayout;
    this.cancelTextView = cancelTextView;
    this.checkView = checkView;
    this.confirmTextView = confirmTextView;
    this.tipTextView = tipTextView;
  }

  @Override
  @m0_2
  public FrameLayout getRoot() {
    return root;
  }

  @m0_2
  public static DialogBottomPrivacyBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static DialogBottomPrivacyBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. If attachToParent is true it must be non-null, or
    // addView throws.
    View view = inflater.inflate(R.layout.dialog_bottom_privacy, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @m0_2
  public static DialogBottomPrivacyBinding bind(@m0_2 View view) {
    int id;
    // Views are checked in a fixed order. id is updated before each lookup so the error below
    // names the first one that came back null.
    missingId: {
      id = R.id.agreementTv;
      TextView agreementTv = (TextView) d_2.a(view, id);
      if (agreementTv == null) {
        break missingId;
      }

      id = R.id.authCheckLinearLayout;
      LinearLayout authCheckLinearLayout = (LinearLayout) d_2.a(view, id);
      if (authCheckLinearLayout == null) {
        break missingId;
      }

      id = R.id.bottomLinearLayout;
      LinearLayout bottomLinearLayout = (LinearLayout) d_2.a(view, id);
      if (bottomLinearLayout == null) {
        break missingId;
      }

      id = R.id.cancelTextView;
      TextView cancelTextView = (TextView) d_2.a(view, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.checkView;
      // The cast requires this id to be a CheckBox in the layout. A view of another type throws
      // ClassCastException rather than the missing-view error.
      CheckBox checkView = (CheckBox) d_2.a(view, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.confirmTextView;
      TextView confirmTextView = (TextView) d_2.a(view, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      TextView tipTextView = (TextView) d_2.a(view, id);
      if (tipTextView == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a FrameLayout fails here with
      // ClassCastException.
      return new DialogBottomPrivacyBinding((FrameLayout) view, agreementTv,
          authCheckLinearLayout, bottomLinearLayout, cancelTextView, checkView, confirmTextView,
          tipTextView);
    }
    // Gives a name of the form package:id/agreementTv for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

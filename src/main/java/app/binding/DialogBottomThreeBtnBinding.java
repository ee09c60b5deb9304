package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syvivex.welfare.R;
import f.m0_2;
import f.o0_2;
import w3.c_2;
import w3.d_2;

/**
 * Holds the views of the dialog_bottom_three_btn layout, whose root is a FrameLayout.
 */
public final class DialogBottomThreeBtnBinding implements c_2 {
  @m0_2
  public final FrameLayout root;

  @m0_2
  public final TextView btnOneTextView;

  @m0_2
  public final TextView btnTwoTextView;

  @m0_2
  public final TextView cancelTextView;

  @m0_2
  public final View tipLine;

  @m0_2
  public final TextView tipTextView;

  public DialogBottomThreeBtnBinding(@m0_2 FrameLayout root, @m0_2 TextView btnOneTextView,
      @m0_2 TextView btnTwoTextView, @m0_2 TextView cancelTextView, @m0_2 View tipLine,
      @m0_2 TextView tipTextView) {
    this.root = root;
    this.btnOneTextView = btnOneTextView;
    this.btnTwoTextView = btnTwoTextView;
    this.cancelTextView = cancelTextView;
    this.tipLine = tipLine;
    this.tipTextView = tipTextView;
  }

  @Override
  @m0_2
  public FrameLayout getRoot() {
    return root;
  }

  @m0_2
  public static DialogBottomThreeBtnBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static DialogBottomThreeBtnBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. If attachToParent is true it must be non-null.
    View view = inflater.inflate(R.layout.dialog_bottom_three_btn, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @m0_2
  public static DialogBottomThreeBtnBinding bind(@m0_2 View view) {
    int id;
    // id is set before each lookup. The first null result breaks out with id naming that view, and
    // the remaining views are not checked.
    missingId: {
      id = R.id.btnOneTextView;
      TextView btnOneTextView = (TextView) d_2.a(view, id);
      if (btnOneTextView == null) {
        break missingId;
      }

      id = R.id.btnTwoTextView;
      TextView btnTwoTextView = (TextView) d_2.a(view, id);
      if (btnTwoTextView == null) {
        break missingId;
      }

      id = R.id.cancelTextView;
      TextView cancelTextView = (TextView) d_2.a(view, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.tipLine;
      // tipLine is kept as a plain View, so any view type with this id is accepted.
      View tipLine = d_2.a(view, id);
      if (tipLine == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      TextView tipTextView = (TextView) d_2.a(view, id);
      if (tipTextView == null) {
        break missingId;
      }

      // The root is cast without a lookup. A non-FrameLayout root throws ClassCastException here,
      // not the missing-view error.
      return new DialogBottomThreeBtnBinding((FrameLayout) view, btnOneTextView, btnTwoTextView,
          cancelTextView, tipLine, tipTextView);
    }
    // Gives a name of the form package:id/tipLine for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvivex.welfare.R;
import f.m0_2;
import f.o0_2;
import w3.c_2;
import w3.d_2;

/**
 * {@link c_2} class for view {@code fragment_close_account.xml}.
 */
public final class CloseAccountBinding implements c_2 {
  @m0_2
  public final ConstraintLayout rootView;

  @m0_2
  public final TextView agreementTextView;

  @m0_2
  public final LinearLayout authCheckLayout;

  @m0_2
  public final CheckBox checkBox;

  @m0_2
  public final TextView nextTextView;

  @m0_2
  public final TextView noticeTextView;

  @m0_2
  public final ScrollView topScrollView;

  /**
   * Three arguments are TextViews, so swapping them here or in the call in bind compiles but binds
   * the wrong views.
   */
  public CloseAccountBinding(@m0_2 ConstraintLayout rootView,
      @m0_2 TextView agreementTextView, @m0_2 LinearLayout authCheckLayout,
      @m0_2 CheckBox checkBox, @m0_2 TextView nextTextView,
      @m0_2 TextView noticeTextView, @m0_2 ScrollView topScrollView) {
    this.rootView = rootView;
    this.agreementTextView = agreementTextView;
    this.authCheckLayout = authCheckLayout;
    this.checkBox = checkBox;
    this.nextTextView = nextTextView;
    this.noticeTextView = noticeTextView;
    this.topScrollView = topScrollView;
  }

  @Override
  @m0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static CloseAccountBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static CloseAccountBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated detached. parent, if given, only supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_close_account, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static CloseAccountBinding bind(@m0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.agreementTv;
      TextView agreementTextView = (TextView) d_2.a(rootView, id);
      if (agreementTextView == null) {
        break missingId;
      }

      // Several ids (agreementTv, authCheckLinearLayout, checkView, noticeTv, topSv) differ from
      // the field names. Error messages use the id names.
      id = R.id.authCheckLinearLayout;
      LinearLayout authCheckLayout = (LinearLayout) d_2.a(rootView, id);
      if (authCheckLayout == null) {
        break missingId;
      }

      id = R.id.checkView;
      // The view with this id must be a CheckBox or a subclass of it, or the cast throws
      // ClassCastException.
      CheckBox checkBox = (CheckBox) d_2.a(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.nextTextView;
      TextView nextTextView = (TextView) d_2.a(rootView, id);
      if (nextTextView == null) {
        break missingId;
      }

      id = R.id.noticeTv;
      TextView noticeTextView = (TextView) d_2.a(rootView, id);
      if (noticeTextView == null) {
        break missingId;
      }

      id = R.id.topSv;
      ScrollView topScrollView = (ScrollView) d_2.a(rootView, id);
      if (topScrollView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new CloseAccountBinding((ConstraintLayout) rootView, agreementTextView,
          authCheckLayout, checkBox, nextTextView, noticeTextView, topScrollView);
    }
    // id still holds the id whose lookup came back null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

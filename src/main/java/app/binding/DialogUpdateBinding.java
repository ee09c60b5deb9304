package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvivex.welfare.R;

import f.m0_2;
import f.o0_2;
import w3.c_2;
import w3.d_2;

/**
 * Holds the views of R.layout.dialog_update. bind returns an instance only when all seven lookups
 * find a view.
 */
public final class DialogUpdateBinding implements c_2 {
  @m0_2
  public final ConstraintLayout rootView;

  @m0_2
  public final TextView cancelTextView;

  @m0_2
  public final LinearLayout contentRootLinearLayout;

  @m0_2
  public final TextView contentTextView;

  @m0_2
  public final ImageView logoImageView;

  @m0_2
  public final TextView nextTextView;

  @m0_2
  public final ProgressBar versionProgressBar;

  @m0_2
  public final TextView versionTextView;

  public DialogUpdateBinding(@m0_2 ConstraintLayout rootView,
      @m0_2 TextView cancelTextView, @m0_2 LinearLayout contentRootLinearLayout,
      @m0_2 TextView contentTextView, @m0_2 ImageView logoImageView,
      @m0_2 TextView nextTextView, @m0_2 ProgressBar versionProgressBar,
      @m0_2 TextView versionTextView) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.contentRootLinearLayout = contentRootLinearLayout;
    this.contentTextView = contentTextView;
    this.logoImageView = logoImageView;
    this.nextTextView = nextTextView;
    this.versionProgressBar = versionProgressBar;
    this.versionTextView = versionTextView;
  }

  @Override
  @m0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static DialogUpdateBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static DialogUpdateBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent. parent only shapes LayoutParams.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static DialogUpdateBinding bind(@m0_2 View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Checks run in field order and stop at the first missing view. Its id is the one the error
    // names.
    missingId: {
      id = R.id.cancelTextView;
      TextView cancelTextView = (TextView) d_2.a(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.contentRootLinearLayout;
      LinearLayout contentRootLinearLayout = (LinearLayout) d_2.a(rootView, id);
      if (contentRootLinearLayout == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = (TextView) d_2.a(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = (ImageView) d_2.a(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.nextTextView;
      TextView nextTextView = (TextView) d_2.a(rootView, id);
      if (nextTextView == null) {
        break missingId;
      }

      id = R.id.versionProgressBar;
      // The cast expects a ProgressBar. A view of another class with this id throws
      // ClassCastException instead of the missing-view error.
      ProgressBar versionProgressBar = (ProgressBar) d_2.a(rootView, id);
      if (versionProgressBar == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = (TextView) d_2.a(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogUpdateBinding((ConstraintLayout) rootView, cancelTextView,
          contentRootLinearLayout, contentTextView, logoImageView, nextTextView, versionProgressBar,
          versionTextView);
    }
    // Converts the numeric id to its "package:id/name" form, for example ending in
    // "id/cancelTextView", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

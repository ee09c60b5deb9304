package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvivex.welfare.R;
import f.m0_2;
import f.o0_2;
import w3.c_2;
import w3.d_2;

/**
 * Holds the views of the option_item layout, whose root is a LinearLayout.
 */
public final class OptionItemBinding implements c_2 {
  @m0_2
  public final LinearLayout root;

  @m0_2
  public final ImageView arrowImageView;

  @m0_2
  public final TextView badgeTextView;

  @m0_2
  public final LinearLayout contactLinearLayout;

  @m0_2
  public final TextView descTextView;

  @m0_2
  public final View dividerLine;

  @m0_2
  public final ImageView leftImageView;

  @m0_2
  public final ImageView rightImageView;

  @m0_2
  public final LinearLayout contentLayout;

  @m0_2
  public final TextView titleTextView;

  public OptionItemBinding(@m0_2 LinearLayout root, @m0_2 ImageView arrowImageView,
      @m0_2 TextView badgeTextView, @m0_2 LinearLayout contactLinearLayout,
      @m0_2 TextView descTextView, @m0_2 View dividerLine, @m0_2 ImageView leftImageView,
      @m0_2 ImageView rightImageView, @m0_2 LinearLayout contentLayout,
      @m0_2 TextView titleTextView) {
    this.root = root;
    this.arrowImageView = arrowImageView;
    this.badgeTextView = badgeTextView;
    this.contactLinearLayout = contactLinearLayout;
    this.descTextView = descTextView;
    this.dividerLine = dividerLine;
    this.leftImageView = leftImageView;
    this.rightImageView = rightImageView;
    this.contentLayout = contentLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @m0_2
  public LinearLayout getRoot() {
    return root;
  }

  @m0_2
  public static OptionItemBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static OptionItemBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by hand, so the inflated root, not
    // the parent, goes to bind.
    View view = inflater.inflate(R.layout.option_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @m0_2
  public static OptionItemBinding bind(@m0_2 View view) {
    int id;
    // Each lookup sets id first. On a null result the break carries that id to the error below,
    // and the remaining views are skipped.
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = (ImageView) d_2.a(view, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.badgeTextView;
      TextView badgeTextView = (TextView) d_2.a(view, id);
      if (badgeTextView == null) {
        break missingId;
      }

      id = R.id.contactLinearLayout;
      LinearLayout contactLinearLayout = (LinearLayout) d_2.a(view, id);
      if (contactLinearLayout == null) {
        break missingId;
      }

      id = R.id.descTextView;
      TextView descTextView = (TextView) d_2.a(view, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = d_2.a(view, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.leftImageView;
      ImageView leftImageView = (ImageView) d_2.a(view, id);
      if (leftImageView == null) {
        break missingId;
      }

      id = R.id.rightImageView;
      ImageView rightImageView = (ImageView) d_2.a(view, id);
      if (rightImageView == null) {
        break missingId;
      }

      // contentLayout is the root view itself, not a child lookup. It cannot be missing and always
      // refers to the same object as root.
      LinearLayout contentLayout = (LinearLayout) view;

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) d_2.a(view, id);
      if (titleTextView == null) {
        break missingId;
      }

      // root and contentLayout receive the same LinearLayout here.
      return new OptionItemBinding((LinearLayout) view, arrowImageView, badgeTextView,
          contactLinearLayout, descTextView, dividerLine, leftImageView, rightImageView,
          contentLayout, titleTextView);
    }
    // The message names only the first view found missing, in the order checked above.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syvivex.welfare.R;
import f.m0_2;
import f.o0_2;
import w3.c_2;
import w3.d_2;

/**
 * {@link c_2} class for view {@code welfare_item.xml}.
 */
public final class WelfareItemBinding implements c_2 {
  @m0_2
  public final ConstraintLayout rootView;

  @m0_2
  public final RecyclerView contentRecyclerView;

  @m0_2
  public final TextView descTextView;

  @m0_2
  public final View logoTitleGapOne;

  @m0_2
  public final View logoTitleGapTwo;

  @m0_2
  public final View titleDescGapOne;

  @m0_2
  public final TextView titleTextView;

  @m0_2
  public final ImageView topLogoImageView;

  /**
   * Three arguments are plain Views and two are TextViews. Their order here and in the call in
   * bind must match, since a swap still compiles.
   */
  public WelfareItemBinding(@m0_2 ConstraintLayout rootView,
      @m0_2 RecyclerView contentRecyclerView, @m0_2 TextView descTextView,
      @m0_2 View logoTitleGapOne, @m0_2 View logoTitleGapTwo, @m0_2 View titleDescGapOne,
      @m0_2 TextView titleTextView, @m0_2 ImageView topLogoImageView) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
    this.descTextView = descTextView;
    this.logoTitleGapOne = logoTitleGapOne;
    this.logoTitleGapTwo = logoTitleGapTwo;
    this.titleDescGapOne = titleDescGapOne;
    this.titleTextView = titleTextView;
    this.topLogoImageView = topLogoImageView;
  }

  @Override
  @m0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static WelfareItemBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static WelfareItemBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. A non-null parent only lends layout parameters to the root.
    View root = inflater.inflate(R.layout.welfare_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static WelfareItemBinding bind(@m0_2 View rootView) {
    int id;
    missingId: {
      // Ids are short forms (contentRv, descTv, titleTv, topLogoIv) unlike the field names. An
      // error message shows the id, not the field.
      id = R.id.contentRv;
      RecyclerView contentRecyclerView = (RecyclerView) d_2.a(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTextView = (TextView) d_2.a(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      // The three gap lookups are not cast, so any view type with these ids is accepted. They fail
      // only when absent.
      id = R.id.logoTitleGapOne;
      View logoTitleGapOne = d_2.a(rootView, id);
      if (logoTitleGapOne == null) {
        break missingId;
      }

      id = R.id.logoTitleGapTwo;
      View logoTitleGapTwo = d_2.a(rootView, id);
      if (logoTitleGapTwo == null) {
        break missingId;
      }

      id = R.id.titleDescGapOne;
      View titleDescGapOne = d_2.a(rootView, id);
      if (titleDescGapOne == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTextView = (TextView) d_2.a(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topLogoIv;
      ImageView topLogoImageView = (ImageView) d_2.a(rootView, id);
      if (topLogoImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new WelfareItemBinding((ConstraintLayout) rootView, contentRecyclerView, descTextView,
          logoTitleGapOne, logoTitleGapTwo, titleDescGapOne, titleTextView, topLogoImageView);
    }
    // id holds the first id found missing, in the order of the lookups above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

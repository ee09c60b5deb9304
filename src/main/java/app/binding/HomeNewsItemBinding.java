package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvivex.welfare.R;

import f.m0_2;
import f.o0_2;
import w3.c_2;
import w3.d_2;

/**
 * Holds the views of R.layout.home_news_item. bind looks up all four and builds an instance only
 * if none is null.
 */
public final class HomeNewsItemBinding implements c_2 {
  @m0_2
  public final ConstraintLayout rootView;

  @m0_2
  public final View dividerView;

  @m0_2
  public final ImageView iconImageView;

  @m0_2
  public final TextView subTextView;

  @m0_2
  public final TextView titleTextView;

  public HomeNewsItemBinding(@m0_2 ConstraintLayout rootView, @m0_2 View dividerView,
      @m0_2 ImageView iconImageView, @m0_2 TextView subTextView,
      @m0_2 TextView titleTextView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.iconImageView = iconImageView;
    this.subTextView = subTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @m0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static HomeNewsItemBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static HomeNewsItemBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.home_news_item, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static HomeNewsItemBinding bind(@m0_2 View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // The first lookup that returns null jumps to the throw, with that view's id still in id.
    missingId: {
      id = R.id.dividerView;
      // No cast here, so a view of any class with this id is accepted.
      View dividerView = d_2.a(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = (ImageView) d_2.a(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.subTextView;
      TextView subTextView = (TextView) d_2.a(rootView, id);
      if (subTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) d_2.a(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new HomeNewsItemBinding((ConstraintLayout) rootView, dividerView, iconImageView,
          subTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the welfare_item layout, a ConstraintLayout with a logo, title, description, a nested
 * RecyclerView and three plain spacer views, to typed fields. The inflate overloads create the
 * view tree and hand it to bind, which resolves each of seven children by id in a fixed order. A
 * missing child stops it with an exception naming that id. Several fields are read from shorter
 * layout ids, such as contentRv and titleTv, so failure messages use those ids, not the field
 * names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syvivex.welfare.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * {@link c_2} class for view {@code welfare_item.xml}.
 */
public final class WelfareItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Read from layout id contentRv; it is a nested list inside this item.
   */
  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final TextView descTextView;

  /**
   * Plain View spacers, so the lookups for these gaps need no cast.
   */
  @NonNull
  public final View logoTitleGapOne;

  @NonNull
  public final View logoTitleGapTwo;

  @NonNull
  public final View titleDescGapOne;

  @NonNull
  public final TextView titleTextView;

  /**
   * Read from layout id topLogoIv, unlike the other bindings, which use topLogoImageView.
   */
  @NonNull
  public final ImageView topLogoImageView;

  /**
   * Stores the views as given, with no checks; the parameter order matches the order bind passes
   * them.
   */
  public WelfareItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentRecyclerView, @NonNull TextView descTextView,
      @NonNull View logoTitleGapOne, @NonNull View logoTitleGapTwo, @NonNull View titleDescGapOne,
      @NonNull TextView titleTextView, @NonNull ImageView topLogoImageView) {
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelfareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelfareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching the view; the addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.welfare_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelfareItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so after a break it identifies the missing view.
    int id;
    missingId: {
      // The RecyclerView cast throws ClassCastException if the view at contentRv has a different
      // type, before the null check runs.
      id = R.id.contentRv;
      RecyclerView contentRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.logoTitleGapOne;
      View logoTitleGapOne = ViewBindings.findChildViewById(rootView, id);
      if (logoTitleGapOne == null) {
        break missingId;
      }

      id = R.id.logoTitleGapTwo;
      View logoTitleGapTwo = ViewBindings.findChildViewById(rootView, id);
      if (logoTitleGapTwo == null) {
        break missingId;
      }

      id = R.id.titleDescGapOne;
      View titleDescGapOne = ViewBindings.findChildViewById(rootView, id);
      if (titleDescGapOne == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topLogoIv;
      ImageView topLogoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topLogoImageView == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root must be a ConstraintLayout, otherwise this cast
      // throws ClassCastException.
      return new WelfareItemBinding((ConstraintLayout) rootView, contentRecyclerView, descTextView,
          logoTitleGapOne, logoTitleGapTwo, titleDescGapOne, titleTextView, topLogoImageView);
    }
    // Example: a missing descTv leaves id at R.id.descTv, so the message ends with that id's
    // resource name, not descTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

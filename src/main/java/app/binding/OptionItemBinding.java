/*
 * Gives typed access to one option_item row: title, description and badge texts, left, right and
 * arrow images, a divider and a contact container, all inside a LinearLayout root. The inflate
 * overloads take an optional parent and end in bind, which resolves each child by id and throws on
 * the first one that is absent. contentLayout is the root itself, so root and contentLayout are
 * the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvivex.welfare.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OptionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView badgeTextView;

  @NonNull
  public final LinearLayout contactLinearLayout;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final ImageView rightImageView;

  /**
   * Assigned from the root in bind, never from an id lookup.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleTextView;

  public OptionItemBinding(@NonNull LinearLayout root, @NonNull ImageView arrowImageView,
      @NonNull TextView badgeTextView, @NonNull LinearLayout contactLinearLayout,
      @NonNull TextView descTextView, @NonNull View dividerLine, @NonNull ImageView leftImageView,
      @NonNull ImageView rightImageView, @NonNull LinearLayout contentLayout,
      @NonNull TextView titleTextView) {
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
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so the row's layout params come from it, but attach false keeps the
    // return value the row itself; the optional addView then attaches it and requires parent to be
    // non-null.
    View view = inflater.inflate(R.layout.option_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static OptionItemBinding bind(@NonNull View view) {
    int id;
    // Every lookup stores its id first, so a break carries the missing id out of the block; with
    // arrowImageView and titleTextView both absent, only arrowImageView is reported.
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = (ImageView) ViewBindings.findChildViewById(view, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.badgeTextView;
      TextView badgeTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (badgeTextView == null) {
        break missingId;
      }

      id = R.id.contactLinearLayout;
      LinearLayout contactLinearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (contactLinearLayout == null) {
        break missingId;
      }

      id = R.id.descTextView;
      TextView descTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      // dividerLine is accepted as any View, without a cast.
      View dividerLine = ViewBindings.findChildViewById(view, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.leftImageView;
      ImageView leftImageView = (ImageView) ViewBindings.findChildViewById(view, id);
      if (leftImageView == null) {
        break missingId;
      }

      id = R.id.rightImageView;
      ImageView rightImageView = (ImageView) ViewBindings.findChildViewById(view, id);
      if (rightImageView == null) {
        break missingId;
      }

      // This root cast sits between lookups; it adds no missing-view check but throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) view;

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast a second time for the root field, so root and contentLayout are
      // identical.
      return new OptionItemBinding((LinearLayout) view, arrowImageView, badgeTextView,
          contactLinearLayout, descTextView, dividerLine, leftImageView, rightImageView,
          contentLayout, titleTextView);
    }
    // Only reachable through a break; the resource name makes the failure readable.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

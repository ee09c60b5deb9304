/*
 * Maps the views of layout_title onto eleven final, typed fields: two ImageViews, five TextViews,
 * a LinearLayout, a plain View, and the ConstraintLayout root exposed twice. Callers inflate
 * through either overload or pass an existing view to bind. bind checks nine child ids in a fixed
 * order and either builds the instance or throws for the first id that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;

public final class LayoutTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView addImageView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final TextView leftTextView;

  @NonNull
  public final LinearLayout midTitleLinearLayout;

  @NonNull
  public final TextView rightConfirmTextView;

  @NonNull
  public final TextView rightTextView;

  @NonNull
  public final TextView subHeadTextView;

  @NonNull
  public final View titleLine;

  /**
   * Always the same ConstraintLayout as root, since bind fills both from rootView.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final TextView titleTextView;

  /**
   * Stores the references as given and checks none of them; bind is the path that guarantees each
   * one is non-null.
   */
  public LayoutTitleBinding(@NonNull ConstraintLayout root, @NonNull ImageView addImageView,
      @NonNull ImageView backImageView, @NonNull TextView leftTextView,
      @NonNull LinearLayout midTitleLinearLayout, @NonNull TextView rightConfirmTextView,
      @NonNull TextView rightTextView, @NonNull TextView subHeadTextView, @NonNull View titleLine,
      @NonNull ConstraintLayout contentRoot, @NonNull TextView titleTextView) {
    this.root = root;
    this.addImageView = addImageView;
    this.backImageView = backImageView;
    this.leftTextView = leftTextView;
    this.midTitleLinearLayout = midTitleLinearLayout;
    this.rightConfirmTextView = rightConfirmTextView;
    this.rightTextView = rightTextView;
    this.subHeadTextView = subHeadTextView;
    this.titleLine = titleLine;
    this.contentRoot = contentRoot;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does no attaching, which leaves the caller to add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The view is added with addView afterward,
    // so passing true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The lookups run in this order, so when several ids are absent the error names whichever
      // comes earliest in the sequence, starting with addImageView.
      id = R.id.addImageView;
      ImageView addImageView = ViewBindings.findChildViewById(rootView, id);
      if (addImageView == null) {
        break missingId;
      }

      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.leftTextView;
      TextView leftTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftTextView == null) {
        break missingId;
      }

      id = R.id.midTitleLinearLayout;
      LinearLayout midTitleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (midTitleLinearLayout == null) {
        break missingId;
      }

      id = R.id.rightConfirmTextView;
      TextView rightConfirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightConfirmTextView == null) {
        break missingId;
      }

      id = R.id.rightTextView;
      TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.subHeadTextView;
      TextView subHeadTextView = ViewBindings.findChildViewById(rootView, id);
      if (subHeadTextView == null) {
        break missingId;
      }

      id = R.id.titleLine;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      // Sits between lookups but cannot fail for a missing id. Only a root that is not a
      // ConstraintLayout stops here, with a ClassCastException.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded, so every field of the new instance is
      // non-null.
      return new LayoutTitleBinding((ConstraintLayout) rootView, addImageView, backImageView,
          leftTextView, midTitleLinearLayout, rightConfirmTextView, rightTextView, subHeadTextView,
          titleLine, contentRoot, titleTextView);
    }
    // id holds the last value assigned, which is the id whose lookup returned null.
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one item layout, R.layout.projection_item, whose ConstraintLayout root contains five text
 * views, an image view and two LinearLayouts. inflate creates the tree and passes the root to
 * bind. bind checks the eight ids in a fixed order and builds the binding only if all are found,
 * otherwise it throws a NullPointerException naming the first missing id.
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

public final class ProjectionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * One of two LinearLayout fields, with personRootLl; both are looked up by id like the text
   * views and must be LinearLayouts.
   */
  @NonNull
  public final LinearLayout amountRootLl;

  @NonNull
  public final TextView applyTextView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView helpAccountTextView;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final LinearLayout personRootLl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView totalAmountTextView;

  /**
   * Parameter order follows the alphabetical field order, which is also the order bind looks the
   * views up.
   */
  public ProjectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout amountRootLl, @NonNull TextView applyTextView,
      @NonNull TextView contentTv, @NonNull TextView helpAccountTextView,
      @NonNull ImageView logoIv, @NonNull LinearLayout personRootLl, @NonNull TextView titleTv,
      @NonNull TextView totalAmountTextView) {
    this.rootView = rootView;
    this.amountRootLl = amountRootLl;
    this.applyTextView = applyTextView;
    this.contentTv = contentTv;
    this.helpAccountTextView = helpAccountTextView;
    this.logoIv = logoIv;
    this.personRootLl = personRootLl;
    this.titleTv = titleTv;
    this.totalAmountTextView = totalAmountTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true the root is added here with addView; adding the same view to another
   * parent afterwards throws IllegalStateException, because a view can have only one parent.
   */
  @NonNull
  public static ProjectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.projection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectionItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Eight lookups in order: if amountRootLl and applyTextView exist but contentTv does not, the
    // block exits with id set to R.id.contentTv and the message reports contentTv.
    missingId: {
      id = R.id.amountRootLl;
      LinearLayout amountRootLl = ViewBindings.findChildViewById(rootView, id);
      if (amountRootLl == null) {
        break missingId;
      }

      id = R.id.applyTextView;
      TextView applyTextView = ViewBindings.findChildViewById(rootView, id);
      if (applyTextView == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.helpAccountTextView;
      TextView helpAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (helpAccountTextView == null) {
        break missingId;
      }

      id = R.id.logoIv;
      // logoIv must resolve to an ImageView; the generic lookup casts it on assignment.
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.personRootLl;
      LinearLayout personRootLl = ViewBindings.findChildViewById(rootView, id);
      if (personRootLl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.totalAmountTextView;
      TextView totalAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTextView == null) {
        break missingId;
      }

      // Each found view is passed straight through; the binding does not check them again.
      return new ProjectionItemBinding((ConstraintLayout) rootView, amountRootLl, applyTextView,
          contentTv, helpAccountTextView, logoIv, personRootLl, titleTv, totalAmountTextView);
    }
    // Reached only via break, so id names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

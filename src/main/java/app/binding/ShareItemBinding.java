/*
 * Binds a share entry layout, R.layout.share_item, with a ConstraintLayout root holding an image
 * view, a text view and two plain views. inflate produces the tree and bind resolves the four
 * children in order. If any is absent, bind throws a NullPointerException that names the first id
 * it cannot find. The binding keeps only the references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;

public final class ShareItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  /**
   * leftDivider and rightDivider are plain Views, so any widget type with these ids passes the
   * lookup.
   */
  @NonNull
  public final View leftDivider;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final View rightDivider;

  public ShareItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImageView,
      @NonNull View leftDivider, @NonNull TextView nameTextView, @NonNull View rightDivider) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.leftDivider = leftDivider;
    this.nameTextView = nameTextView;
    this.rightDivider = rightDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout attributes written on the root element
   * are not turned into layout parameters.
   */
  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // If iconImageView is missing, the block exits on the first check with id equal to
    // R.id.iconImageView, and no later lookups run.
    missingId: {
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.leftDivider;
      View leftDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.rightDivider;
      View rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout; it does not
      // raise the missing-id exception.
      return new ShareItemBinding((ConstraintLayout) rootView, iconImageView, leftDivider,
          nameTextView, rightDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

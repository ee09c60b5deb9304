/*
 * Binds the wn_helper_sub layout: a title and a content text under a root ConstraintLayout.
 * inflate loads the layout and calls bind. bind looks up contentTv and then titleTv, and builds
 * the binding only if both are found. Otherwise it throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;

/**
 * ViewBinding for wn_helper_sub
 */
public final class WnHelperSubBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found under id contentTv.
   */
  @NonNull
  public final TextView contentText;

  /**
   * Found under id titleTv.
   */
  @NonNull
  public final TextView titleText;

  public WnHelperSubBinding(@NonNull ConstraintLayout root, @NonNull TextView contentText,
      @NonNull TextView titleText) {
    this.root = root;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WnHelperSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the view is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WnHelperSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent used only for layout params. Attaching is done below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.wn_helper_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WnHelperSubBinding bind(@NonNull View rootView) {
    int id;
    // If contentTv is absent, the block is left at once and titleTv is never looked up. If both
    // are absent, contentTv is the id reported.
    missingId: {
      id = R.id.contentTv;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast here, so a root of another type throws ClassCastException.
      return new WnHelperSubBinding((ConstraintLayout) rootView, contentText, titleText);
    }
    // getResourceName gives the qualified name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

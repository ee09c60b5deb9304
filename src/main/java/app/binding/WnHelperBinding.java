/*
 * Binds the activity_wn_helper layout to typed fields: an apply text, a bottom LinearLayout, a
 * fragment container, a customer text, and the root ConstraintLayout held as both root and
 * rootLayout. inflate loads the layout and calls bind. bind looks up the four children in a fixed
 * order. A missing child stops the search with a NullPointerException that names its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;

/**
 * ViewBinding for activity_wn_helper
 */
public final class WnHelperBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found under id applyTextView.
   */
  @NonNull
  public final TextView applyText;

  /**
   * Found under id bottomRootView and held as a LinearLayout.
   */
  @NonNull
  public final LinearLayout bottomRoot;

  /**
   * Found under id containerView, the same id the about and manage bindings use for their
   * containers.
   */
  @NonNull
  public final FragmentContainerView container;

  /**
   * Found under id customerTv.
   */
  @NonNull
  public final TextView customerText;

  /**
   * Not a child lookup: bind passes the root view itself, so this is the same object as root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public WnHelperBinding(@NonNull ConstraintLayout root, @NonNull TextView applyText,
      @NonNull LinearLayout bottomRoot, @NonNull FragmentContainerView container,
      @NonNull TextView customerText, @NonNull ConstraintLayout rootLayout) {
    this.root = root;
    this.applyText = applyText;
    this.bottomRoot = bottomRoot;
    this.container = container;
    this.customerText = customerText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WnHelperBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WnHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives parent-matched layout params. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_wn_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WnHelperBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order applyTextView, bottomRootView, containerView, customerTv. The
    // first failure breaks out with id naming it, and the later lookups are skipped.
    missingId: {
      id = R.id.applyTextView;
      TextView applyText = ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.bottomRootView;
      LinearLayout bottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomRoot == null) {
        break missingId;
      }

      id = R.id.containerView;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.customerTv;
      TextView customerText = ViewBindings.findChildViewById(rootView, id);
      if (customerText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. The same cast is
      // repeated in the constructor call below.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new WnHelperBinding((ConstraintLayout) rootView, applyText, bottomRoot, container, customerText, rootLayout);
    }
    // The full resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

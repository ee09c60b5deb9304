/*
 * Holds typed references into the activity_about layout. inflate loads the layout and passes its
 * root to bind. bind looks up the fragment container and builds the binding, or throws if the
 * container is absent. The root ConstraintLayout is exposed twice, as root and as layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;

/**
 * ViewBinding for activity_about
 */
public final class AboutActivityBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * The child with id containerView. bind throws rather than build a binding with this left null.
   */
  @NonNull
  public final FragmentContainerView container;

  /**
   * The same object as root, because bind casts the single root view for both fields.
   */
  @NonNull
  public final ConstraintLayout layout;

  public AboutActivityBinding(@NonNull ConstraintLayout root, @NonNull FragmentContainerView container,
      @NonNull ConstraintLayout layout) {
    this.root = root;
    this.container = container;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with no parent and no attaching, so the inflated root gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means a non-null parent only supplies layout params, and the addView
    // below does the attaching. An attachToParent of true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id it was
    // searching for, so the code after the block knows which view was missing.
    missingId: {
      id = R.id.containerView;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new AboutActivityBinding((ConstraintLayout) rootView, container, layout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the mine_footer layout. Its only required child is a view with id topView, and the root
 * ConstraintLayout is returned by getRoot. inflate loads the layout and passes the root to bind,
 * which throws if topView is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;

/**
 * ViewBinding for mine_footer
 */
public final class MineFooterBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Held as a plain View, so any view type under id topView is accepted.
   */
  @NonNull
  public final View topView;

  public MineFooterBinding(@NonNull ConstraintLayout root, @NonNull View topView) {
    this.root = root;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MineFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the footer is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the attach decision stays with attachToParent. A true value needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.mine_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFooterBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id set to topView, and the code after the
    // block reports it.
    missingId: {
      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new MineFooterBinding((ConstraintLayout) rootView, topView);
    }
    // The qualified resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

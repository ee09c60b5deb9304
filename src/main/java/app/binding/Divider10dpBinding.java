/*
 * Wraps the divider_10dp layout, which has no child views looked up by id, so the binding holds
 * only its ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvivex.welfare.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class Divider10dpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public Divider10dpBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static Divider10dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Divider10dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even when attachToParent is false. The view is added to parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.divider_10dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Divider10dpBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only null guard. It throws before the
    // cast, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new Divider10dpBinding((ConstraintLayout) rootView);
  }
}

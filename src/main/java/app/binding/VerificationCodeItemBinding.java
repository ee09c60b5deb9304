/*
 * Binds the verifation_code_item layout: a RelativeLayout root holding one NumberEditText under
 * the id tv_code, which is exposed as tvCode.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.syvivex.welfare.R;
import com.syvivex.welfare.widget.authcode.NumberEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VerificationCodeItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * The field name is the camel-case form of the tv_code id that bind looks up.
   */
  @NonNull
  public final NumberEditText tvCode;

  public VerificationCodeItemBinding(@NonNull RelativeLayout root,
      @NonNull NumberEditText tvCode) {
    this.root = root;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static VerificationCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view directly. attachToParent alone decides whether addView
    // runs, and when it is true parent must be non-null.
    View root = inflater.inflate(R.layout.verifation_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationCodeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_code;
      // This is the only required child. If it is absent, id stays R.id.tv_code and the thrown
      // message ends with id/tv_code.
      NumberEditText tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException, even
      // though the child lookup succeeded.
      return new VerificationCodeItemBinding((RelativeLayout) rootView, tvCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

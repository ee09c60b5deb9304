/*
 * Gives typed access to the seven required children of the dialog_bottom_privacy layout, whose
 * root is a FrameLayout. The inflate overloads create the view hierarchy and hand it to bind, and
 * bind can also wrap a hierarchy inflated elsewhere. bind checks the children in the order
 * agreementTv, authCheckLinearLayout, bottomLinearLayout, cancelTextView, checkView,
 * confirmTextView, tipTextView, and stops at the first one that is missing. Callers reach the
 * views through the final fields, which do not change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvivex.welfare.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBottomPrivacyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView agreementTv;

  @NonNull
  public final LinearLayout authCheckLinearLayout;

  @NonNull
  public final LinearLayout bottomLinearLayout;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final CheckBox checkView;

  @NonNull
  public final TextView confirmTextView;

  @NonNull
  public final TextView tipTextView;

  public DialogBottomPrivacyBinding(@NonNull FrameLayout root, @NonNull TextView agreementTv,
      @NonNull LinearLayout authCheckLinearLayout, @NonNull LinearLayout bottomLinearLayout,
      @NonNull TextView cancelTextView, @NonNull CheckBox checkView,
      @NonNull TextView confirmTextView, @NonNull TextView tipTextView) {
    this.root = root;
    this.agreementTv = agreementTv;
    this.authCheckLinearLayout = authCheckLinearLayout;
    this.bottomLinearLayout = bottomLinearLayout;
    this.cancelTextView = cancelTextView;
    this.checkView = checkView;
    this.confirmTextView = confirmTextView;
    this.tipTextView = tipTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBottomPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root is left detached and gets no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the returned view is the layout
    // root rather than parent; attaching happens explicitly below.
    View view = inflater.inflate(R.layout.dialog_bottom_privacy, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DialogBottomPrivacyBinding bind(@NonNull View view) {
    int id;
    // Each lookup overwrites id before searching, so breaking out of the labeled block leaves the
    // failed id for the error below; when several children are missing, only the first in lookup
    // order is reported.
    missingId: {
      id = R.id.agreementTv;
      TextView agreementTv = (TextView) ViewBindings.findChildViewById(view, id);
      if (agreementTv == null) {
        break missingId;
      }

      id = R.id.authCheckLinearLayout;
      LinearLayout authCheckLinearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (authCheckLinearLayout == null) {
        break missingId;
      }

      id = R.id.bottomLinearLayout;
      LinearLayout bottomLinearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (bottomLinearLayout == null) {
        break missingId;
      }

      id = R.id.cancelTextView;
      TextView cancelTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.checkView;
      // The cast assumes the checkView id resolves to a CheckBox; any other view type throws
      // ClassCastException instead of the missing-view error.
      CheckBox checkView = (CheckBox) ViewBindings.findChildViewById(view, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.confirmTextView;
      TextView confirmTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      TextView tipTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (tipTextView == null) {
        break missingId;
      }

      return new DialogBottomPrivacyBinding((FrameLayout) view, agreementTv,
          authCheckLinearLayout, bottomLinearLayout, cancelTextView, checkView, confirmTextView,
          tipTextView);
    }
    // Reached only through a break; getResourceName turns the int id into the resource name used
    // in the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

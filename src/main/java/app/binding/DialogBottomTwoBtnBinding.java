/*
 * Gives typed access to a two-button bottom dialog layout: inflate creates the view from
 * R.layout.dialog_bottom_two_btn and bind resolves the cancel text, exit text, tip line and tip
 * text under the FrameLayout root. bind checks the four ids in a fixed order and stops at the
 * first one absent, so a layout missing both cancelTextView and tipLine reports only
 * cancelTextView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;

public final class DialogBottomTwoBtnBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView exitTextView;

  @NonNull
  public final View tipLine;

  @NonNull
  public final TextView tipTextView;

  public DialogBottomTwoBtnBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelTextView,
      @NonNull TextView exitTextView, @NonNull View tipLine, @NonNull TextView tipTextView) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.exitTextView = exitTextView;
    this.tipLine = tipLine;
    this.tipTextView = tipTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomTwoBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomTwoBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_two_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomTwoBtnBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The labeled block lets each failed check jump straight to the shared error path below; every
    // success path returns inside the block, so code after it runs only when a view was not found.
    missingId: {
      id = R.id.cancelTextView;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.exitTextView;
      TextView exitTextView = ViewBindings.findChildViewById(rootView, id);
      if (exitTextView == null) {
        break missingId;
      }

      id = R.id.tipLine;
      // tipLine is kept as a plain View, so any view type with this id satisfies the lookup,
      // unlike the TextView fields.
      View tipLine = ViewBindings.findChildViewById(rootView, id);
      if (tipLine == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated or supplied root is not a
      // FrameLayout, rather than the missing-id exception.
      return new DialogBottomTwoBtnBinding((FrameLayout) rootView, cancelTextView, exitTextView,
          tipLine, tipTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

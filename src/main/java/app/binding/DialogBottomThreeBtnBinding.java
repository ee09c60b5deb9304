/*
 * Gives typed access to the dialog_bottom_three_btn layout: three text buttons, a tip text and a
 * tipLine view inside a FrameLayout root. Both inflate overloads lead into bind, which resolves
 * all five children by id and throws a NullPointerException naming the first one that is absent.
 * An instance built through bind therefore has no null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syvivex.welfare.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBottomThreeBtnBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView btnOneTextView;

  @NonNull
  public final TextView btnTwoTextView;

  @NonNull
  public final TextView cancelTextView;

  /**
   * tipLine is kept as a plain View, so a view of any type under that id is accepted.
   */
  @NonNull
  public final View tipLine;

  @NonNull
  public final TextView tipTextView;

  public DialogBottomThreeBtnBinding(@NonNull FrameLayout root, @NonNull TextView btnOneTextView,
      @NonNull TextView btnTwoTextView, @NonNull TextView cancelTextView, @NonNull View tipLine,
      @NonNull TextView tipTextView) {
    this.root = root;
    this.btnOneTextView = btnOneTextView;
    this.btnTwoTextView = btnTwoTextView;
    this.cancelTextView = cancelTextView;
    this.tipLine = tipLine;
    this.tipTextView = tipTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBottomThreeBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomThreeBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root gets layout params from it; the inflater returns the root,
    // which addView then attaches when asked.
    View view = inflater.inflate(R.layout.dialog_bottom_three_btn, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DialogBottomThreeBtnBinding bind(@NonNull View view) {
    int id;
    // If btnTwoTextView were missing, id would equal R.id.btnTwoTextView at the break, and the
    // message would name it.
    missingId: {
      id = R.id.btnOneTextView;
      TextView btnOneTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (btnOneTextView == null) {
        break missingId;
      }

      id = R.id.btnTwoTextView;
      TextView btnTwoTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (btnTwoTextView == null) {
        break missingId;
      }

      id = R.id.cancelTextView;
      TextView cancelTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.tipLine;
      // No cast is applied here, so this lookup fails only when the id is absent.
      View tipLine = ViewBindings.findChildViewById(view, id);
      if (tipLine == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      TextView tipTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (tipTextView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another type throws
      // ClassCastException.
      return new DialogBottomThreeBtnBinding((FrameLayout) view, btnOneTextView, btnTwoTextView,
          cancelTextView, tipLine, tipTextView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

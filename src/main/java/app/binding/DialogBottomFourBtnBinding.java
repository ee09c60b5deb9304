/*
 * Binds the dialog_bottom_four_btn layout, a FrameLayout root with four TextViews, a divider view
 * and a tip TextView. Both inflate paths end in bind, which looks up six children by id, one after
 * another, and stops at the first missing one. In that case it throws a NullPointerException
 * carrying that id's resource name. Otherwise it builds the binding with the root cast to
 * FrameLayout.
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

public final class DialogBottomFourBtnBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final TextView btnOneTextView;

  @NonNull public final TextView btnThreeTextView;

  @NonNull public final TextView btnTwoTextView;

  @NonNull public final TextView cancelTextView;

  /**
   * tipLine is held as a plain View, so any view type with that id is accepted.
   */
  @NonNull public final View tipLine;

  @NonNull public final TextView tipTextView;

  public DialogBottomFourBtnBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnOneTextView, @NonNull TextView btnThreeTextView,
      @NonNull TextView btnTwoTextView, @NonNull TextView cancelTextView, @NonNull View tipLine,
      @NonNull TextView tipTextView) {
    this.rootView = rootView;
    this.btnOneTextView = btnOneTextView;
    this.btnThreeTextView = btnThreeTextView;
    this.btnTwoTextView = btnTwoTextView;
    this.cancelTextView = cancelTextView;
    this.tipLine = tipLine;
    this.tipTextView = tipTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomFourBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomFourBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached; attaching to parent is a separate, optional step.
    View root = inflater.inflate(R.layout.dialog_bottom_four_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomFourBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are checked in the order btnOne, btnThree, btnTwo, cancel, tipLine, tipText. If
      // btnTwoTextView and tipTextView are both absent, the loop breaks at btnTwoTextView, so that
      // is the id reported.
      id = R.id.btnOneTextView;
      TextView btnOneTextView = ViewBindings.findChildViewById(rootView, id);
      if (btnOneTextView == null) {
        break missingId;
      }

      id = R.id.btnThreeTextView;
      TextView btnThreeTextView = ViewBindings.findChildViewById(rootView, id);
      if (btnThreeTextView == null) {
        break missingId;
      }

      id = R.id.btnTwoTextView;
      TextView btnTwoTextView = ViewBindings.findChildViewById(rootView, id);
      if (btnTwoTextView == null) {
        break missingId;
      }

      id = R.id.cancelTextView;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.tipLine;
      View tipLine = ViewBindings.findChildViewById(rootView, id);
      if (tipLine == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      // Arguments are positional and four of them are TextViews, so swapping two of them still
      // compiles but binds the wrong fields. The FrameLayout cast comes only after every lookup
      // succeeds.
      return new DialogBottomFourBtnBinding((FrameLayout) rootView, btnOneTextView,
          btnThreeTextView, btnTwoTextView, cancelTextView, tipLine, tipTextView);
    }
    // Uses whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the captcha dialog layout, R.layout.dialog_captcha_code, whose LinearLayout root holds two
 * text views, an image view, a plain View, an input field of type ClearEditText and a child bound
 * through BottomTwoBtnBinding. bind resolves that child first and wraps it in its own binding,
 * then resolves the remaining five views in order. The first absent id ends the lookup with a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;
import com.syvivex.welfare.widget.ClearEditText;

public final class DialogCaptchaCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding built from the view with id actionRoot, not that view itself.
   */
  @NonNull
  public final BottomTwoBtnBinding actionRoot;

  @NonNull
  public final ImageView captchaCodeIv;

  @NonNull
  public final View codeRootView;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ClearEditText verifyCodeEt;

  public DialogCaptchaCodeBinding(@NonNull LinearLayout rootView,
      @NonNull BottomTwoBtnBinding actionRoot, @NonNull ImageView captchaCodeIv,
      @NonNull View codeRootView, @NonNull TextView tipTv, @NonNull TextView titleTv,
      @NonNull ClearEditText verifyCodeEt) {
    this.rootView = rootView;
    this.actionRoot = actionRoot;
    this.captchaCodeIv = captchaCodeIv;
    this.codeRootView = codeRootView;
    this.tipTv = tipTv;
    this.titleTv = titleTv;
    this.verifyCodeEt = verifyCodeEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaptchaCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaptchaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_captcha_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaptchaCodeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.actionRoot;
      // Looked up as a plain View because it is only handed on to BottomTwoBtnBinding.bind.
      View actionRoot = ViewBindings.findChildViewById(rootView, id);
      if (actionRoot == null) {
        break missingId;
      }
      // The nested bind runs before the other five lookups, so any failure it raises surfaces
      // ahead of a missing captchaCodeIv or any later id.
      BottomTwoBtnBinding binding_actionRoot = BottomTwoBtnBinding.bind(actionRoot);

      id = R.id.captchaCodeIv;
      ImageView captchaCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (captchaCodeIv == null) {
        break missingId;
      }

      id = R.id.codeRootView;
      View codeRootView = ViewBindings.findChildViewById(rootView, id);
      if (codeRootView == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.verifyCodeEt;
      // The assignment casts the found view to ClearEditText, so the element with this id must be
      // that widget or a subclass; otherwise a ClassCastException is thrown instead of the
      // missing-id exception.
      ClearEditText verifyCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeEt == null) {
        break missingId;
      }

      return new DialogCaptchaCodeBinding((LinearLayout) rootView, binding_actionRoot,
          captchaCodeIv, codeRootView, tipTv, titleTv, verifyCodeEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

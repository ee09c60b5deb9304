/*
 * Binds an agreement dialog whose LinearLayout root holds a consent row (a LinearLayout, a
 * CheckBox and an agreement TextView) plus a left icon ImageView and a title TextView. inflate
 * loads dialog_read_agreement and hands the view to bind. bind resolves the five children in order
 * and returns a holder only when every lookup succeeds; otherwise it throws with the first missing
 * id. The consent-row ids match those that OwnKeyLoginBinding resolves, but each class searches
 * only its own root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;

public final class ReadAgreementDialogBinding implements ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView agreementTv;

  @NonNull
  public final android.widget.LinearLayout authCheckLinearLayout;

  @NonNull
  public final android.widget.CheckBox checkView;

  @NonNull
  public final android.widget.ImageView idDialogOperateChoiceLeftIconIv;

  @NonNull
  public final android.widget.TextView idDialogOperateChoiceTitleTv;

  /**
   * Assigns the six references unchecked. Objects from bind are the ones whose fields are certain
   * to point into the same view tree.
   */
  public ReadAgreementDialogBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.TextView agreementTv,
      @NonNull android.widget.LinearLayout authCheckLinearLayout,
      @NonNull android.widget.CheckBox checkView,
      @NonNull android.widget.ImageView idDialogOperateChoiceLeftIconIv,
      @NonNull android.widget.TextView idDialogOperateChoiceTitleTv) {
    this.rootView = rootView;
    this.agreementTv = agreementTv;
    this.authCheckLinearLayout = authCheckLinearLayout;
    this.checkView = checkView;
    this.idDialogOperateChoiceLeftIconIv = idDialogOperateChoiceLeftIconIv;
    this.idDialogOperateChoiceTitleTv = idDialogOperateChoiceTitleTv;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadAgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadAgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true the view is added by
    // hand, so parent must be non-null then, or addView throws.
    View root = inflater.inflate(R.layout.dialog_read_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadAgreementDialogBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the one looked up last for the error message.
    int id;
    // Steps run agreementTv, authCheckLinearLayout, checkView, then the icon and the title. For
    // example, if the icon is missing, three lookups have succeeded, id holds the icon id, and the
    // title is never searched.
    missingId: {
      id = R.id.agreementTv;
      TextView agreementTv = ViewBindings.findChildViewById(rootView, id);
      if (agreementTv == null) {
        break missingId;
      }

      id = R.id.authCheckLinearLayout;
      LinearLayout authCheckLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (authCheckLinearLayout == null) {
        break missingId;
      }

      id = R.id.checkView;
      CheckBox checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.id_dialog_operate_choice_left_icon_iv;
      ImageView idDialogOperateChoiceLeftIconIv = ViewBindings.findChildViewById(rootView, id);
      if (idDialogOperateChoiceLeftIconIv == null) {
        break missingId;
      }

      id = R.id.id_dialog_operate_choice_title_tv;
      TextView idDialogOperateChoiceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (idDialogOperateChoiceTitleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Another root type passes all five lookups and then fails
      // here with ClassCastException.
      return new ReadAgreementDialogBinding((LinearLayout) rootView, agreementTv,
          authCheckLinearLayout, checkView, idDialogOperateChoiceLeftIconIv,
          idDialogOperateChoiceTitleTv);
    }
    // getResourceName can itself throw if id is not a known resource, which would replace the
    // missing-view message with a not-found error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

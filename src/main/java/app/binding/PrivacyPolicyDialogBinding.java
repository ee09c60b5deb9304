/*
 * Gives typed access to a privacy policy dialog layout whose root is a LinearLayout holding a
 * content TextView and a title TextView. inflate loads dialog_privacy_policy and passes the result
 * to bind. bind requires both children and returns a holder with all three references set, or
 * throws naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;

public final class PrivacyPolicyDialogBinding implements ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView idDialogPrivacyPolicyContentTv;

  @NonNull
  public final android.widget.TextView idDialogPrivacyPolicyTitleTv;

  public PrivacyPolicyDialogBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.TextView idDialogPrivacyPolicyContentTv,
      @NonNull android.widget.TextView idDialogPrivacyPolicyTitleTv) {
    this.rootView = rootView;
    this.idDialogPrivacyPolicyContentTv = idDialogPrivacyPolicyContentTv;
    this.idDialogPrivacyPolicyTitleTv = idDialogPrivacyPolicyTitleTv;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false defers attaching to the addView below, which runs only for attachToParent
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyPolicyDialogBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the one looked up last for the error message.
    int id;
    // Content is looked up before title, so when both are missing the message names the content id
    // and the title is never searched.
    missingId: {
      id = R.id.id_dialog_privacy_policy_content_tv;
      TextView idDialogPrivacyPolicyContentTv = ViewBindings.findChildViewById(rootView, id);
      if (idDialogPrivacyPolicyContentTv == null) {
        break missingId;
      }

      id = R.id.id_dialog_privacy_policy_title_tv;
      TextView idDialogPrivacyPolicyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (idDialogPrivacyPolicyTitleTv == null) {
        break missingId;
      }

      // Unlike most layouts here, this root must be a LinearLayout. Any other root type throws
      // ClassCastException once both lookups have succeeded.
      return new PrivacyPolicyDialogBinding((LinearLayout) rootView, idDialogPrivacyPolicyContentTv,
          idDialogPrivacyPolicyTitleTv);
    }
    // The id left in place by the break is turned into its full resource name here, so the error
    // shows the entry name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

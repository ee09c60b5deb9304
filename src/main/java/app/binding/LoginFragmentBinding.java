/*
 * Binds the fragment_login layout to typed fields. This includes two ClearEditText inputs, a
 * CheckBox and several text and image views. inflate loads the layout and calls bind. bind
 * searches the root's descendants for fourteen ids in alphabetical order of id name. The first id
 * that is not found ends the search with a NullPointerException naming it. Several field names
 * differ from their ids, so the lookup ids in bind are the ones to match against the layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;
import com.syvivex.welfare.widget.ClearEditText;

/**
 * ViewBinding for fragment_login
 */
public final class LoginFragmentBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found under id agreementTv.
   */
  @NonNull
  public final TextView agreementText;

  /**
   * Found under id authCheckLinearLayout. A view of another type under that id makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout authCheckLayout;

  /**
   * Found under id checkView, not an id named after the field.
   */
  @NonNull
  public final CheckBox checkBox;

  /**
   * Found under id idCardEt. The field is typed as ClearEditText, so the view under that id must
   * be that class or a subclass of it.
   */
  @NonNull
  public final ClearEditText idCardInput;

  @NonNull
  public final TextView idCardText;

  /**
   * Found under id nameEt, with the same type requirement as idCardInput.
   */
  @NonNull
  public final ClearEditText nameInput;

  @NonNull
  public final TextView nameText;

  /**
   * Found under id nextTextView.
   */
  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView noAccountText;

  @NonNull
  public final TextView notLoginText;

  @NonNull
  public final TextView registerText;

  /**
   * Found under id topDesTv.
   */
  @NonNull
  public final TextView topDescText;

  /**
   * Found under id topIv and held as an ImageView.
   */
  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView topTitleText;

  public LoginFragmentBinding(@NonNull ConstraintLayout root, @NonNull TextView agreementText,
      @NonNull LinearLayout authCheckLayout, @NonNull CheckBox checkBox,
      @NonNull ClearEditText idCardInput, @NonNull TextView idCardText,
      @NonNull ClearEditText nameInput, @NonNull TextView nameText, @NonNull TextView nextText,
      @NonNull TextView noAccountText, @NonNull TextView notLoginText,
      @NonNull TextView registerText, @NonNull TextView topDescText, @NonNull ImageView topImage,
      @NonNull TextView topTitleText) {
    this.root = root;
    this.agreementText = agreementText;
    this.authCheckLayout = authCheckLayout;
    this.checkBox = checkBox;
    this.idCardInput = idCardInput;
    this.idCardText = idCardText;
    this.nameInput = nameInput;
    this.nameText = nameText;
    this.nextText = nextText;
    this.noAccountText = noAccountText;
    this.notLoginText = notLoginText;
    this.registerText = registerText;
    this.topDescText = topDescText;
    this.topImage = topImage;
    this.topTitleText = topTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while passing the parent keeps the parent's layout params
    // but defers attaching. With attachToParent true, a null parent cannot be used.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    int id;
    // On each failed lookup, id still names the view being searched for, and break jumps past the
    // return to the error code. The order of the checks decides which id is reported when several
    // are absent.
    missingId: {
      id = R.id.agreementTv;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.authCheckLinearLayout;
      LinearLayout authCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (authCheckLayout == null) {
        break missingId;
      }

      id = R.id.checkView;
      // A CheckBox is expected under checkView. Any other type fails the implicit cast on this
      // assignment.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.idCardEt;
      ClearEditText idCardInput = ViewBindings.findChildViewById(rootView, id);
      if (idCardInput == null) {
        break missingId;
      }

      id = R.id.idCardTv;
      TextView idCardText = ViewBindings.findChildViewById(rootView, id);
      if (idCardText == null) {
        break missingId;
      }

      id = R.id.nameEt;
      ClearEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.nextTextView;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.noAccountTv;
      TextView noAccountText = ViewBindings.findChildViewById(rootView, id);
      if (noAccountText == null) {
        break missingId;
      }

      id = R.id.notLoginTv;
      TextView notLoginText = ViewBindings.findChildViewById(rootView, id);
      if (notLoginText == null) {
        break missingId;
      }

      id = R.id.registerTv;
      TextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.topDesTv;
      TextView topDescText = ViewBindings.findChildViewById(rootView, id);
      if (topDescText == null) {
        break missingId;
      }

      id = R.id.topIv;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.topTitleTv;
      TextView topTitleText = ViewBindings.findChildViewById(rootView, id);
      if (topTitleText == null) {
        break missingId;
      }

      // This is reached only after all fourteen lookups return non-null views. The root cast
      // throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new LoginFragmentBinding((ConstraintLayout) rootView, agreementText, authCheckLayout,
          checkBox, idCardInput, idCardText, nameInput, nameText, nextText, noAccountText,
          notLoginText, registerText, topDescText, topImage, topTitleText);
    }
    // Only the first missing id is reported, in its qualified package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

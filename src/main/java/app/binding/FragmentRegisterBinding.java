/*
 * Binds the fragment_register layout, a ConstraintLayout root with sixteen required children:
 * TextViews, four ClearEditText inputs, a CheckBox, a LinearLayout and two plain Views. Both
 * inflate overloads hand the root to bind. bind checks each child by id in sequence and, at the
 * first one missing, throws a NullPointerException naming that id. When all are found it casts the
 * root to ConstraintLayout and passes everything to the constructor by position.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvivex.welfare.R;
import com.syvivex.welfare.widget.ClearEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView agreementTv;

  /**
   * Typed as LinearLayout, so the view with this id must be one, or bind fails with a
   * ClassCastException.
   */
  @NonNull public final LinearLayout authCheckLinearLayout;

  /**
   * bgView and codeRootView are held as plain View, so their lookups accept any view type.
   */
  @NonNull public final View bgView;

  @NonNull public final TextView bottomTipTv;

  @NonNull public final CheckBox checkView;

  @NonNull public final View codeRootView;

  /**
   * idCardEt, nameEt, phoneEt and verifyCodeEt use the app's ClearEditText type, so the layout
   * must declare that same widget class for these ids.
   */
  @NonNull public final ClearEditText idCardEt;

  @NonNull public final TextView idCardTv;

  @NonNull public final ClearEditText nameEt;

  @NonNull public final TextView nameTv;

  @NonNull public final TextView nextTextView;

  @NonNull public final ClearEditText phoneEt;

  @NonNull public final TextView phoneTv;

  @NonNull public final TextView sendCodeTv;

  @NonNull public final ClearEditText verifyCodeEt;

  @NonNull public final TextView veryCodeTv;

  /**
   * The constructor takes sixteen children plus the root, many with the same type, so it relies
   * entirely on argument order. For example, swapping nameEt and phoneEt would compile but leave
   * each field pointing at the other input.
   */
  public FragmentRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementTv, @NonNull LinearLayout authCheckLinearLayout,
      @NonNull View bgView, @NonNull TextView bottomTipTv, @NonNull CheckBox checkView,
      @NonNull View codeRootView, @NonNull ClearEditText idCardEt, @NonNull TextView idCardTv,
      @NonNull ClearEditText nameEt, @NonNull TextView nameTv, @NonNull TextView nextTextView,
      @NonNull ClearEditText phoneEt, @NonNull TextView phoneTv, @NonNull TextView sendCodeTv,
      @NonNull ClearEditText verifyCodeEt, @NonNull TextView veryCodeTv) {
    this.rootView = rootView;
    this.agreementTv = agreementTv;
    this.authCheckLinearLayout = authCheckLinearLayout;
    this.bgView = bgView;
    this.bottomTipTv = bottomTipTv;
    this.checkView = checkView;
    this.codeRootView = codeRootView;
    this.idCardEt = idCardEt;
    this.idCardTv = idCardTv;
    this.nameEt = nameEt;
    this.nameTv = nameTv;
    this.nextTextView = nextTextView;
    this.phoneEt = phoneEt;
    this.phoneTv = phoneTv;
    this.sendCodeTv = sendCodeTv;
    this.verifyCodeEt = verifyCodeEt;
    this.veryCodeTv = veryCodeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is this layout's root; attaching to parent is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in field order, from agreementTv through veryCodeTv. If both checkView and
      // phoneEt are missing, the break happens at checkView, so only that id is reported.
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

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottomTipTv;
      TextView bottomTipTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTipTv == null) {
        break missingId;
      }

      id = R.id.checkView;
      // findChildViewById casts to the declared type, so a non-CheckBox view with this id throws
      // ClassCastException instead of reaching the missing-id path.
      CheckBox checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.codeRootView;
      View codeRootView = ViewBindings.findChildViewById(rootView, id);
      if (codeRootView == null) {
        break missingId;
      }

      id = R.id.idCardEt;
      ClearEditText idCardEt = ViewBindings.findChildViewById(rootView, id);
      if (idCardEt == null) {
        break missingId;
      }

      id = R.id.idCardTv;
      TextView idCardTv = ViewBindings.findChildViewById(rootView, id);
      if (idCardTv == null) {
        break missingId;
      }

      id = R.id.nameEt;
      ClearEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.nextTextView;
      TextView nextTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextTextView == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      ClearEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.sendCodeTv;
      TextView sendCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeTv == null) {
        break missingId;
      }

      id = R.id.verifyCodeEt;
      ClearEditText verifyCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeEt == null) {
        break missingId;
      }

      id = R.id.veryCodeTv;
      TextView veryCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (veryCodeTv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the argument order here must
      // match the constructor's parameter order.
      return new FragmentRegisterBinding((ConstraintLayout) rootView, agreementTv,
          authCheckLinearLayout, bgView, bottomTipTv, checkView, codeRootView, idCardEt, idCardTv,
          nameEt, nameTv, nextTextView, phoneEt, phoneTv, sendCodeTv, verifyCodeEt, veryCodeTv);
    }
    // Reads the resource name of the id set just before the failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

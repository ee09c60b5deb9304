/*
 * Binds a login screen's views: a ConstraintLayout root with a top image, a phone TextView, a
 * consent row made of a LinearLayout, a CheckBox and an agreement TextView, plus next and
 * other-login TextViews. inflate builds the tree from activity_own_key_login. bind then resolves
 * the seven children one by one and returns a holder with every field set, or throws on the first
 * child not found. getRoot hands back the same ConstraintLayout that bind received.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;

public final class OwnKeyLoginBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView agreementTv;

  @NonNull
  public final android.widget.LinearLayout authCheckLinearLayout;

  @NonNull
  public final android.widget.CheckBox checkView;

  @NonNull
  public final android.widget.TextView nextTextView;

  @NonNull
  public final android.widget.TextView otherLoginTextView;

  @NonNull
  public final android.widget.TextView phoneTextView;

  @NonNull
  public final android.widget.ImageView topImageView;

  /**
   * Stores the eight references unchecked. The bind path is what guarantees they were all found
   * under one root.
   */
  public OwnKeyLoginBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull android.widget.TextView agreementTv,
      @NonNull android.widget.LinearLayout authCheckLinearLayout,
      @NonNull android.widget.CheckBox checkView, @NonNull android.widget.TextView nextTextView,
      @NonNull android.widget.TextView otherLoginTextView,
      @NonNull android.widget.TextView phoneTextView,
      @NonNull android.widget.ImageView topImageView) {
    this.rootView = rootView;
    this.agreementTv = agreementTv;
    this.authCheckLinearLayout = authCheckLinearLayout;
    this.checkView = checkView;
    this.nextTextView = nextTextView;
    this.otherLoginTextView = otherLoginTextView;
    this.phoneTextView = phoneTextView;
    this.topImageView = topImageView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnKeyLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnKeyLoginBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params.
    // The manual addView then attaches only when asked, and that step needs a non-null parent.
    android.view.View root = inflater.inflate(R.layout.activity_own_key_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnKeyLoginBinding bind(@NonNull android.view.View rootView) {
    // On a missing child, id holds the one looked up last for the error message.
    int id;
    // findChildViewById looks only below rootView, so an id placed on the root itself is not
    // found. If agreementTv and authCheckLinearLayout resolve but checkView does not, control
    // leaves at the third step and the last four lookups never run.
    missingId: {
      id = R.id.agreementTv;
      android.widget.TextView agreementTv = ViewBindings.findChildViewById(rootView, id);
      if (agreementTv == null) {
        break missingId;
      }

      id = R.id.authCheckLinearLayout;
      android.widget.LinearLayout authCheckLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (authCheckLinearLayout == null) {
        break missingId;
      }

      id = R.id.checkView;
      android.widget.CheckBox checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.nextTextView;
      android.widget.TextView nextTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextTextView == null) {
        break missingId;
      }

      id = R.id.otherLoginTextView;
      android.widget.TextView otherLoginTextView = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginTextView == null) {
        break missingId;
      }

      id = R.id.phoneTextView;
      android.widget.TextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = R.id.topImageView;
      android.widget.ImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root of the wrong type gives
      // ClassCastException rather than the missing-view error.
      return new OwnKeyLoginBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          agreementTv, authCheckLinearLayout, checkView, nextTextView, otherLoginTextView,
          phoneTextView, topImageView);
    }
    // A missing child is reported as NullPointerException carrying the resource name of the id
    // that failed, not as a null returned to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

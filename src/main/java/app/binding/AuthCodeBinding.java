/*
 * Gives typed access to the six named views of the fragment_auth_code layout, whose root is a
 * ConstraintLayout. inflate builds the tree from the layout without attaching it, adds it to the
 * parent only on request, and hands it to bind. bind resolves the views in a fixed order and
 * either returns a binding with every field filled or throws, so a returned instance never holds a
 * missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;
import com.syvivex.welfare.widget.authcode.SerialnumberLayout;

public final class AuthCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView codeStateTv;

  @NonNull
  public final SerialnumberLayout codeView;

  @NonNull
  public final TextView phoneNumTv;

  @NonNull
  public final TextView questionTv;

  @NonNull
  public final TextView topDesTv;

  @NonNull
  public final TextView topTitleTv;

  public AuthCodeBinding(@NonNull ConstraintLayout root, @NonNull TextView codeStateTv,
      @NonNull SerialnumberLayout codeView, @NonNull TextView phoneNumTv,
      @NonNull TextView questionTv, @NonNull TextView topDesTv, @NonNull TextView topTitleTv) {
    this.root = root;
    this.codeStateTv = codeStateTv;
    this.codeView = codeView;
    this.phoneNumTv = phoneNumTv;
    this.questionTv = questionTv;
    this.topDesTv = topDesTv;
    this.topTitleTv = topTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AuthCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root gets no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it even though attachToRoot is
    // false. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_auth_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.codeStateTv;
      TextView codeStateTv = ViewBindings.findChildViewById(rootView, id);
      if (codeStateTv == null) {
        // Leaves the block with id still set to codeStateTv, so the message below names it, and
        // the later lookups are skipped.
        break missingId;
      }

      id = R.id.codeView;
      SerialnumberLayout codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.phoneNumTv;
      TextView phoneNumTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumTv == null) {
        break missingId;
      }

      id = R.id.questionTv;
      TextView questionTv = ViewBindings.findChildViewById(rootView, id);
      if (questionTv == null) {
        break missingId;
      }

      id = R.id.topDesTv;
      TextView topDesTv = ViewBindings.findChildViewById(rootView, id);
      if (topDesTv == null) {
        break missingId;
      }

      id = R.id.topTitleTv;
      TextView topTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (topTitleTv == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new AuthCodeBinding((ConstraintLayout) rootView, codeStateTv, codeView, phoneNumTv,
          questionTv, topDesTv, topTitleTv);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. For example, when
    // only topTitleTv is absent, the message ends with id/topTitleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the ten required children of the fragment_register_license layout,
 * including two BubbleImageView widgets and their LinearLayout containers. Callers get an instance
 * from inflate, which builds the hierarchy and calls bind, or from bind on a hierarchy they
 * already hold. bind walks the ids in the order the fields are declared. A missing child aborts
 * with a NullPointerException naming that id, so a partial binding is never returned. Every field
 * is final and set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvivex.welfare.R;
import com.syvivex.welfare.widget.BubbleImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRegisterLicenseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BubbleImageView backIv;

  @NonNull
  public final LinearLayout backLl;

  /**
   * bgView is held as a plain View, so no cast limits its type.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final TextView bottomTipTv;

  @NonNull
  public final BubbleImageView frontIv;

  @NonNull
  public final LinearLayout frontLl;

  @NonNull
  public final TextView idCardTitleTv;

  @NonNull
  public final TextView jumpTv;

  @NonNull
  public final TextView midTipTv;

  @NonNull
  public final TextView nextTextView;

  public FragmentRegisterLicenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleImageView backIv, @NonNull LinearLayout backLl, @NonNull View bgView,
      @NonNull TextView bottomTipTv, @NonNull BubbleImageView frontIv,
      @NonNull LinearLayout frontLl, @NonNull TextView idCardTitleTv, @NonNull TextView jumpTv,
      @NonNull TextView midTipTv, @NonNull TextView nextTextView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.backLl = backLl;
    this.bgView = bgView;
    this.bottomTipTv = bottomTipTv;
    this.frontIv = frontIv;
    this.frontLl = frontLl;
    this.idCardTitleTv = idCardTitleTv;
    this.jumpTv = jumpTv;
    this.midTipTv = midTipTv;
    this.nextTextView = nextTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root, not parent, yet still uses parent
    // for the root's layout params; the addView below attaches it only on request and then needs a
    // non-null parent.
    View view = inflater.inflate(R.layout.fragment_register_license, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentRegisterLicenseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the success path; any null lookup breaks out of it with id still
    // holding the id just searched. For example, if frontIv is missing, the four earlier lookups
    // have already succeeded and the error names frontIv.
    missingId: {
      id = R.id.backIv;
      // backIv and frontIv are cast to BubbleImageView, so those ids must resolve to that widget
      // type or a ClassCastException is thrown.
      BubbleImageView backIv = (BubbleImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.backLl;
      LinearLayout backLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottomTipTv;
      TextView bottomTipTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomTipTv == null) {
        break missingId;
      }

      id = R.id.frontIv;
      BubbleImageView frontIv = (BubbleImageView) ViewBindings.findChildViewById(rootView, id);
      if (frontIv == null) {
        break missingId;
      }

      id = R.id.frontLl;
      LinearLayout frontLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (frontLl == null) {
        break missingId;
      }

      id = R.id.idCardTitleTv;
      TextView idCardTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (idCardTitleTv == null) {
        break missingId;
      }

      id = R.id.jumpTv;
      TextView jumpTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jumpTv == null) {
        break missingId;
      }

      id = R.id.midTipTv;
      TextView midTipTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (midTipTv == null) {
        break missingId;
      }

      id = R.id.nextTextView;
      TextView nextTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextTextView == null) {
        break missingId;
      }

      // The root goes through a ConstraintLayout cast, which fails with ClassCastException for any
      // other root type.
      return new FragmentRegisterLicenseBinding((ConstraintLayout) rootView, backIv, backLl, bgView,
          bottomTipTv, frontIv, frontLl, idCardTitleTv, jumpTv, midTipTv, nextTextView);
    }
    // getResourceName converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the volunteer card fragment layout, R.layout.fragment_volunteer_card, a LinearLayout root
 * containing nineteen required views: ten text views, five image views, two LinearLayouts, a
 * ConstraintLayout and a SmartRefreshLayout. inflate creates the tree and passes its root to bind,
 * which looks the nineteen views up in the order of the constructor parameters. The binding is
 * built only when every one is present. The result holds only references and reads or sets no
 * data, so callers fill the text and images through the public fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvivex.welfare.R;

public final class FragmentVolunteerCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView applyTextView;

  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final ImageView bottomLogoIv;

  @NonNull
  public final LinearLayout bottomRootView;

  @NonNull
  public final ConstraintLayout cardRootView;

  @NonNull
  public final ImageView copyIv;

  /**
   * This field is typed TextView, as are nameLineV and noLineV, so the elements with these ids
   * must be TextViews or subclasses.
   */
  @NonNull
  public final TextView jobLineV;

  @NonNull
  public final TextView jobTv;

  @NonNull
  public final TextView jobValueTv;

  @NonNull
  public final TextView nameLineV;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView nameValueTv;

  @NonNull
  public final TextView noLineV;

  @NonNull
  public final LinearLayout noLl;

  @NonNull
  public final TextView noTv;

  @NonNull
  public final TextView noValueTv;

  @NonNull
  public final ImageView portraitImageView;

  /**
   * SmartRefreshLayout comes from the com.scwang.smart.refresh library; binding it here only
   * stores the reference and sets up no refresh listener.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView topLogoIv;

  /**
   * Takes the root plus nineteen views in alphabetical id order, matching the order bind looks
   * them up; the constructor checks nothing, so a caller using it directly bypasses the null
   * checks in bind.
   */
  public FragmentVolunteerCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyTextView, @NonNull ImageView bgImageView,
      @NonNull ImageView bottomLogoIv, @NonNull LinearLayout bottomRootView,
      @NonNull ConstraintLayout cardRootView, @NonNull ImageView copyIv, @NonNull TextView jobLineV,
      @NonNull TextView jobTv, @NonNull TextView jobValueTv, @NonNull TextView nameLineV,
      @NonNull TextView nameTv, @NonNull TextView nameValueTv, @NonNull TextView noLineV,
      @NonNull LinearLayout noLl, @NonNull TextView noTv, @NonNull TextView noValueTv,
      @NonNull ImageView portraitImageView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView topLogoIv) {
    this.rootView = rootView;
    this.applyTextView = applyTextView;
    this.bgImageView = bgImageView;
    this.bottomLogoIv = bottomLogoIv;
    this.bottomRootView = bottomRootView;
    this.cardRootView = cardRootView;
    this.copyIv = copyIv;
    this.jobLineV = jobLineV;
    this.jobTv = jobTv;
    this.jobValueTv = jobValueTv;
    this.nameLineV = nameLineV;
    this.nameTv = nameTv;
    this.nameValueTv = nameValueTv;
    this.noLineV = noLineV;
    this.noLl = noLl;
    this.noTv = noTv;
    this.noValueTv = noValueTv;
    this.portraitImageView = portraitImageView;
    this.refreshLayout = refreshLayout;
    this.topLogoIv = topLogoIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVolunteerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVolunteerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the root's layout parameters be
    // generated for that parent without adding it; attachment is a separate step below.
    View root = inflater.inflate(R.layout.fragment_volunteer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVolunteerCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup sets id before searching, so if copyIv is the first absent view, control leaves
    // the block with id equal to R.id.copyIv, and the message names copyIv even if later ids are
    // also missing.
    missingId: {
      id = R.id.applyTextView;
      TextView applyTextView = ViewBindings.findChildViewById(rootView, id);
      if (applyTextView == null) {
        break missingId;
      }

      id = R.id.bgImageView;
      ImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.bottomLogoIv;
      ImageView bottomLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomLogoIv == null) {
        break missingId;
      }

      id = R.id.bottomRootView;
      LinearLayout bottomRootView = ViewBindings.findChildViewById(rootView, id);
      if (bottomRootView == null) {
        break missingId;
      }

      id = R.id.cardRootView;
      // The card area is a ConstraintLayout under the LinearLayout root; since the root is cast to
      // LinearLayout, cardRootView is always a different object from rootView.
      ConstraintLayout cardRootView = ViewBindings.findChildViewById(rootView, id);
      if (cardRootView == null) {
        break missingId;
      }

      id = R.id.copyIv;
      ImageView copyIv = ViewBindings.findChildViewById(rootView, id);
      if (copyIv == null) {
        break missingId;
      }

      id = R.id.jobLineV;
      TextView jobLineV = ViewBindings.findChildViewById(rootView, id);
      if (jobLineV == null) {
        break missingId;
      }

      id = R.id.jobTv;
      TextView jobTv = ViewBindings.findChildViewById(rootView, id);
      if (jobTv == null) {
        break missingId;
      }

      id = R.id.jobValueTv;
      TextView jobValueTv = ViewBindings.findChildViewById(rootView, id);
      if (jobValueTv == null) {
        break missingId;
      }

      id = R.id.nameLineV;
      TextView nameLineV = ViewBindings.findChildViewById(rootView, id);
      if (nameLineV == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.nameValueTv;
      TextView nameValueTv = ViewBindings.findChildViewById(rootView, id);
      if (nameValueTv == null) {
        break missingId;
      }

      id = R.id.noLineV;
      TextView noLineV = ViewBindings.findChildViewById(rootView, id);
      if (noLineV == null) {
        break missingId;
      }

      id = R.id.noLl;
      LinearLayout noLl = ViewBindings.findChildViewById(rootView, id);
      if (noLl == null) {
        break missingId;
      }

      id = R.id.noTv;
      TextView noTv = ViewBindings.findChildViewById(rootView, id);
      if (noTv == null) {
        break missingId;
      }

      id = R.id.noValueTv;
      TextView noValueTv = ViewBindings.findChildViewById(rootView, id);
      if (noValueTv == null) {
        break missingId;
      }

      id = R.id.portraitImageView;
      ImageView portraitImageView = ViewBindings.findChildViewById(rootView, id);
      if (portraitImageView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // A view with the refreshLayout id that is not a SmartRefreshLayout causes a
      // ClassCastException on this assignment rather than the missing-id exception.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topLogoIv;
      ImageView topLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (topLogoIv == null) {
        break missingId;
      }

      // Reached only after all nineteen checks pass; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new FragmentVolunteerCardBinding((LinearLayout) rootView, applyTextView, bgImageView,
          bottomLogoIv, bottomRootView, cardRootView, copyIv, jobLineV, jobTv, jobValueTv,
          nameLineV, nameTv, nameValueTv, noLineV, noLl, noTv, noValueTv, portraitImageView,
          refreshLayout, topLogoIv);
    }
    // getResourceName resolves the integer id into its full resource name, so the message
    // identifies the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

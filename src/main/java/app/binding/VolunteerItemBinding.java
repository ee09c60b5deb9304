/*
 * Binds the volunteer_item layout, a ConstraintLayout holding a banner image, title and content
 * text views, a nested RecyclerView and four plain Views. inflate creates the tree detached,
 * optionally adds it to a parent, and hands it to bind. bind resolves the eight IDs in a fixed
 * order, stops at the first absent one and throws a NullPointerException naming it, so any
 * returned binding has every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;

public final class VolunteerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView bannerIv;

  /**
   * The four gap fields are typed as plain View, so any View subclass with these IDs satisfies
   * bind.
   */
  @NonNull
  public final View bottomGapView;

  @NonNull
  public final View contentGapView;

  /**
   * A RecyclerView shows nothing until the caller gives it a layout manager and adapter; this
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final View titleGapView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View titleTwoGapView;

  public VolunteerItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView bannerIv,
      @NonNull View bottomGapView, @NonNull View contentGapView, @NonNull RecyclerView contentRv,
      @NonNull TextView contentTv, @NonNull View titleGapView, @NonNull TextView titleTv,
      @NonNull View titleTwoGapView) {
    this.root = root;
    this.bannerIv = bannerIv;
    this.bottomGapView = bottomGapView;
    this.contentGapView = contentGapView;
    this.contentRv = contentRv;
    this.contentTv = contentTv;
    this.titleGapView = titleGapView;
    this.titleTv = titleTv;
    this.titleTwoGapView = titleTwoGapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VolunteerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VolunteerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For example, inflate(inflater, list, true) inflates with list as the params source, adds the
    // root to list, then binds it; inflate(inflater, list, false) leaves adding to the caller.
    View root = inflater.inflate(R.layout.volunteer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolunteerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.bannerIv;
      ImageView bannerIv = ViewBindings.findChildViewById(rootView, id);
      if (bannerIv == null) {
        break missingId;
      }

      // Order decides the message: if both bottomGapView and titleTv are absent, the error names
      // bottomGapView because it is checked first.
      id = R.id.bottomGapView;
      View bottomGapView = ViewBindings.findChildViewById(rootView, id);
      if (bottomGapView == null) {
        break missingId;
      }

      id = R.id.contentGapView;
      View contentGapView = ViewBindings.findChildViewById(rootView, id);
      if (contentGapView == null) {
        break missingId;
      }

      id = R.id.contentRv;
      // The variable type only narrows the generic lookup result, so a view with this ID that is
      // not a RecyclerView fails with ClassCastException rather than a null break.
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.titleGapView;
      View titleGapView = ViewBindings.findChildViewById(rootView, id);
      if (titleGapView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.titleTwoGapView;
      View titleTwoGapView = ViewBindings.findChildViewById(rootView, id);
      if (titleTwoGapView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new VolunteerItemBinding((ConstraintLayout) rootView, bannerIv, bottomGapView,
          contentGapView, contentRv, contentTv, titleGapView, titleTv, titleTwoGapView);
    }
    // Produces the package:type/entry name of the failing ID, e.g. one ending in id/contentRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

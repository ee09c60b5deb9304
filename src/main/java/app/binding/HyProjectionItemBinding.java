/*
 * Binds the hy_projection_item layout. inflate builds it detached and hands the root to bind,
 * which looks up ten required children by id in a fixed order and builds a holder with final
 * fields from them. A failed lookup ends bind with a NullPointerException naming the id. A wrong
 * view type or root type ends it with a ClassCastException instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syvivex.welfare.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds ten views of hy_projection_item plus its ConstraintLayout root. All are non-null once bind
 * returns.
 */
public final class HyProjectionItemBinding implements ViewBinding {
  /**
   * The layout's declared root; bind casts rootView to it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView bottomBannerIv;

  /**
   * The gap views are typed as a plain View, so a view of any type with their ids is accepted.
   */
  @NonNull
  public final View bottomGapView;

  @NonNull
  public final View contentGapView;

  /**
   * Held as it was found; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final View rvGapView;

  @NonNull
  public final View titleGapView;

  /**
   * titleTv and contentTv are found the same way, and bind sets no text on them.
   */
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topBannerGapView;

  /**
   * topBannerIv and bottomBannerIv hold the ImageViews as they were found; this class sets no
   * image on them.
   */
  @NonNull
  public final ImageView topBannerIv;

  /**
   * The arguments follow the field order and are all stored as given.
   */
  public HyProjectionItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView bottomBannerIv,
      @NonNull View bottomGapView, @NonNull View contentGapView, @NonNull RecyclerView contentRv,
      @NonNull TextView contentTv, @NonNull View rvGapView, @NonNull View titleGapView,
      @NonNull TextView titleTv, @NonNull View topBannerGapView, @NonNull ImageView topBannerIv) {
    this.root = root;
    this.bottomBannerIv = bottomBannerIv;
    this.bottomGapView = bottomGapView;
    this.contentGapView = contentGapView;
    this.contentRv = contentRv;
    this.contentTv = contentTv;
    this.rvGapView = rvGapView;
    this.titleGapView = titleGapView;
    this.titleTv = titleTv;
    this.topBannerGapView = topBannerGapView;
    this.topBannerIv = topBannerIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object that bind received as rootView.
    return root;
  }

  @NonNull
  public static HyProjectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout_ attributes give no layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyProjectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params apply; attaching is done separately below.
    View root = inflater.inflate(R.layout.hy_projection_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so attaching does not change which views are
    // found.
    return bind(root);
  }

  @NonNull
  public static HyProjectionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order; for example, if both contentRv and titleTv are absent, only
    // contentRv is reported.
    missingId: {
      id = R.id.bottomBannerIv;
      // findChildViewById searches the views under rootView, not rootView itself, and its generic
      // return type makes an explicit cast unnecessary.
      ImageView bottomBannerIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomBannerIv == null) {
        break missingId;
      }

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

      // A view of another type under this id throws ClassCastException at this assignment instead
      // of taking the missing-id path.
      id = R.id.contentRv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      // Any TextView subclass with this id is accepted.
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.rvGapView;
      View rvGapView = ViewBindings.findChildViewById(rootView, id);
      if (rvGapView == null) {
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

      id = R.id.topBannerGapView;
      View topBannerGapView = ViewBindings.findChildViewById(rootView, id);
      if (topBannerGapView == null) {
        break missingId;
      }

      id = R.id.topBannerIv;
      // The last lookup; once it succeeds, every field is non-null.
      ImageView topBannerIv = ViewBindings.findChildViewById(rootView, id);
      if (topBannerIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new HyProjectionItemBinding((ConstraintLayout) rootView, bottomBannerIv, bottomGapView,
          contentGapView, contentRv, contentTv, rvGapView, titleGapView, titleTv, topBannerGapView,
          topBannerIv);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the id as package:type/entry, as getResourceName returns it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

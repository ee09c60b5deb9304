/*
 * Holds the root and fifteen child views of the home_header layout: a ViewPager2, one ImageView,
 * nine TextViews, three LinearLayouts and one inner ConstraintLayout. Callers inflate the layout,
 * or bind an existing root, and get every child as a typed final field. bind searches for the
 * children one at a time in a fixed order. It builds the binding only when all fifteen are found;
 * otherwise it throws for the first id that was missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.syvivex.welfare.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Final class whose fields are set only by the constructor, so an instance is a fixed record of
 * the views found at bind time.
 */
public final class HomeHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView applyTextView;

  @NonNull
  public final LinearLayout bannerIndicator;

  @NonNull
  public final ViewPager2 bannerVp;

  @NonNull
  public final ConstraintLayout bottomContentView;

  @NonNull
  public final LinearLayout bottomTitleRoot;

  @NonNull
  public final TextView joinNumTextView;

  @NonNull
  public final LinearLayout midContentView;

  @NonNull
  public final TextView newsContentTv;

  @NonNull
  public final ImageView newsLogoIv;

  @NonNull
  public final TextView newsRealTitleTv;

  @NonNull
  public final TextView newsSubTv;

  @NonNull
  public final TextView newsTitleTv;

  @NonNull
  public final TextView readTextView;

  @NonNull
  public final TextView totalAmountTextView;

  @NonNull
  public final TextView totalPersonTextView;

  /**
   * Takes the sixteen views in the order bind passes them. The constructor does no null checks, so
   * direct callers must supply real views.
   */
  public HomeHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView applyTextView,
      @NonNull LinearLayout bannerIndicator, @NonNull ViewPager2 bannerVp,
      @NonNull ConstraintLayout bottomContentView, @NonNull LinearLayout bottomTitleRoot,
      @NonNull TextView joinNumTextView, @NonNull LinearLayout midContentView,
      @NonNull TextView newsContentTv, @NonNull ImageView newsLogoIv,
      @NonNull TextView newsRealTitleTv, @NonNull TextView newsSubTv, @NonNull TextView newsTitleTv,
      @NonNull TextView readTextView, @NonNull TextView totalAmountTextView,
      @NonNull TextView totalPersonTextView) {
    this.rootView = rootView;
    this.applyTextView = applyTextView;
    this.bannerIndicator = bannerIndicator;
    this.bannerVp = bannerVp;
    this.bottomContentView = bottomContentView;
    this.bottomTitleRoot = bottomTitleRoot;
    this.joinNumTextView = joinNumTextView;
    this.midContentView = midContentView;
    this.newsContentTv = newsContentTv;
    this.newsLogoIv = newsLogoIv;
    this.newsRealTitleTv = newsRealTitleTv;
    this.newsSubTv = newsSubTv;
    this.newsTitleTv = newsTitleTv;
    this.readTextView = readTextView;
    this.totalAmountTextView = totalAmountTextView;
    this.totalPersonTextView = totalPersonTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into layout params
    // and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the call yields the header root rather than parent, and bind can
    // search beneath it.
    View root = inflater.inflate(R.layout.home_header, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since the root is added to it
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in the order of the fields below. If bannerVp is the first one absent,
    // applyTextView and bannerIndicator are found, id is left at R.id.bannerVp, and the remaining
    // twelve lookups never run.
    missingId: {
      id = R.id.applyTextView;
      TextView applyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (applyTextView == null) {
        break missingId;
      }

      id = R.id.bannerIndicator;
      LinearLayout bannerIndicator = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.bannerVp;
      ViewPager2 bannerVp = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (bannerVp == null) {
        break missingId;
      }

      id = R.id.bottomContentView;
      // A missing child and a child of the wrong type fail differently. A null result breaks out
      // with the named message, while a view of another class throws ClassCastException at the
      // cast.
      ConstraintLayout bottomContentView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomContentView == null) {
        break missingId;
      }

      id = R.id.bottomTitleRoot;
      LinearLayout bottomTitleRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomTitleRoot == null) {
        break missingId;
      }

      id = R.id.joinNumTextView;
      TextView joinNumTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (joinNumTextView == null) {
        break missingId;
      }

      id = R.id.midContentView;
      LinearLayout midContentView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (midContentView == null) {
        break missingId;
      }

      id = R.id.newsContentTv;
      TextView newsContentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newsContentTv == null) {
        break missingId;
      }

      id = R.id.newsLogoIv;
      ImageView newsLogoIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (newsLogoIv == null) {
        break missingId;
      }

      id = R.id.newsRealTitleTv;
      TextView newsRealTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newsRealTitleTv == null) {
        break missingId;
      }

      id = R.id.newsSubTv;
      TextView newsSubTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newsSubTv == null) {
        break missingId;
      }

      id = R.id.newsTitleTv;
      TextView newsTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTv == null) {
        break missingId;
      }

      id = R.id.readTextView;
      TextView readTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (readTextView == null) {
        break missingId;
      }

      id = R.id.totalAmountTextView;
      TextView totalAmountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTextView == null) {
        break missingId;
      }

      id = R.id.totalPersonTextView;
      TextView totalPersonTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalPersonTextView == null) {
        break missingId;
      }

      // Only reached after all fifteen children were found; the root cast requires the layout root
      // to be a ConstraintLayout.
      return new HomeHeaderBinding((ConstraintLayout) rootView, applyTextView, bannerIndicator,
          bannerVp, bottomContentView, bottomTitleRoot, joinNumTextView, midContentView,
          newsContentTv, newsLogoIv, newsRealTitleTv, newsSubTv, newsTitleTv, readTextView,
          totalAmountTextView, totalPersonTextView);
    }
    // getResourceName turns the numeric id into its full resource name, so the error shows the
    // layout's id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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

import f.m0_2;
import f.o0_2;
import w3.c_2;
import w3.d_2;

/**
 * Holds the views of R.layout.home_header, each looked up once in bind. bind creates an instance
 * only when all fifteen lookups return a view.
 */
public final class HomeHeaderBinding implements c_2 {
  @m0_2
  public final ConstraintLayout rootView;

  @m0_2
  public final TextView applyTextView;

  @m0_2
  public final LinearLayout bannerIndicator;

  @m0_2
  public final ViewPager2 bannerVp;

  @m0_2
  public final ConstraintLayout bottomContentView;

  @m0_2
  public final LinearLayout bottomTitleRoot;

  @m0_2
  public final TextView joinNumTextView;

  @m0_2
  public final LinearLayout midContentView;

  @m0_2
  public final TextView newsContentTv;

  @m0_2
  public final ImageView newsLogoIv;

  @m0_2
  public final TextView newsRealTitleTv;

  @m0_2
  public final TextView newsSubTv;

  @m0_2
  public final TextView newsTitleTv;

  @m0_2
  public final TextView readTextView;

  @m0_2
  public final TextView totalAmountTextView;

  @m0_2
  public final TextView totalPersonTextView;

  public HomeHeaderBinding(@m0_2 ConstraintLayout rootView, @m0_2 TextView applyTextView,
      @m0_2 LinearLayout bannerIndicator, @m0_2 ViewPager2 bannerVp,
      @m0_2 ConstraintLayout bottomContentView, @m0_2 LinearLayout bottomTitleRoot,
      @m0_2 TextView joinNumTextView, @m0_2 LinearLayout midContentView,
      @m0_2 TextView newsContentTv, @m0_2 ImageView newsLogoIv,
      @m0_2 TextView newsRealTitleTv, @m0_2 TextView newsSubTv, @m0_2 TextView newsTitleTv,
      @m0_2 TextView readTextView, @m0_2 TextView totalAmountTextView,
      @m0_2 TextView totalPersonTextView) {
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
  @m0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static HomeHeaderBinding inflate(@m0_2 LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against.
    return inflate(inflater, null, false);
  }

  @m0_2
  public static HomeHeaderBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than parent. parent
    // is still passed so the root gets matching LayoutParams; attaching is done below.
    View root = inflater.inflate(R.layout.home_header, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static HomeHeaderBinding bind(@m0_2 View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // A null lookup breaks out to the throw below while id still holds that lookup's id. The
    // checks run in field order, so if several views are missing only the first is named.
    missingId: {
      id = R.id.applyTextView;
      // A view with this id but of another class fails the cast with ClassCastException, not with
      // the missing-view error.
      TextView applyTextView = (TextView) d_2.a(rootView, id);
      if (applyTextView == null) {
        break missingId;
      }

      id = R.id.bannerIndicator;
      LinearLayout bannerIndicator = (LinearLayout) d_2.a(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.bannerVp;
      ViewPager2 bannerVp = (ViewPager2) d_2.a(rootView, id);
      if (bannerVp == null) {
        break missingId;
      }

      id = R.id.bottomContentView;
      ConstraintLayout bottomContentView = (ConstraintLayout) d_2.a(rootView, id);
      if (bottomContentView == null) {
        break missingId;
      }

      id = R.id.bottomTitleRoot;
      LinearLayout bottomTitleRoot = (LinearLayout) d_2.a(rootView, id);
      if (bottomTitleRoot == null) {
        break missingId;
      }

      id = R.id.joinNumTextView;
      TextView joinNumTextView = (TextView) d_2.a(rootView, id);
      if (joinNumTextView == null) {
        break missingId;
      }

      id = R.id.midContentView;
      LinearLayout midContentView = (LinearLayout) d_2.a(rootView, id);
      if (midContentView == null) {
        break missingId;
      }

      id = R.id.newsContentTv;
      TextView newsContentTv = (TextView) d_2.a(rootView, id);
      if (newsContentTv == null) {
        break missingId;
      }

      id = R.id.newsLogoIv;
      ImageView newsLogoIv = (ImageView) d_2.a(rootView, id);
      if (newsLogoIv == null) {
        break missingId;
      }

      id = R.id.newsRealTitleTv;
      TextView newsRealTitleTv = (TextView) d_2.a(rootView, id);
      if (newsRealTitleTv == null) {
        break missingId;
      }

      id = R.id.newsSubTv;
      TextView newsSubTv = (TextView) d_2.a(rootView, id);
      if (newsSubTv == null) {
        break missingId;
      }

      id = R.id.newsTitleTv;
      TextView newsTitleTv = (TextView) d_2.a(rootView, id);
      if (newsTitleTv == null) {
        break missingId;
      }

      id = R.id.readTextView;
      TextView readTextView = (TextView) d_2.a(rootView, id);
      if (readTextView == null) {
        break missingId;
      }

      id = R.id.totalAmountTextView;
      TextView totalAmountTextView = (TextView) d_2.a(rootView, id);
      if (totalAmountTextView == null) {
        break missingId;
      }

      id = R.id.totalPersonTextView;
      TextView totalPersonTextView = (TextView) d_2.a(rootView, id);
      if (totalPersonTextView == null) {
        break missingId;
      }

      // The root itself is cast, so bind also throws ClassCastException for a root that is not a
      // ConstraintLayout.
      return new HomeHeaderBinding((ConstraintLayout) rootView, applyTextView, bannerIndicator,
          bannerVp, bottomContentView, bottomTitleRoot, joinNumTextView, midContentView,
          newsContentTv, newsLogoIv, newsRealTitleTv, newsSubTv, newsTitleTv, readTextView,
          totalAmountTextView, totalPersonTextView);
    }
    // Turns the numeric id into its "package:id/name" form, so a missing first view is reported as
    // ending in "id/applyTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

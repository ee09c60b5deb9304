package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvivex.welfare.R;
import com.syvivex.welfare.widget.BubbleImageView;
import f.m0_2;
import f.o0_2;
import w3.c_2;
import w3.d_2;

/**
 * Holds the views of the fragment_register_license layout. They are resolved once in bind, so
 * callers reach them without further lookups.
 */
public final class FragmentRegisterLicenseBinding implements c_2 {
  @m0_2
  public final ConstraintLayout rootView;

  @m0_2
  public final BubbleImageView backIv;

  @m0_2
  public final LinearLayout backLl;

  @m0_2
  public final View bgView;

  @m0_2
  public final TextView bottomTipTv;

  @m0_2
  public final BubbleImageView frontIv;

  @m0_2
  public final LinearLayout frontLl;

  @m0_2
  public final TextView idCardTitleTv;

  @m0_2
  public final TextView jumpTv;

  @m0_2
  public final TextView midTipTv;

  @m0_2
  public final TextView nextTextView;

  /**
   * All eleven references are required. bind calls this only after every lookup returned non-null.
   */
  public FragmentRegisterLicenseBinding(@m0_2 ConstraintLayout rootView,
      @m0_2 BubbleImageView backIv, @m0_2 LinearLayout backLl, @m0_2 View bgView,
      @m0_2 TextView bottomTipTv, @m0_2 BubbleImageView frontIv,
      @m0_2 LinearLayout frontLl, @m0_2 TextView idCardTitleTv, @m0_2 TextView jumpTv,
      @m0_2 TextView midTipTv, @m0_2 TextView nextTextView) {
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
  @m0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static FragmentRegisterLicenseBinding inflate(@m0_2 LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @m0_2
  public static FragmentRegisterLicenseBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens below, so bind always receives the layout root rather than the parent.
    View view = inflater.inflate(R.layout.fragment_register_license, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @m0_2
  public static FragmentRegisterLicenseBinding bind(@m0_2 View rootView) {
    // id is set before each lookup, so after a break it still names the view that came back null.
    int id;
    // The first null lookup leaves this block and later ids are never checked. Only one missing
    // view is reported even if several are absent.
    missingId: {
      id = R.id.backIv;
      BubbleImageView backIv = (BubbleImageView) d_2.a(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.backLl;
      LinearLayout backLl = (LinearLayout) d_2.a(rootView, id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = d_2.a(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottomTipTv;
      TextView bottomTipTv = (TextView) d_2.a(rootView, id);
      if (bottomTipTv == null) {
        break missingId;
      }

      id = R.id.frontIv;
      BubbleImageView frontIv = (BubbleImageView) d_2.a(rootView, id);
      if (frontIv == null) {
        break missingId;
      }

      id = R.id.frontLl;
      LinearLayout frontLl = (LinearLayout) d_2.a(rootView, id);
      if (frontLl == null) {
        break missingId;
      }

      id = R.id.idCardTitleTv;
      TextView idCardTitleTv = (TextView) d_2.a(rootView, id);
      if (idCardTitleTv == null) {
        break missingId;
      }

      id = R.id.jumpTv;
      TextView jumpTv = (TextView) d_2.a(rootView, id);
      if (jumpTv == null) {
        break missingId;
      }

      id = R.id.midTipTv;
      TextView midTipTv = (TextView) d_2.a(rootView, id);
      if (midTipTv == null) {
        break missingId;
      }

      id = R.id.nextTextView;
      TextView nextTextView = (TextView) d_2.a(rootView, id);
      if (nextTextView == null) {
        break missingId;
      }

      // The root itself is not looked up. A root of another type throws ClassCastException here,
      // not the missing-view error.
      return new FragmentRegisterLicenseBinding((ConstraintLayout) rootView, backIv, backLl, bgView,
          bottomTipTv, frontIv, frontLl, idCardTitleTv, jumpTv, midTipTv, nextTextView);
    }
    // Yields a name of the form package:id/backIv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.syvivex.welfare.R;
import f.m0_2;
import f.o0_2;
import w3.c_2;
import w3.d_2;

/**
 * Holds the two ViewStubs of the progress_fragment layout under a FrameLayout root.
 */
public final class ProgressFragmentBinding implements c_2 {
  @m0_2
  public final FrameLayout root;

  @m0_2
  public final ViewStub contentViewStub;

  @m0_2
  public final ViewStub loadingViewStub;

  public ProgressFragmentBinding(@m0_2 FrameLayout root, @m0_2 ViewStub contentViewStub,
      @m0_2 ViewStub loadingViewStub) {
    this.root = root;
    this.contentViewStub = contentViewStub;
    this.loadingViewStub = loadingViewStub;
  }

  @Override
  @m0_2
  public FrameLayout getRoot() {
    return root;
  }

  @m0_2
  public static ProgressFragmentBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static ProgressFragmentBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is optional and needs a non-null parent.
    View view = inflater.inflate(R.layout.progress_fragment, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @m0_2
  public static ProgressFragmentBinding bind(@m0_2 View view) {
    int id;
    missingId: {
      // Both stubs are required. A null result for either ends binding with an error naming that
      // id.
      id = R.id.contentViewStub;
      ViewStub contentViewStub = (ViewStub) d_2.a(view, id);
      if (contentViewStub == null) {
        break missingId;
      }

      id = R.id.loadingViewStub;
      ViewStub loadingViewStub = (ViewStub) d_2.a(view, id);
      if (loadingViewStub == null) {
        break missingId;
      }

      // The root is cast without a lookup. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new ProgressFragmentBinding((FrameLayout) view, contentViewStub, loadingViewStub);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

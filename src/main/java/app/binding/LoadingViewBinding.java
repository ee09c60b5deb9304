package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.syvivex.welfare.R;
import f.m0_2;
import f.o0_2;
import w3.c_2;
import w3.d_2;

/**
 * {@link c_2} class for view {@code layout_loading_view.xml}.
 */
public final class LoadingViewBinding implements c_2 {
  @m0_2
  public final LinearLayout rootView;

  @m0_2
  public final ProgressBar progressBar;

  /**
   * The root must be the LinearLayout the layout defines, and progressBar must be found under it.
   */
  public LoadingViewBinding(@m0_2 LinearLayout rootView, @m0_2 ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @m0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static LoadingViewBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static LoadingViewBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // Nothing is attached at inflation. A non-null parent only provides layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.layout_loading_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static LoadingViewBinding bind(@m0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) d_2.a(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, this throws ClassCastException.
      return new LoadingViewBinding((LinearLayout) rootView, progressBar);
    }
    // With a single lookup, id can only be R.id.progressBar when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

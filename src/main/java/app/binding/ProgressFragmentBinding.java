/*
 * Gives typed access to the progress_fragment layout, a FrameLayout root holding two ViewStub
 * placeholders for content and loading views. bind finds both stubs by id, content first, and
 * throws a NullPointerException naming whichever one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.syvivex.welfare.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Held as ViewStub, so the id must resolve to a ViewStub; any other view type fails the cast in
   * bind.
   */
  @NonNull
  public final ViewStub contentViewStub;

  @NonNull
  public final ViewStub loadingViewStub;

  public ProgressFragmentBinding(@NonNull FrameLayout root, @NonNull ViewStub contentViewStub,
      @NonNull ViewStub loadingViewStub) {
    this.root = root;
    this.contentViewStub = contentViewStub;
    this.loadingViewStub = loadingViewStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProgressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching, when asked for, is done by
    // addView and needs a non-null parent.
    View view = inflater.inflate(R.layout.progress_fragment, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ProgressFragmentBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.contentViewStub;
      ViewStub contentViewStub = (ViewStub) ViewBindings.findChildViewById(view, id);
      if (contentViewStub == null) {
        break missingId;
      }

      id = R.id.loadingViewStub;
      ViewStub loadingViewStub = (ViewStub) ViewBindings.findChildViewById(view, id);
      if (loadingViewStub == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout root is another type.
      return new ProgressFragmentBinding((FrameLayout) view, contentViewStub, loadingViewStub);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

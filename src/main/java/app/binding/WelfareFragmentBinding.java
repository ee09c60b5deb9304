/*
 * Holds typed references to a fragment_welfare layout: a ConstraintLayout root holding a
 * WrapRecyclerView, a LinearLayout and one plain View. The inflate overloads inflate the layout
 * and hand the root to bind. bind finds the three ids in order and stops at the first one that is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syvivex.welfare.R;
import com.syvivex.welfare.widget.WrapRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WelfareFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as WrapRecyclerView, so the view under the contentRv id must be that class or a
   * subclass.
   */
  @NonNull
  public final WrapRecyclerView contentRv;

  @NonNull
  public final LinearLayout statusBarRoot;

  @NonNull
  public final View statusBarView;

  public WelfareFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapRecyclerView contentRv, @NonNull LinearLayout statusBarRoot,
      @NonNull View statusBarView) {
    this.rootView = rootView;
    this.contentRv = contentRv;
    this.statusBarRoot = statusBarRoot;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelfareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelfareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params; attaching is manual, so attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelfareFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. If contentRv and statusBarRoot are found but
    // statusBarView is not, id remains R.id.statusBarView and the throw below names it.
    missingId: {
      id = R.id.contentRv;
      WrapRecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.statusBarRoot;
      LinearLayout statusBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (statusBarRoot == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new WelfareFragmentBinding((ConstraintLayout) rootView, contentRv, statusBarRoot,
          statusBarView);
    }
    // getResourceName expands the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

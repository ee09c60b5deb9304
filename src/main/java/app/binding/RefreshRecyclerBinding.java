/*
 * Gives typed access to the four required children of layout_refresh_recyclerview, a
 * WrapRecyclerView, a TextView, a RefreshLayout and a plain View, plus the ConstraintLayout root.
 * inflate creates the view tree and defers to bind. bind resolves each child by id and throws if
 * any one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.refresh.RefreshLayout;
import com.syvivex.welfare.R;
import com.syvivex.welfare.widget.WrapRecyclerView;

public final class RefreshRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * If the view with id contentRv has a different type, bind fails with a ClassCastException at
   * its assignment rather than with the missing-view error.
   */
  @NonNull
  public final WrapRecyclerView contentRv;

  @NonNull
  public final TextView noDataTipTv;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final View statusBarView;

  public RefreshRecyclerBinding(@NonNull ConstraintLayout root,
      @NonNull WrapRecyclerView contentRv, @NonNull TextView noDataTipTv,
      @NonNull RefreshLayout refreshLayout, @NonNull View statusBarView) {
    this.root = root;
    this.contentRv = contentRv;
    this.noDataTipTv = noDataTipTv;
    this.refreshLayout = refreshLayout;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name, layout_refresh_recyclerview, differs from this class's name. The parent
    // here only supplies layout params.
    View root = inflater.inflate(R.layout.layout_refresh_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshRecyclerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Checked first, so if both contentRv and statusBarView are absent the message names
      // contentRv.
      id = R.id.contentRv;
      WrapRecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.noDataTipTv;
      TextView noDataTipTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTipTv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // The root itself is never looked up by id but cast directly, so a root of another type
      // throws a ClassCastException rather than the missing-view error.
      return new RefreshRecyclerBinding((ConstraintLayout) rootView, contentRv, noDataTipTv,
          refreshLayout, statusBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

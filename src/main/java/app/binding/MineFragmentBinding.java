/*
 * Binds the fragment_mine layout: a WrapRecyclerView list and a status-bar view, plus the root
 * ConstraintLayout. inflate loads the layout and calls bind. bind looks up the two children, list
 * first, and builds the binding. If one is missing, bind throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;
import com.syvivex.welfare.widget.WrapRecyclerView;

/**
 * ViewBinding for fragment_mine
 */
public final class MineFragmentBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found under id contentRv. The view there must be a WrapRecyclerView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WrapRecyclerView contentList;

  /**
   * Found under id statusBarView and held as a plain View.
   */
  @NonNull
  public final View statusBar;

  public MineFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull WrapRecyclerView contentList, @NonNull View statusBar) {
    this.root = root;
    this.contentList = contentList;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached. Attaching below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Because contentRv is checked first, it is the id reported when both views are missing.
    missingId: {
      id = R.id.contentRv;
      WrapRecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a non-ConstraintLayout root.
      return new MineFragmentBinding((ConstraintLayout) rootView, contentList, statusBar);
    }
    // id holds whichever lookup failed, and getResourceName spells it out for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

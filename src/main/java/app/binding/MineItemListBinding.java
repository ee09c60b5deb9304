/*
 * Binds the mine_item_list layout: a ConstraintLayout root holding a RecyclerView between a top
 * and a bottom divider view. Both inflate overloads pass the inflated root to bind, which looks up
 * the three children by id. It throws a NullPointerException naming the first id not found.
 * Otherwise it builds the binding with the root cast to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syvivex.welfare.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MineItemListBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  /**
   * Both dividers are plain Views, so any view type with those ids is accepted.
   */
  @NonNull public final View bottomDivider;

  @NonNull public final RecyclerView contentRv;

  @NonNull public final View topDivider;

  /**
   * bottomDivider and topDivider share a type, so passing them in swapped order compiles but swaps
   * the fields.
   */
  public MineItemListBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
      @NonNull RecyclerView contentRv, @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.contentRv = contentRv;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the result is this layout's root, not parent.
    View root = inflater.inflate(R.layout.mine_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is bottomDivider, contentRv, topDivider. With contentRv and topDivider both
      // absent, contentRv is the id reported.
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.contentRv;
      // The lookup casts to RecyclerView, so a view with this id of another type throws
      // ClassCastException here.
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new MineItemListBinding((ConstraintLayout) rootView, bottomDivider, contentRv,
          topDivider);
    }
    // The id from the failed step gives the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the mine_item layout, a LinearLayout root holding an option item view between a top and a
 * bottom divider, as typed fields. inflate builds the row and hands it to bind. bind resolves
 * three children in a fixed order and throws with the first missing child's resource name. Unlike
 * the ConstraintLayout bindings, getRoot here returns a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;
import com.syvivex.welfare.widget.OptionItemView;

public final class MineItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Plain View, so any widget class under bottomDivider satisfies the binding.
     */
    @NonNull
    public final View bottomDivider;

    /**
     * Typed as OptionItemView; the layout must declare that class under this id or bind throws
     * ClassCastException.
     */
    @NonNull
    public final OptionItemView contentOptionItemView;

    @NonNull
    public final View topDivider;

    public MineItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomDivider,
            @NonNull OptionItemView contentOptionItemView, @NonNull View topDivider) {
        this.root = rootView;
        this.bottomDivider = bottomDivider;
        this.contentOptionItemView = contentOptionItemView;
        this.topDivider = topDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the covariant LinearLayout type, so callers get linear-layout methods without
        // casting.
        return root;
    }

    @NonNull
    public static MineItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the row gets no container layout parameters unless the caller
        // attaches it later.
        return MineItemBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static MineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes the inflater return the row root; with attachToParent true, the
        // addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.mine_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return MineItemBinding.bind(root);
    }

    @NonNull
    public static MineItemBinding bind(@NonNull View rootView) {
        // Leaves the block on the first missing child view and reports its resource name.
        int id;
        missingId: {
            // Lookups run bottom divider, option view, then top divider. If both dividers are
            // absent, bottomDivider is the one reported, because the walk breaks before reaching
            // topDivider.
            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.contentOptionItemView;
            // The generic result is cast to OptionItemView on assignment; a view of another class
            // under this id throws ClassCastException rather than the missing-view exception.
            OptionItemView contentOptionItemView = ViewBindings.findChildViewById(rootView, id);
            if (contentOptionItemView == null) {
                break missingId;
            }

            id = R.id.topDivider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all three children are found; a root of
            // another class throws ClassCastException here.
            return new MineItemBinding((LinearLayout) rootView, bottomDivider, contentOptionItemView, topDivider);
        }
        // Resolves the failing numeric id to its package:type/entry name so the exception message
        // names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

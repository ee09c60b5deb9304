/*
 * Binds layout_wrap_recyclerview, whose only required child is the WrapRecyclerView. Both inflate
 * overloads build the view tree and hand its root to bind. bind looks the child up by id and wraps
 * the root, or throws naming the missing id.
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
 * Holds the views of layout_wrap_recyclerview.
 */
public final class LayoutWrapRecyclerviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final WrapRecyclerView recyclerView;

    public LayoutWrapRecyclerviewBinding(@NonNull ConstraintLayout rootView, @NonNull WrapRecyclerView recyclerView) {
        this.root = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutWrapRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return LayoutWrapRecyclerviewBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWrapRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attach false so that the returned view is the layout's own
        // root and not the parent. When attaching is requested, the root is added to the parent by
        // hand afterwards.
        View root = inflater.inflate(R.layout.layout_wrap_recyclerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return LayoutWrapRecyclerviewBinding.bind(root);
    }

    @NonNull
    public static LayoutWrapRecyclerviewBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block with id still holding the missing
        // view's id, so the exception after the block can name it.
        missingId: {
            id = R.id.recyclerView;
            WrapRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new LayoutWrapRecyclerviewBinding((ConstraintLayout) rootView, recyclerView);
        }
        // getResourceName gives the full "package:type/name" form of the id, so the message shows
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

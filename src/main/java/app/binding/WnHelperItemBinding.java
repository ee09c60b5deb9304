/*
 * Binds wn_helper_item, a ConstraintLayout root with nine required children: gap and line views,
 * four TextViews and a RecyclerView. inflate builds the tree and passes its root to bind. bind
 * looks up every child by id before building the binding, so a half-filled binding never exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;

/**
 * Holds the views of wn_helper_item.
 */
public final class WnHelperItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View bottomGapView;

    @NonNull
    public final View bottomLineView;

    @NonNull
    public final TextView bottomTipTextView;

    @NonNull
    public final TextView contentTextView;

    @NonNull
    public final View dashLineView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View subGapView;

    @NonNull
    public final TextView subTitleTextView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Only stores the views it is given and checks none of them. Every child lookup and
     * missing-view check happens in bind.
     */
    public WnHelperItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomGapView, @NonNull View bottomLineView, @NonNull TextView bottomTipTextView, @NonNull TextView contentTextView, @NonNull View dashLineView, @NonNull RecyclerView recyclerView, @NonNull View subGapView, @NonNull TextView subTitleTextView, @NonNull TextView titleTextView) {
        this.root = rootView;
        this.bottomGapView = bottomGapView;
        this.bottomLineView = bottomLineView;
        this.bottomTipTextView = bottomTipTextView;
        this.contentTextView = contentTextView;
        this.dashLineView = dashLineView;
        this.recyclerView = recyclerView;
        this.subGapView = subGapView;
        this.subTitleTextView = subTitleTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static WnHelperItemBinding inflate(@NonNull LayoutInflater inflater) {
        return WnHelperItemBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static WnHelperItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached, so the root view itself is what gets bound. If the
        // caller asked for it, the root is then added to the parent.
        View root = inflater.inflate(R.layout.wn_helper_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return WnHelperItemBinding.bind(root);
    }

    @NonNull
    public static WnHelperItemBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run one by one in a fixed order, and the first child not found ends the
        // block. For example, if bottomGapView is found but bottomLineView is not, id still holds
        // R.id.bottomLineView. The exception then names that view, and the remaining ids are never
        // looked up.
        missingId: {
            id = R.id.bottomGapView;
            View bottomGapView = ViewBindings.findChildViewById(rootView, id);
            if (bottomGapView == null) {
                break missingId;
            }

            id = R.id.bottomLineView;
            View bottomLineView = ViewBindings.findChildViewById(rootView, id);
            if (bottomLineView == null) {
                break missingId;
            }

            id = R.id.bottomTipTextView;
            TextView bottomTipTextView = ViewBindings.findChildViewById(rootView, id);
            if (bottomTipTextView == null) {
                break missingId;
            }

            id = R.id.contentTextView;
            TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
            if (contentTextView == null) {
                break missingId;
            }

            id = R.id.dashLineView;
            View dashLineView = ViewBindings.findChildViewById(rootView, id);
            if (dashLineView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.subGapView;
            View subGapView = ViewBindings.findChildViewById(rootView, id);
            if (subGapView == null) {
                break missingId;
            }

            id = R.id.subTitleTextView;
            TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subTitleTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The cast needs the layout root to be a ConstraintLayout. Each argument here is a
            // child already proven non-null by the checks above.
            return new WnHelperItemBinding((ConstraintLayout) rootView, bottomGapView, bottomLineView, bottomTipTextView, contentTextView, dashLineView, recyclerView, subGapView, subTitleTextView, titleTextView);
        }
        // Reached only through a break, so id is always the id of the first child that was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

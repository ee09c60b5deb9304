/*
 * Binds the fragment_home layout. inflate creates the views detached and may add the root to
 * parent. bind then looks up recyclerView, refreshLayout and statusBarView by id, in that order,
 * and wraps them with the root. The first missing one stops bind with a NullPointerException that
 * names its id.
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

import app.refresh.RefreshLayout;
import com.syvivex.welfare.R;
import com.syvivex.welfare.widget.WrapRecyclerView;

/**
 * Holds the views of fragment_home.
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final WrapRecyclerView recyclerView;

    @NonNull
    public final RefreshLayout refreshLayout;

    /**
     * Typed as a plain View, so any view with that id is accepted.
     */
    @NonNull
    public final View statusBarView;

    public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull WrapRecyclerView recyclerView, @NonNull RefreshLayout refreshLayout, @NonNull View statusBarView) {
        this.root = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusBarView = statusBarView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root keeps no layout parameters from its XML layout_ attributes.
        return FragmentHomeBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return FragmentHomeBinding.bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order and id is updated before each one, so a break reports
        // the first absent view: if refreshLayout and statusBarView are both missing, only
        // refreshLayout is named.
        missingId: {
            id = R.id.recyclerView;
            WrapRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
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

            // The root is cast, not looked up; a root that is not a ConstraintLayout throws
            // ClassCastException.
            return new FragmentHomeBinding((ConstraintLayout) rootView, recyclerView, refreshLayout, statusBarView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

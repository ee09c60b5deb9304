/*
 * Wraps the fragment_projection layout, exposing its scrolling list, its refresh container, its
 * plan icon and texts, a nested sponsor container and a status bar spacer view as typed fields.
 * inflate creates the view tree and always finishes in bind. bind resolves seven children in a
 * fixed order. It throws with the resource name of the first child it cannot find, so a partial
 * binding is never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.refresh.RefreshLayout;
import com.syvivex.welfare.R;
import com.syvivex.welfare.widget.WrapRecyclerView;

public final class FragmentProjectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed as WrapRecyclerView, so the layout must use that class under contentRv or bind throws
     * ClassCastException.
     */
    @NonNull
    public final WrapRecyclerView contentRv;

    @NonNull
    public final ImageView planIconIv;

    @NonNull
    public final TextView planTv;

    @NonNull
    public final TextView projectionTitleTextView;

    /**
     * Uses RefreshLayout from the app.refresh package; the widget under refreshLayout must be that
     * class or a subclass.
     */
    @NonNull
    public final RefreshLayout refreshLayout;

    /**
     * A nested ConstraintLayout found by id below the root, distinct from root itself.
     */
    @NonNull
    public final ConstraintLayout sponsorRootView;

    /**
     * Plain View reference, so the layout may use any widget class for this id.
     */
    @NonNull
    public final View statusBarView;

    public FragmentProjectionBinding(@NonNull ConstraintLayout rootView, @NonNull WrapRecyclerView contentRv,
            @NonNull ImageView planIconIv, @NonNull TextView planTv,
            @NonNull TextView projectionTitleTextView, @NonNull RefreshLayout refreshLayout,
            @NonNull ConstraintLayout sponsorRootView, @NonNull View statusBarView) {
        this.root = rootView;
        this.contentRv = contentRv;
        this.planIconIv = planIconIv;
        this.planTv = planTv;
        this.projectionTitleTextView = projectionTitleTextView;
        this.refreshLayout = refreshLayout;
        this.sponsorRootView = sponsorRootView;
        this.statusBarView = statusBarView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentProjectionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no container layout parameters until the caller
        // attaches it.
        return FragmentProjectionBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProjectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater returns the layout root because attachToRoot is false; the optional addView
        // that follows needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_projection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentProjectionBinding.bind(root);
    }

    @NonNull
    public static FragmentProjectionBinding bind(@NonNull View rootView) {
        // Leaves the block on the first missing child view and reports its resource name.
        int id;
        missingId: {
            // The order of these steps decides which id is reported. If both planTv and
            // statusBarView are absent, the error names planTv, since the walk breaks there before
            // reaching the last lookup.
            id = R.id.contentRv;
            WrapRecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
            if (contentRv == null) {
                break missingId;
            }

            id = R.id.planIconIv;
            ImageView planIconIv = ViewBindings.findChildViewById(rootView, id);
            if (planIconIv == null) {
                break missingId;
            }

            id = R.id.planTv;
            TextView planTv = ViewBindings.findChildViewById(rootView, id);
            if (planTv == null) {
                break missingId;
            }

            id = R.id.projectionTitleTextView;
            TextView projectionTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (projectionTitleTextView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            // Cast to RefreshLayout happens on assignment; a view of another class under this id
            // throws ClassCastException, not the missing-view exception.
            RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.sponsorRootView;
            // Found below the root, so this lookup never returns the root view even though the
            // root is also a ConstraintLayout.
            ConstraintLayout sponsorRootView = ViewBindings.findChildViewById(rootView, id);
            if (sponsorRootView == null) {
                break missingId;
            }

            id = R.id.statusBarView;
            View statusBarView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }

            // The root cast runs only after all seven children are found; a root of another class
            // throws ClassCastException here.
            return new FragmentProjectionBinding((ConstraintLayout) rootView, contentRv, planIconIv, planTv, projectionTitleTextView,
                    refreshLayout, sponsorRootView, statusBarView);
        }
        // Converts the failing numeric id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

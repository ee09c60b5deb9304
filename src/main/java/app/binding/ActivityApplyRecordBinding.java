/*
 * Wraps the activity_apply_record layout so callers reach its fragment host and its root container
 * through typed fields instead of repeated view lookups. Either inflate overload builds the view
 * tree and hands it to bind. bind looks up the one required child and constructs the object.
 * Callers that already hold an inflated view can call bind directly and skip inflation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;

public final class ActivityApplyRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FragmentContainerView containerView;

    /**
     * Refers to the same object as root, because bind passes the root view for both; layout
     * changes made through either field affect one view.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    public ActivityApplyRecordBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView containerView,
            @NonNull ConstraintLayout contentLayout) {
        this.root = rootView;
        this.containerView = containerView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityApplyRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the inflated root gets no layout parameters from a container until
        // something adds it to one.
        return ActivityApplyRecordBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityApplyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so the call returns the layout's own root rather than
        // the parent. A non-null parent still supplies layout parameters. Passing attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_apply_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityApplyRecordBinding.bind(root);
    }

    @NonNull
    public static ActivityApplyRecordBinding bind(@NonNull View rootView) {
        // Leaves the block on the first missing child view and reports its resource name.
        int id;
        missingId: {
            id = R.id.containerView;
            // The lookup searches below rootView, and the result is cast to FragmentContainerView
            // on assignment; a view of another type under this id throws ClassCastException
            // instead of taking the missing-id path.
            FragmentContainerView containerView = ViewBindings.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }

            // The content layout is the root view itself, so a root that is not a ConstraintLayout
            // throws ClassCastException at this cast.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            return new ActivityApplyRecordBinding((ConstraintLayout) rootView, containerView, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

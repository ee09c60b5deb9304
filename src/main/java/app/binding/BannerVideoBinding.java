/*
 * Wraps the banner_video layout, giving typed access to its root container and its VideoView.
 * Inflation goes through either inflate overload and always ends in bind. bind finds the video
 * view below the root and returns the binding, or throws with that view's resource name when it is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;

public final class BannerVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final VideoView bannerVideoView;

    public BannerVideoBinding(@NonNull ConstraintLayout rootView, @NonNull VideoView bannerVideoView) {
        this.root = rootView;
        this.bannerVideoView = bannerVideoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view stays detached and gets no container layout
        // parameters.
        return BannerVideoBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static BannerVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching makes the call return the layout root itself; with
        // attachToParent true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.banner_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return BannerVideoBinding.bind(root);
    }

    @NonNull
    public static BannerVideoBinding bind(@NonNull View rootView) {
        // Leaves the block on the first missing child view and reports its resource name.
        int id;
        missingId: {
            id = R.id.bannerVideoView;
            // Assignment casts the generic result to VideoView; another widget type under this id
            // throws ClassCastException rather than the missing-view exception.
            VideoView bannerVideoView = ViewBindings.findChildViewById(rootView, id);
            if (bannerVideoView == null) {
                break missingId;
            }

            // The root cast runs after the child check, so a missing video view is reported first;
            // a non-ConstraintLayout root throws ClassCastException here.
            return new BannerVideoBinding((ConstraintLayout) rootView, bannerVideoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the banner_image layout, exposing its root container and the single ImageView inside it.
 * The inflate overloads create the view tree and pass it to bind. bind finds the image view below
 * the root and builds the binding, or throws with the view's resource name when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;

public final class BannerImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView bannerImageView;

    public BannerImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bannerImageView) {
        this.root = rootView;
        this.bannerImageView = bannerImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BannerImageBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout parameters are taken from a container, and nothing is
        // attached.
        return BannerImageBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static BannerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the inflated root as the return value; the manual addView that
        // follows needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.banner_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return BannerImageBinding.bind(root);
    }

    @NonNull
    public static BannerImageBinding bind(@NonNull View rootView) {
        // Leaves the block on the first missing child view and reports its resource name.
        int id;
        missingId: {
            id = R.id.bannerImageView;
            // The generic lookup is cast to ImageView on assignment, so a view of another type
            // with this id throws ClassCastException instead of reaching the missing-id path.
            ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
            if (bannerImageView == null) {
                break missingId;
            }

            // The root is cast only after the child lookup, so a missing image view is reported
            // before a wrong root type would surface as ClassCastException.
            return new BannerImageBinding((ConstraintLayout) rootView, bannerImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the mine_header layout, exposing its portrait and name views, its share and invite images,
 * a function list, and a group of volunteer images and texts as typed fields. Either inflate
 * overload builds the view tree and passes it to bind. bind resolves eleven children in a fixed
 * order and throws with the resource name of the first one it cannot find. Only a fully resolved
 * binding is ever constructed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;

public final class MineHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView inviteLogoImageView;

    /**
     * Held as a RecyclerView, so any RecyclerView subclass under this id is accepted.
     */
    @NonNull
    public final RecyclerView midFunctionRv;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView operateTv;

    @NonNull
    public final ImageView portraitImageView;

    @NonNull
    public final ImageView shareImageView;

    /**
     * volunteerAuthIv and volunteerNoAuthIv are separate required ImageViews; the binding only
     * holds both references and sets neither's visibility.
     */
    @NonNull
    public final ImageView volunteerAuthIv;

    @NonNull
    public final ImageView volunteerBgImageView;

    @NonNull
    public final TextView volunteerDesTv;

    @NonNull
    public final ImageView volunteerNoAuthIv;

    @NonNull
    public final TextView volunteerTitleTv;

    /**
     * Copies each reference into a final field with no checks; the non-null guarantee comes from
     * bind, which returns early on any missing child.
     */
    public MineHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView inviteLogoImageView,
            @NonNull RecyclerView midFunctionRv, @NonNull TextView nameTextView, @NonNull TextView operateTv,
            @NonNull ImageView portraitImageView, @NonNull ImageView shareImageView,
            @NonNull ImageView volunteerAuthIv, @NonNull ImageView volunteerBgImageView,
            @NonNull TextView volunteerDesTv, @NonNull ImageView volunteerNoAuthIv,
            @NonNull TextView volunteerTitleTv) {
        this.root = rootView;
        this.inviteLogoImageView = inviteLogoImageView;
        this.midFunctionRv = midFunctionRv;
        this.nameTextView = nameTextView;
        this.operateTv = operateTv;
        this.portraitImageView = portraitImageView;
        this.shareImageView = shareImageView;
        this.volunteerAuthIv = volunteerAuthIv;
        this.volunteerBgImageView = volunteerBgImageView;
        this.volunteerDesTv = volunteerDesTv;
        this.volunteerNoAuthIv = volunteerNoAuthIv;
        this.volunteerTitleTv = volunteerTitleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the header view is created detached and without container layout
        // parameters.
        return MineHeaderBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static MineHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the header's own root. When attachToParent is
        // true the root is added by hand, which requires a non-null parent.
        View root = inflater.inflate(R.layout.mine_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return MineHeaderBinding.bind(root);
    }

    @NonNull
    public static MineHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block on the first missing child view and reports its resource name.
        int id;
        missingId: {
            // Each step stores id before looking it up, so a break leaves id naming the failing
            // child. For example, with midFunctionRv and volunteerTitleTv both absent, only
            // midFunctionRv is reported, because the walk stops at the second step.
            id = R.id.inviteLogoImageView;
            ImageView inviteLogoImageView = ViewBindings.findChildViewById(rootView, id);
            if (inviteLogoImageView == null) {
                break missingId;
            }

            id = R.id.midFunctionRv;
            // The generic result is cast to RecyclerView on assignment; another widget class under
            // this id throws ClassCastException instead of reaching the missing-id path.
            RecyclerView midFunctionRv = ViewBindings.findChildViewById(rootView, id);
            if (midFunctionRv == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.operateTv;
            TextView operateTv = ViewBindings.findChildViewById(rootView, id);
            if (operateTv == null) {
                break missingId;
            }

            id = R.id.portraitImageView;
            ImageView portraitImageView = ViewBindings.findChildViewById(rootView, id);
            if (portraitImageView == null) {
                break missingId;
            }

            id = R.id.shareImageView;
            ImageView shareImageView = ViewBindings.findChildViewById(rootView, id);
            if (shareImageView == null) {
                break missingId;
            }

            // From here on, four image views and two text views share the volunteer prefix; each
            // one is checked separately, so the error names the exact one that is missing.
            id = R.id.volunteerAuthIv;
            ImageView volunteerAuthIv = ViewBindings.findChildViewById(rootView, id);
            if (volunteerAuthIv == null) {
                break missingId;
            }

            id = R.id.volunteerBgImageView;
            ImageView volunteerBgImageView = ViewBindings.findChildViewById(rootView, id);
            if (volunteerBgImageView == null) {
                break missingId;
            }

            id = R.id.volunteerDesTv;
            TextView volunteerDesTv = ViewBindings.findChildViewById(rootView, id);
            if (volunteerDesTv == null) {
                break missingId;
            }

            id = R.id.volunteerNoAuthIv;
            ImageView volunteerNoAuthIv = ViewBindings.findChildViewById(rootView, id);
            if (volunteerNoAuthIv == null) {
                break missingId;
            }

            id = R.id.volunteerTitleTv;
            TextView volunteerTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (volunteerTitleTv == null) {
                break missingId;
            }

            // The root is cast only after all eleven lookups succeed, so missing children are
            // reported before a wrong root type; a non-ConstraintLayout root throws
            // ClassCastException.
            return new MineHeaderBinding((ConstraintLayout) rootView, inviteLogoImageView, midFunctionRv, nameTextView, operateTv,
                    portraitImageView, shareImageView, volunteerAuthIv, volunteerBgImageView, volunteerDesTv, volunteerNoAuthIv,
                    volunteerTitleTv);
        }
        // getResourceName gives the package:type/entry form of the failing id for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

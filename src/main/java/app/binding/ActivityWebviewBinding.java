/*
 * Binds the activity_webview layout. inflate builds the views detached, may add the root to
 * parent, and then bind looks up the required webView by id. A missing webView makes bind throw a
 * NullPointerException carrying the id's resource name.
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
import com.syvivex.welfare.widget.dsbridage.ProgressWebView;

/**
 * Holds the views of activity_webview. layout and root are the same ConstraintLayout.
 */
public final class ActivityWebviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ProgressWebView webView;

    @NonNull
    public final ConstraintLayout layout;

    public ActivityWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressWebView webView, @NonNull ConstraintLayout layout) {
        this.root = rootView;
        this.webView = webView;
        this.layout = layout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout_ attributes yield no layout parameters.
        return ActivityWebviewBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated detached; when attaching is asked for, the addView below does it, and
        // that needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityWebviewBinding.bind(root);
    }

    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of the labeled block skips the return and lands on the error path with id
        // still set.
        missingId: {
            id = R.id.webView;
            ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // This is a cast, not a lookup, so it cannot fail as missing; a root of another type
            // throws ClassCastException here.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            return new ActivityWebviewBinding((ConstraintLayout) rootView, webView, layout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

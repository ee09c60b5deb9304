/*
 * Wraps the fragment_phone_login layout, exposing its phone entry field, the labels around it, the
 * agreement checkbox row and the action text views as typed fields. inflate builds the view tree
 * and hands it to bind. bind resolves twelve children in a fixed order and stops at the first one
 * that is absent. Each reference is set once in the constructor, so callers reuse the binding
 * instead of repeating findViewById.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;
import com.syvivex.welfare.widget.ClearEditText;

public final class FragmentPhoneLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView agreementTv;

    @NonNull
    public final LinearLayout authCheckLinearLayout;

    @NonNull
    public final CheckBox checkView;

    @NonNull
    public final TextView gestureTv;

    @NonNull
    public final TextView nextTextView;

    @NonNull
    public final TextView oneKeyTextView;

    /**
     * Typed as ClearEditText, so the layout must declare that class under phoneEt or bind throws
     * ClassCastException.
     */
    @NonNull
    public final ClearEditText phoneEt;

    /**
     * Held as a plain View, so any widget class under this id satisfies the binding.
     */
    @NonNull
    public final View phoneLine;

    @NonNull
    public final LinearLayout phoneLl;

    @NonNull
    public final TextView phoneTv;

    @NonNull
    public final TextView topDesTv;

    @NonNull
    public final TextView topTitleTv;

    public FragmentPhoneLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreementTv,
            @NonNull LinearLayout authCheckLinearLayout, @NonNull CheckBox checkView, @NonNull TextView gestureTv,
            @NonNull TextView nextTextView, @NonNull TextView oneKeyTextView, @NonNull ClearEditText phoneEt,
            @NonNull View phoneLine, @NonNull LinearLayout phoneLl, @NonNull TextView phoneTv,
            @NonNull TextView topDesTv, @NonNull TextView topTitleTv) {
        this.root = rootView;
        this.agreementTv = agreementTv;
        this.authCheckLinearLayout = authCheckLinearLayout;
        this.checkView = checkView;
        this.gestureTv = gestureTv;
        this.nextTextView = nextTextView;
        this.oneKeyTextView = oneKeyTextView;
        this.phoneEt = phoneEt;
        this.phoneLine = phoneLine;
        this.phoneLl = phoneLl;
        this.phoneTv = phoneTv;
        this.topDesTv = topDesTv;
        this.topTitleTv = topTitleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the fragment view is created detached and without
        // container layout parameters.
        return FragmentPhoneLoginBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout root; attaching, when asked for,
        // is done on the next lines. That path needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.fragment_phone_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentPhoneLoginBinding.bind(root);
    }

    @NonNull
    public static FragmentPhoneLoginBinding bind(@NonNull View rootView) {
        // Leaves the block on the first missing child view and reports its resource name.
        int id;
        missingId: {
            // Each step writes id before its lookup, so after a break id still holds the failing
            // id. For example, if agreementTv and checkView are both absent, only agreementTv is
            // reported, because the walk stops at the first gap and never reaches checkView.
            id = R.id.agreementTv;
            TextView agreementTv = ViewBindings.findChildViewById(rootView, id);
            if (agreementTv == null) {
                break missingId;
            }

            id = R.id.authCheckLinearLayout;
            LinearLayout authCheckLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (authCheckLinearLayout == null) {
                break missingId;
            }

            id = R.id.checkView;
            CheckBox checkView = ViewBindings.findChildViewById(rootView, id);
            if (checkView == null) {
                break missingId;
            }

            id = R.id.gestureTv;
            TextView gestureTv = ViewBindings.findChildViewById(rootView, id);
            if (gestureTv == null) {
                break missingId;
            }

            id = R.id.nextTextView;
            TextView nextTextView = ViewBindings.findChildViewById(rootView, id);
            if (nextTextView == null) {
                break missingId;
            }

            id = R.id.oneKeyTextView;
            TextView oneKeyTextView = ViewBindings.findChildViewById(rootView, id);
            if (oneKeyTextView == null) {
                break missingId;
            }

            id = R.id.phoneEt;
            // The generic lookup is cast to ClearEditText on assignment; a plain EditText under
            // this id throws ClassCastException rather than taking the missing-id path.
            ClearEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
            if (phoneEt == null) {
                break missingId;
            }

            id = R.id.phoneLine;
            // A lookup into a plain View accepts any widget type, so this step can fail only when
            // the view is absent.
            View phoneLine = ViewBindings.findChildViewById(rootView, id);
            if (phoneLine == null) {
                break missingId;
            }

            id = R.id.phoneLl;
            LinearLayout phoneLl = ViewBindings.findChildViewById(rootView, id);
            if (phoneLl == null) {
                break missingId;
            }

            id = R.id.phoneTv;
            TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
            if (phoneTv == null) {
                break missingId;
            }

            id = R.id.topDesTv;
            TextView topDesTv = ViewBindings.findChildViewById(rootView, id);
            if (topDesTv == null) {
                break missingId;
            }

            id = R.id.topTitleTv;
            TextView topTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (topTitleTv == null) {
                break missingId;
            }

            // The root is cast only after all twelve children are found, so every missing child is
            // reported before a wrong root type would surface as ClassCastException.
            return new FragmentPhoneLoginBinding((ConstraintLayout) rootView, agreementTv, authCheckLinearLayout, checkView, gestureTv,
                    nextTextView, oneKeyTextView, phoneEt, phoneLine, phoneLl, phoneTv, topDesTv, topTitleTv);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the exception
        // message; it throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the fragment_enter layout so callers need no repeated id
 * lookups. Either inflate overload builds the view tree and passes its root to bind. bind resolves
 * each required child by id and then returns a fully filled instance, or throws naming the first
 * id it could not find. The constructor sets every field once, and none is ever reassigned.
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

public final class FragmentEnterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View bottomGap;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final View midGap;

  @NonNull
  public final ImageView midLogo;

  @NonNull
  public final View topGap;

  @NonNull
  public final ImageView topLogo;

  public FragmentEnterBinding(@NonNull ConstraintLayout root, @NonNull View bottomGap,
      @NonNull ConstraintLayout contentRoot, @NonNull View midGap, @NonNull ImageView midLogo,
      @NonNull View topGap, @NonNull ImageView topLogo) {
    this.root = root;
    this.bottomGap = bottomGap;
    this.contentRoot = contentRoot;
    this.midGap = midGap;
    this.midLogo = midLogo;
    this.topGap = topGap;
    this.topLogo = topLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bottomGap;
      View bottomGap = ViewBindings.findChildViewById(rootView, id);
      if (bottomGap == null) {
        break missingId;
      }

      // Needs no lookup, because the root itself serves as the content root. A root that is not a
      // ConstraintLayout throws a ClassCastException here, before any later lookup runs.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.midGap;
      View midGap = ViewBindings.findChildViewById(rootView, id);
      if (midGap == null) {
        break missingId;
      }

      id = R.id.midLogo;
      ImageView midLogo = ViewBindings.findChildViewById(rootView, id);
      if (midLogo == null) {
        break missingId;
      }

      id = R.id.topGap;
      View topGap = ViewBindings.findChildViewById(rootView, id);
      if (topGap == null) {
        break missingId;
      }

      id = R.id.topLogo;
      ImageView topLogo = ViewBindings.findChildViewById(rootView, id);
      if (topLogo == null) {
        break missingId;
      }

      return new FragmentEnterBinding((ConstraintLayout) rootView, bottomGap, contentRoot, midGap,
          midLogo, topGap, topLogo);
    }
    // Example: if midLogo is absent, id still holds R.id.midLogo and topGap and topLogo are never
    // searched. The exception text then ends with midLogo's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

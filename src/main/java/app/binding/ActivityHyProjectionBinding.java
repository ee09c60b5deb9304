/*
 * Gives typed access to the views of the activity_hy_projection layout. Both inflate overloads end
 * in bind, which can also take a root that was already inflated. bind looks up each required child
 * by id in a fixed order and throws on the first one that is absent, so a returned instance has
 * every field set. rootView and rootCopy both hold the same root ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.syvivex.welfare.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityHyProjectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView applyTextView;

  @NonNull
  public final LinearLayout bottomRootView;

  @NonNull
  public final FragmentContainerView containerView;

  @NonNull
  public final ConstraintLayout rootCopy;

  public ActivityHyProjectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyTextView, @NonNull LinearLayout bottomRootView,
      @NonNull FragmentContainerView containerView, @NonNull ConstraintLayout rootCopy) {
    this.rootView = rootView;
    this.applyTextView = applyTextView;
    this.bottomRootView = bottomRootView;
    this.containerView = containerView;
    this.rootCopy = rootCopy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHyProjectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHyProjectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can take the root's layout params
    // from it yet still return the root rather than the parent; addView then attaches it.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View view = inflater.inflate(R.layout.activity_hy_projection, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityHyProjectionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it holding the missing id; if
    // bottomRootView is absent, the message names bottomRootView even though applyTextView was
    // found.
    missingId: {
      id = R.id.applyTextView;
      TextView applyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (applyTextView == null) {
        break missingId;
      }

      id = R.id.bottomRootView;
      LinearLayout bottomRootView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomRootView == null) {
        break missingId;
      }

      id = R.id.containerView;
      FragmentContainerView containerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      // rootCopy is the root cast again, not a child; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout rootCopy = (ConstraintLayout) rootView;

      return new ActivityHyProjectionBinding((ConstraintLayout) rootView, applyTextView,
          bottomRootView, containerView, rootCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

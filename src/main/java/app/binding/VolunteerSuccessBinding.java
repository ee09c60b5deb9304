/*
 * Holds typed references to a fragment_volunteer_success layout: a ConstraintLayout root with six
 * descendants, namely four text views, a LinearLayout and an ImageView. inflate builds the view
 * tree and passes its root to bind. bind can also wrap a root inflated elsewhere. bind resolves
 * the six ids in order and throws at the first missing one, so a binding is only ever returned
 * with every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.syvivex.welfare.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VolunteerSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView jumpTextView;

  /**
   * Typed as a LinearLayout, so the view with the midGapView id must be one.
   */
  @NonNull
  public final LinearLayout midGapView;

  @NonNull
  public final TextView nextTextView;

  @NonNull
  public final TextView reasonTextView;

  @NonNull
  public final TextView tipTextView;

  @NonNull
  public final ImageView topLogoImageView;

  /**
   * Only stores the references it is given; all lookups and checks happen in bind before this
   * runs.
   */
  public VolunteerSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView jumpTextView, @NonNull LinearLayout midGapView,
      @NonNull TextView nextTextView, @NonNull TextView reasonTextView,
      @NonNull TextView tipTextView, @NonNull ImageView topLogoImageView) {
    this.rootView = rootView;
    this.jumpTextView = jumpTextView;
    this.midGapView = midGapView;
    this.nextTextView = nextTextView;
    this.reasonTextView = reasonTextView;
    this.tipTextView = tipTextView;
    this.topLogoImageView = topLogoImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VolunteerSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VolunteerSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_volunteer_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolunteerSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and falls through to the throw. For example, if
    // jumpTextView and midGapView are found but nextTextView is not, id stays R.id.nextTextView
    // and the message names it.
    missingId: {
      id = R.id.jumpTextView;
      TextView jumpTextView = ViewBindings.findChildViewById(rootView, id);
      if (jumpTextView == null) {
        break missingId;
      }

      id = R.id.midGapView;
      LinearLayout midGapView = ViewBindings.findChildViewById(rootView, id);
      if (midGapView == null) {
        break missingId;
      }

      id = R.id.nextTextView;
      TextView nextTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextTextView == null) {
        break missingId;
      }

      id = R.id.reasonTextView;
      TextView reasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonTextView == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      id = R.id.topLogoImageView;
      ImageView topLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (topLogoImageView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new VolunteerSuccessBinding((ConstraintLayout) rootView, jumpTextView, midGapView,
          nextTextView, reasonTextView, tipTextView, topLogoImageView);
    }
    // Resolves the id from the failed lookup to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_about layout so callers avoid repeated ID
 * lookups. Either inflate overload builds the view tree detached and passes it to bind. bind finds
 * each required child by ID and throws a NullPointerException naming the first one absent, or else
 * wraps the root, cast to LinearLayout, together with the found views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;
import com.syvivex.welfare.widget.OptionItemView;

public final class AboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView versionTextView;

  @NonNull
  public final OptionItemView versionUpdateOptionItemView;

  public AboutBinding(@NonNull LinearLayout root, @NonNull TextView versionTextView,
      @NonNull OptionItemView versionUpdateOptionItemView) {
    this.root = root;
    this.versionTextView = versionTextView;
    this.versionUpdateOptionItemView = versionUpdateOptionItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only to build layout params.
    // Attaching is done by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      id = R.id.versionUpdateOptionItemView;
      OptionItemView versionUpdateOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (versionUpdateOptionItemView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AboutBinding((LinearLayout) rootView, versionTextView, versionUpdateOptionItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

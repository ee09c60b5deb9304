/*
 * Holds typed references to the footer layout's root ConstraintLayout, one LinearLayout and two
 * TextViews, so callers read them as fields instead of looking them up each time. Both inflate
 * overloads end in bind, which resolves each child by id in a fixed order. It either builds the
 * holder or throws, naming the first id it could not find. The fields are final, so a holder keeps
 * the same views for its whole life.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;

public final class HomeFooterBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.LinearLayout topContentView;

  @NonNull
  public final android.widget.TextView totalAmountTextView;

  @NonNull
  public final android.widget.TextView totalPersonTextView;

  public HomeFooterBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull android.widget.LinearLayout topContentView,
      @NonNull android.widget.TextView totalAmountTextView,
      @NonNull android.widget.TextView totalPersonTextView) {
    this.rootView = rootView;
    this.topContentView = topContentView;
    this.totalAmountTextView = totalAmountTextView;
    this.totalPersonTextView = totalPersonTextView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFooterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFooterBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it, while the literal
    // false stops the inflater from attaching it. Attaching is done by hand below, so
    // attachToParent set to true needs a non-null parent, or addView throws.
    android.view.View root = inflater.inflate(R.layout.home_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFooterBinding bind(@NonNull android.view.View rootView) {
    // On a missing child, id holds the one looked up last for the error message.
    int id;
    // Lookup order is topContentView, totalAmountTextView, then totalPersonTextView. If the first
    // two exist but the third does not, the break leaves id at the totalPersonTextView id.
    missingId: {
      id = R.id.topContentView;
      android.widget.LinearLayout topContentView = ViewBindings.findChildViewById(rootView, id);
      if (topContentView == null) {
        break missingId;
      }

      id = R.id.totalAmountTextView;
      android.widget.TextView totalAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTextView == null) {
        break missingId;
      }

      id = R.id.totalPersonTextView;
      android.widget.TextView totalPersonTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalPersonTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout, even if
      // all three children were found.
      return new HomeFooterBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          topContentView, totalAmountTextView, totalPersonTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

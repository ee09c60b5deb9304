/*
 * Collects the seven named child views of the dialog_update layout, plus its root, into one holder
 * for code that shows this dialog. Inflating runs through bind, which looks up each child in a
 * fixed order. bind keeps the id of the current lookup, so the first absent view stops the search
 * and is named in a thrown NullPointerException. A binding returned by bind therefore has every
 * field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvivex.welfare.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and set once in the constructor, so a binding stays tied to the views it was
 * built from.
 */
public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final LinearLayout contentRootLinearLayout;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView nextTextView;

  @NonNull
  public final ProgressBar versionProgressBar;

  @NonNull
  public final TextView versionTextView;

  /**
   * Stores the views as given, without checking them; bind is the path that checks each one is
   * present.
   */
  public DialogUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTextView, @NonNull LinearLayout contentRootLinearLayout,
      @NonNull TextView contentTextView, @NonNull ImageView logoImageView,
      @NonNull TextView nextTextView, @NonNull ProgressBar versionProgressBar,
      @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.contentRootLinearLayout = contentRootLinearLayout;
    this.contentTextView = contentTextView;
    this.logoImageView = logoImageView;
    this.nextTextView = nextTextView;
    this.versionProgressBar = versionProgressBar;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but unattached, so the returned view is the dialog
    // root itself and can be passed to bind.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Example: if the layout lacks contentTextView, the first two lookups succeed and id holds
    // R.id.contentTextView when the break leaves the block. The message then ends with that id's
    // full resource name, of the form package:id/entry.
    missingId: {
      id = R.id.cancelTextView;
      TextView cancelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.contentRootLinearLayout;
      LinearLayout contentRootLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentRootLinearLayout == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.nextTextView;
      TextView nextTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextTextView == null) {
        break missingId;
      }

      id = R.id.versionProgressBar;
      ProgressBar versionProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (versionProgressBar == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. The root cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new DialogUpdateBinding((ConstraintLayout) rootView, cancelTextView,
          contentRootLinearLayout, contentTextView, logoImageView, nextTextView, versionProgressBar,
          versionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

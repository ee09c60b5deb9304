/*
 * Binds one row of the login_question_item layout: a bottom line, a description, an icon and a
 * title. inflate loads the row and calls bind. bind looks up the four children in a fixed order
 * and builds the binding once all are found. If any is missing, the first missing id is reported
 * in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;

/**
 * ViewBinding for login_question_item
 */
public final class LoginQuestionItemBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Held as a plain View, so bind accepts any view type under id bottomLine.
   */
  @NonNull
  public final View bottomLine;

  /**
   * Found under id descTv.
   */
  @NonNull
  public final TextView descText;

  /**
   * Found under id iconIv and held as an ImageView.
   */
  @NonNull
  public final ImageView iconImage;

  /**
   * Found under id titleTv.
   */
  @NonNull
  public final TextView titleText;

  public LoginQuestionItemBinding(@NonNull ConstraintLayout root, @NonNull View bottomLine,
      @NonNull TextView descText, @NonNull ImageView iconImage, @NonNull TextView titleText) {
    this.root = root;
    this.bottomLine = bottomLine;
    this.descText = descText;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoginQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the row comes back detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater produce matching layout params while not attaching yet.
    // Attaching happens only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.login_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginQuestionItemBinding bind(@NonNull View rootView) {
    int id;
    // If any lookup returns null, the break leaves this block with id naming that view. Views
    // checked later are never looked up in that case.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root view is cast here, so a root of another type throws ClassCastException.
      return new LoginQuestionItemBinding((ConstraintLayout) rootView, bottomLine, descText,
          iconImage, titleText);
    }
    // getResourceName expands the failed id to its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_close_account layout, which has a scrollable notice, an agreement line and a
 * check box row above a next button, to six typed fields plus its root. The inflate overloads
 * build the view tree and pass it to bind, which resolves each child by id in a fixed order.
 * Several field names differ from the layout ids they are read from, so error messages report
 * layout ids such as checkView rather than the field names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvivex.welfare.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * {@link c_2} class for view {@code fragment_close_account.xml}.
 */
public final class CloseAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Read from the layout id agreementTv.
   */
  @NonNull
  public final TextView agreementTextView;

  /**
   * Read from the layout id authCheckLinearLayout; it holds the row around checkBox.
   */
  @NonNull
  public final LinearLayout authCheckLayout;

  /**
   * Read from the layout id checkView, so a missing check box is reported under that name.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView nextTextView;

  @NonNull
  public final TextView noticeTextView;

  @NonNull
  public final ScrollView topScrollView;

  /**
   * Assigns the given views without checks; parameter order matches field order, which bind relies
   * on when it constructs the binding.
   */
  public CloseAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementTextView, @NonNull LinearLayout authCheckLayout,
      @NonNull CheckBox checkBox, @NonNull TextView nextTextView,
      @NonNull TextView noticeTextView, @NonNull ScrollView topScrollView) {
    this.rootView = rootView;
    this.agreementTextView = agreementTextView;
    this.authCheckLayout = authCheckLayout;
    this.checkBox = checkBox;
    this.nextTextView = nextTextView;
    this.noticeTextView = noticeTextView;
    this.topScrollView = topScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens through the explicit addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_close_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseAccountBinding bind(@NonNull View rootView) {
    // Holds the most recent lookup id so the failure path can name it.
    int id;
    missingId: {
      // Each lookup uses the layout's own id, and a mismatched view type at an id throws
      // ClassCastException at the cast, before the null check.
      id = R.id.agreementTv;
      TextView agreementTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (agreementTextView == null) {
        break missingId;
      }

      id = R.id.authCheckLinearLayout;
      LinearLayout authCheckLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (authCheckLayout == null) {
        break missingId;
      }

      id = R.id.checkView;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.nextTextView;
      TextView nextTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextTextView == null) {
        break missingId;
      }

      id = R.id.noticeTv;
      TextView noticeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeTextView == null) {
        break missingId;
      }

      id = R.id.topSv;
      ScrollView topScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (topScrollView == null) {
        break missingId;
      }

      // All six children were found; the root is cast to ConstraintLayout, so a different root
      // type throws ClassCastException.
      return new CloseAccountBinding((ConstraintLayout) rootView, agreementTextView,
          authCheckLayout, checkBox, nextTextView, noticeTextView, topScrollView);
    }
    // Example: without topSv, id is R.id.topSv here and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

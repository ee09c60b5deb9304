/*
 * Binds the fragment_volunteer_apply layout to typed fields. inflate loads the layout unattached,
 * optionally adds it to a parent, and passes the root to bind. bind resolves forty-five child
 * views one id at a time in a fixed order and then passes them, with the root cast to
 * LinearLayout, to the constructor, which stores each one in a final field. Callers read the views
 * through those fields and the root through getRoot. If any id has no view under the root, bind
 * throws a NullPointerException naming the first id that failed, and no binding is created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvivex.welfare.R;
import com.syvivex.welfare.widget.ClearEditText;

/**
 * Instances hold only view references and never query the view tree again after bind. A view
 * swapped into the hierarchy later is therefore not reflected in these fields.
 */
public final class VolunteerApplyBinding implements ViewBinding {
  /**
   * The inflated root itself. bind casts it to LinearLayout, so the layout's top-level element
   * must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView agreementTv;

  @NonNull
  public final TextView applyTextView;

  @NonNull
  public final LinearLayout authCheckLinearLayout;

  /**
   * Declared as plain View, so bind accepts a view of any class under this id, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View bottomGapView;

  @NonNull
  public final LinearLayout bottomRootView;

  @NonNull
  public final CheckBox checkView;

  @NonNull
  public final ImageView clothesSizeArrowIv;

  /**
   * Held as a TextView, unlike the ClearEditText fields such as emailEt. bind therefore accepts
   * any TextView subclass under clothesSizeEt, and the same holds for genderEt.
   */
  @NonNull
  public final TextView clothesSizeEt;

  @NonNull
  public final LinearLayout clothesSizeLl;

  @NonNull
  public final LinearLayout clothesSizeSelectLl;

  @NonNull
  public final TextView clothesSizeTv;

  @NonNull
  public final ImageView deleteImageView;

  /**
   * Stored as ClearEditText, so the view under emailEt must be that class or a subclass of it. The
   * same applies to every other ClearEditText field.
   */
  @NonNull
  public final ClearEditText emailEt;

  @NonNull
  public final LinearLayout emailLl;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final ImageView genderArrowIv;

  @NonNull
  public final TextView genderEt;

  @NonNull
  public final LinearLayout genderLl;

  @NonNull
  public final LinearLayout genderSelectLl;

  @NonNull
  public final TextView genderTv;

  @NonNull
  public final Switch identifyInfoAuthSwitch;

  @NonNull
  public final TextView identifyInfoAuthTv;

  @NonNull
  public final ClearEditText nameEt;

  @NonNull
  public final LinearLayout nameLl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView personalImageTv;

  @NonNull
  public final LinearLayout personalInfoRootLl;

  @NonNull
  public final ClearEditText phoneEt;

  @NonNull
  public final LinearLayout phoneLl;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final ImageView portraitImageView;

  @NonNull
  public final ClearEditText presentAddressEt;

  @NonNull
  public final LinearLayout presentAddressLl;

  @NonNull
  public final TextView presentAddressTv;

  @NonNull
  public final ClearEditText professionEt;

  @NonNull
  public final LinearLayout professionLl;

  @NonNull
  public final TextView professionTv;

  @NonNull
  public final LinearLayout supplementalInfoRootLl;

  @NonNull
  public final ClearEditText unitEt;

  @NonNull
  public final LinearLayout unitLl;

  @NonNull
  public final TextView unitTv;

  /**
   * The first of two RadioButtons. Which one is checked is read from the views themselves and is
   * not stored in this binding.
   */
  @NonNull
  public final RadioButton volunteerTypeRbnOne;

  @NonNull
  public final RadioButton volunteerTypeRbnTwo;

  @NonNull
  public final RadioGroup volunteerTypeRgp;

  @NonNull
  public final TextView volunteerTypeTv;

  /**
   * Takes views that are already resolved and stores each one unchanged. The NonNull annotations
   * are not checked at runtime, so a direct caller that passes null gets a null field. bind never
   * passes null.
   */
  public VolunteerApplyBinding(@NonNull LinearLayout rootView, @NonNull TextView agreementTv,
      @NonNull TextView applyTextView, @NonNull LinearLayout authCheckLinearLayout,
      @NonNull View bottomGapView, @NonNull LinearLayout bottomRootView,
      @NonNull CheckBox checkView, @NonNull ImageView clothesSizeArrowIv,
      @NonNull TextView clothesSizeEt, @NonNull LinearLayout clothesSizeLl,
      @NonNull LinearLayout clothesSizeSelectLl, @NonNull TextView clothesSizeTv,
      @NonNull ImageView deleteImageView, @NonNull ClearEditText emailEt,
      @NonNull LinearLayout emailLl, @NonNull TextView emailTv, @NonNull ImageView genderArrowIv,
      @NonNull TextView genderEt, @NonNull LinearLayout genderLl,
      @NonNull LinearLayout genderSelectLl, @NonNull TextView genderTv,
      @NonNull Switch identifyInfoAuthSwitch, @NonNull TextView identifyInfoAuthTv,
      @NonNull ClearEditText nameEt, @NonNull LinearLayout nameLl, @NonNull TextView nameTv,
      @NonNull TextView personalImageTv, @NonNull LinearLayout personalInfoRootLl,
      @NonNull ClearEditText phoneEt, @NonNull LinearLayout phoneLl, @NonNull TextView phoneTv,
      @NonNull ImageView portraitImageView, @NonNull ClearEditText presentAddressEt,
      @NonNull LinearLayout presentAddressLl, @NonNull TextView presentAddressTv,
      @NonNull ClearEditText professionEt, @NonNull LinearLayout professionLl,
      @NonNull TextView professionTv, @NonNull LinearLayout supplementalInfoRootLl,
      @NonNull ClearEditText unitEt, @NonNull LinearLayout unitLl, @NonNull TextView unitTv,
      @NonNull RadioButton volunteerTypeRbnOne, @NonNull RadioButton volunteerTypeRbnTwo,
      @NonNull RadioGroup volunteerTypeRgp, @NonNull TextView volunteerTypeTv) {
    // All fields are final, so each is assigned once here, and a binding cannot be pointed at
    // other views afterwards.
    this.rootView = rootView;
    this.agreementTv = agreementTv;
    this.applyTextView = applyTextView;
    this.authCheckLinearLayout = authCheckLinearLayout;
    this.bottomGapView = bottomGapView;
    this.bottomRootView = bottomRootView;
    this.checkView = checkView;
    this.clothesSizeArrowIv = clothesSizeArrowIv;
    this.clothesSizeEt = clothesSizeEt;
    this.clothesSizeLl = clothesSizeLl;
    this.clothesSizeSelectLl = clothesSizeSelectLl;
    this.clothesSizeTv = clothesSizeTv;
    this.deleteImageView = deleteImageView;
    this.emailEt = emailEt;
    this.emailLl = emailLl;
    this.emailTv = emailTv;
    this.genderArrowIv = genderArrowIv;
    this.genderEt = genderEt;
    this.genderLl = genderLl;
    this.genderSelectLl = genderSelectLl;
    this.genderTv = genderTv;
    this.identifyInfoAuthSwitch = identifyInfoAuthSwitch;
    this.identifyInfoAuthTv = identifyInfoAuthTv;
    this.nameEt = nameEt;
    this.nameLl = nameLl;
    this.nameTv = nameTv;
    this.personalImageTv = personalImageTv;
    this.personalInfoRootLl = personalInfoRootLl;
    this.phoneEt = phoneEt;
    this.phoneLl = phoneLl;
    this.phoneTv = phoneTv;
    this.portraitImageView = portraitImageView;
    this.presentAddressEt = presentAddressEt;
    this.presentAddressLl = presentAddressLl;
    this.presentAddressTv = presentAddressTv;
    this.professionEt = professionEt;
    this.professionLl = professionLl;
    this.professionTv = professionTv;
    this.supplementalInfoRootLl = supplementalInfoRootLl;
    this.unitEt = unitEt;
    this.unitLl = unitLl;
    this.unitTv = unitTv;
    this.volunteerTypeRbnOne = volunteerTypeRbnOne;
    this.volunteerTypeRbnTwo = volunteerTypeRbnTwo;
    this.volunteerTypeRgp = volunteerTypeRgp;
    this.volunteerTypeTv = volunteerTypeTv;
  }

  /**
   * Returns the root typed as LinearLayout rather than View, because bind has already cast it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the layout_ attributes on the root element, and the
   * returned root is not attached to anything.
   */
  @NonNull
  public static VolunteerApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, since parent.addView is called on it. With
   * false, parent is used only to build the root's layout params.
   */
  @NonNull
  public static VolunteerApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, and that
    // root is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_volunteer_apply, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child of parent and keeps the layout params produced
      // during inflation.
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Can be called directly on a root inflated elsewhere, not only through inflate. It reads the
   * tree and changes no view.
   */
  @NonNull
  public static VolunteerApplyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Only a full pass of every lookup reaches the return. A break skips it and falls through to
    // the error path below.
    missingId: {
      // id is set before each lookup and is used by that lookup, so after a break it holds exactly
      // the id that came back empty.
      id = R.id.agreementTv;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // this id. The result is cast to the declared type on assignment, so a view of the wrong
      // class throws ClassCastException rather than the NullPointerException below.
      TextView agreementTv = ViewBindings.findChildViewById(rootView, id);
      if (agreementTv == null) {
        break missingId;
      }

      id = R.id.applyTextView;
      TextView applyTextView = ViewBindings.findChildViewById(rootView, id);
      if (applyTextView == null) {
        break missingId;
      }

      id = R.id.authCheckLinearLayout;
      LinearLayout authCheckLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (authCheckLinearLayout == null) {
        break missingId;
      }

      // Typed as View, so this lookup can fail only because the view is absent, never because of
      // its class.
      id = R.id.bottomGapView;
      View bottomGapView = ViewBindings.findChildViewById(rootView, id);
      if (bottomGapView == null) {
        break missingId;
      }

      id = R.id.bottomRootView;
      LinearLayout bottomRootView = ViewBindings.findChildViewById(rootView, id);
      if (bottomRootView == null) {
        break missingId;
      }

      id = R.id.checkView;
      CheckBox checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.clothesSizeArrowIv;
      ImageView clothesSizeArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (clothesSizeArrowIv == null) {
        break missingId;
      }

      id = R.id.clothesSizeEt;
      TextView clothesSizeEt = ViewBindings.findChildViewById(rootView, id);
      if (clothesSizeEt == null) {
        break missingId;
      }

      id = R.id.clothesSizeLl;
      LinearLayout clothesSizeLl = ViewBindings.findChildViewById(rootView, id);
      if (clothesSizeLl == null) {
        break missingId;
      }

      id = R.id.clothesSizeSelectLl;
      LinearLayout clothesSizeSelectLl = ViewBindings.findChildViewById(rootView, id);
      if (clothesSizeSelectLl == null) {
        break missingId;
      }

      id = R.id.clothesSizeTv;
      TextView clothesSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (clothesSizeTv == null) {
        break missingId;
      }

      id = R.id.deleteImageView;
      ImageView deleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageView == null) {
        break missingId;
      }

      // Needs a ClearEditText. For example, a plain EditText under emailEt would make this
      // assignment throw ClassCastException even though the lookup found a view.
      id = R.id.emailEt;
      ClearEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.emailLl;
      LinearLayout emailLl = ViewBindings.findChildViewById(rootView, id);
      if (emailLl == null) {
        break missingId;
      }

      id = R.id.emailTv;
      TextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.genderArrowIv;
      ImageView genderArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (genderArrowIv == null) {
        break missingId;
      }

      id = R.id.genderEt;
      TextView genderEt = ViewBindings.findChildViewById(rootView, id);
      if (genderEt == null) {
        break missingId;
      }

      id = R.id.genderLl;
      LinearLayout genderLl = ViewBindings.findChildViewById(rootView, id);
      if (genderLl == null) {
        break missingId;
      }

      id = R.id.genderSelectLl;
      LinearLayout genderSelectLl = ViewBindings.findChildViewById(rootView, id);
      if (genderSelectLl == null) {
        break missingId;
      }

      id = R.id.genderTv;
      TextView genderTv = ViewBindings.findChildViewById(rootView, id);
      if (genderTv == null) {
        break missingId;
      }

      // Requires android.widget.Switch. A SwitchCompat under this id is not a Switch, so it would
      // fail the assignment cast.
      id = R.id.identifyInfoAuthSwitch;
      Switch identifyInfoAuthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (identifyInfoAuthSwitch == null) {
        break missingId;
      }

      id = R.id.identifyInfoAuthTv;
      TextView identifyInfoAuthTv = ViewBindings.findChildViewById(rootView, id);
      if (identifyInfoAuthTv == null) {
        break missingId;
      }

      id = R.id.nameEt;
      ClearEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.nameLl;
      LinearLayout nameLl = ViewBindings.findChildViewById(rootView, id);
      if (nameLl == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.personalImageTv;
      TextView personalImageTv = ViewBindings.findChildViewById(rootView, id);
      if (personalImageTv == null) {
        break missingId;
      }

      // Container rows and the views inside them are looked up independently by id. The binding
      // does not record which view contains which.
      id = R.id.personalInfoRootLl;
      LinearLayout personalInfoRootLl = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoRootLl == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      ClearEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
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

      id = R.id.portraitImageView;
      ImageView portraitImageView = ViewBindings.findChildViewById(rootView, id);
      if (portraitImageView == null) {
        break missingId;
      }

      id = R.id.presentAddressEt;
      ClearEditText presentAddressEt = ViewBindings.findChildViewById(rootView, id);
      if (presentAddressEt == null) {
        break missingId;
      }

      id = R.id.presentAddressLl;
      LinearLayout presentAddressLl = ViewBindings.findChildViewById(rootView, id);
      if (presentAddressLl == null) {
        break missingId;
      }

      id = R.id.presentAddressTv;
      TextView presentAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (presentAddressTv == null) {
        break missingId;
      }

      id = R.id.professionEt;
      ClearEditText professionEt = ViewBindings.findChildViewById(rootView, id);
      if (professionEt == null) {
        break missingId;
      }

      id = R.id.professionLl;
      LinearLayout professionLl = ViewBindings.findChildViewById(rootView, id);
      if (professionLl == null) {
        break missingId;
      }

      id = R.id.professionTv;
      TextView professionTv = ViewBindings.findChildViewById(rootView, id);
      if (professionTv == null) {
        break missingId;
      }

      id = R.id.supplementalInfoRootLl;
      LinearLayout supplementalInfoRootLl = ViewBindings.findChildViewById(rootView, id);
      if (supplementalInfoRootLl == null) {
        break missingId;
      }

      id = R.id.unitEt;
      ClearEditText unitEt = ViewBindings.findChildViewById(rootView, id);
      if (unitEt == null) {
        break missingId;
      }

      id = R.id.unitLl;
      LinearLayout unitLl = ViewBindings.findChildViewById(rootView, id);
      if (unitLl == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // Each RadioButton is resolved by its own id. The binding does not check that it sits inside
      // volunteerTypeRgp.
      id = R.id.volunteerTypeRbnOne;
      RadioButton volunteerTypeRbnOne = ViewBindings.findChildViewById(rootView, id);
      if (volunteerTypeRbnOne == null) {
        break missingId;
      }

      id = R.id.volunteerTypeRbnTwo;
      RadioButton volunteerTypeRbnTwo = ViewBindings.findChildViewById(rootView, id);
      if (volunteerTypeRbnTwo == null) {
        break missingId;
      }

      // Lookup order only matters when several ids are missing. For example, if both unitTv and
      // volunteerTypeRgp are absent, unitTv is checked first and is the one reported.
      id = R.id.volunteerTypeRgp;
      RadioGroup volunteerTypeRgp = ViewBindings.findChildViewById(rootView, id);
      if (volunteerTypeRgp == null) {
        break missingId;
      }

      // The last check. Reaching the next line means all forty-five lookups returned a view.
      id = R.id.volunteerTypeTv;
      TextView volunteerTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (volunteerTypeTv == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many parameters share a type, so
      // swapping two TextViews such as emailTv and nameTv would compile and bind the wrong views.
      // The root cast throws ClassCastException if the top element is not a LinearLayout.
      return new VolunteerApplyBinding((LinearLayout) rootView, agreementTv, applyTextView,
          authCheckLinearLayout, bottomGapView, bottomRootView, checkView, clothesSizeArrowIv,
          clothesSizeEt, clothesSizeLl, clothesSizeSelectLl, clothesSizeTv, deleteImageView, emailEt,
          emailLl, emailTv, genderArrowIv, genderEt, genderLl, genderSelectLl, genderTv,
          identifyInfoAuthSwitch, identifyInfoAuthTv, nameEt, nameLl, nameTv, personalImageTv,
          personalInfoRootLl, phoneEt, phoneLl, phoneTv, portraitImageView, presentAddressEt,
          presentAddressLl, presentAddressTv, professionEt, professionLl, professionTv,
          supplementalInfoRootLl, unitEt, unitLl, unitTv, volunteerTypeRbnOne, volunteerTypeRbnTwo,
          volunteerTypeRgp, volunteerTypeTv);
    }
    // getResourceName returns the full package:type/entry name. A missing unitTv is therefore
    // reported as the app package followed by :id/unitTv.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a layout missing a required id must catch
    // NullPointerException. Its message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

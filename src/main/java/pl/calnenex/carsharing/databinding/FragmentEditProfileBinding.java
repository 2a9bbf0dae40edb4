/*
 * Binds the fragment_edit_profile layout to fourteen typed children under a ConstraintLayout root:
 * six TextViews, five InputViews, one ImageView and two MaterialButtons. Both inflate overloads
 * build the view tree and pass it to bind. bind looks the children up one by one in layout order,
 * stops at the first one it cannot find and throws with that ID's resource name. Only when all
 * fourteen are present does it build the holder, whose fields are final and point into the view
 * tree it was given.
 */
package pl.calnenex.carsharing.databinding;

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
import com.google.android.material.button.MaterialButton;
import pl.calnenex.carsharing.util.views.InputView;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_edit_profile.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * getRoot returns this same ConstraintLayout, which is the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView editProfileEmailTv;

  @NonNull
  public final TextView editProfileChangeEmailTV;

  @NonNull
  public final TextView editProfilePhoneTV;

  @NonNull
  public final TextView editProfileChangePhoneTV;

  @NonNull
  public final InputView editProfileStreetIV;

  @NonNull
  public final InputView editProfileStreetNoV;

  @NonNull
  public final InputView editProfileFlatNoIV;

  @NonNull
  public final InputView editProfilePostalCodeIV;

  @NonNull
  public final InputView editProfileCityIV;

  @NonNull
  public final TextView profileDrivingLicenseTv;

  @NonNull
  public final ImageView editProfileDrivingLicenseBadge;

  @NonNull
  public final TextView editProfileNoDrivingLicenseTv;

  @NonNull
  public final MaterialButton editProfileDrivingLicenseBtn;

  @NonNull
  public final MaterialButton editProfileSaveBtn;

  /**
   * The fourteen parameters after the root are in alphabetical order, not lookup order, and most
   * types repeat: six TextViews, five InputViews and two MaterialButtons. Swapping two arguments
   * of the same type compiles without error and binds each field to the other view, so a direct
   * caller must follow this list exactly.
   */
  public FragmentEditProfileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView editProfileChangeEmailTV, @NonNull TextView editProfileChangePhoneTV, @NonNull InputView editProfileCityIV, @NonNull ImageView editProfileDrivingLicenseBadge, @NonNull MaterialButton editProfileDrivingLicenseBtn, @NonNull TextView editProfileEmailTv, @NonNull InputView editProfileFlatNoIV, @NonNull TextView editProfileNoDrivingLicenseTv, @NonNull TextView editProfilePhoneTV, @NonNull InputView editProfilePostalCodeIV, @NonNull MaterialButton editProfileSaveBtn, @NonNull InputView editProfileStreetIV, @NonNull InputView editProfileStreetNoV, @NonNull TextView profileDrivingLicenseTv) {
    this.rootView = rootView;
    this.editProfileChangeEmailTV = editProfileChangeEmailTV;
    this.editProfileChangePhoneTV = editProfileChangePhoneTV;
    this.editProfileCityIV = editProfileCityIV;
    this.editProfileDrivingLicenseBadge = editProfileDrivingLicenseBadge;
    this.editProfileDrivingLicenseBtn = editProfileDrivingLicenseBtn;
    this.editProfileEmailTv = editProfileEmailTv;
    this.editProfileFlatNoIV = editProfileFlatNoIV;
    this.editProfileNoDrivingLicenseTv = editProfileNoDrivingLicenseTv;
    this.editProfilePhoneTV = editProfilePhoneTV;
    this.editProfilePostalCodeIV = editProfilePostalCodeIV;
    this.editProfileSaveBtn = editProfileSaveBtn;
    this.editProfileStreetIV = editProfileStreetIV;
    this.editProfileStreetNoV = editProfileStreetNoV;
    this.profileDrivingLicenseTv = profileDrivingLicenseTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching is done through addView so bind
    // always receives the inflated root, which means attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups follow the layout order: the email and phone rows first, then the five address
      // InputViews, then the driving-licence views and finally the save button.
      id = R.id.editProfileEmailTv;
      TextView editProfileEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (editProfileEmailTv == null) {
        break missingId;
      }
      id = R.id.editProfileChangeEmailTV;
      TextView editProfileChangeEmailTV = ViewBindings.findChildViewById(rootView, id);
      if (editProfileChangeEmailTV == null) {
        break missingId;
      }
      id = R.id.editProfilePhoneTV;
      TextView editProfilePhoneTV = ViewBindings.findChildViewById(rootView, id);
      if (editProfilePhoneTV == null) {
        break missingId;
      }
      id = R.id.editProfileChangePhoneTV;
      TextView editProfileChangePhoneTV = ViewBindings.findChildViewById(rootView, id);
      if (editProfileChangePhoneTV == null) {
        break missingId;
      }
      // The five InputView lookups start here; since they share one type, only the ID in each line
      // decides which field gets which view.
      id = R.id.editProfileStreetIV;
      InputView editProfileStreetIV = ViewBindings.findChildViewById(rootView, id);
      if (editProfileStreetIV == null) {
        break missingId;
      }
      id = R.id.editProfileStreetNoV;
      InputView editProfileStreetNoV = ViewBindings.findChildViewById(rootView, id);
      if (editProfileStreetNoV == null) {
        break missingId;
      }
      id = R.id.editProfileFlatNoIV;
      InputView editProfileFlatNoIV = ViewBindings.findChildViewById(rootView, id);
      if (editProfileFlatNoIV == null) {
        break missingId;
      }
      id = R.id.editProfilePostalCodeIV;
      InputView editProfilePostalCodeIV = ViewBindings.findChildViewById(rootView, id);
      if (editProfilePostalCodeIV == null) {
        break missingId;
      }
      id = R.id.editProfileCityIV;
      InputView editProfileCityIV = ViewBindings.findChildViewById(rootView, id);
      if (editProfileCityIV == null) {
        break missingId;
      }
      id = R.id.profileDrivingLicenseTv;
      TextView profileDrivingLicenseTv = ViewBindings.findChildViewById(rootView, id);
      if (profileDrivingLicenseTv == null) {
        break missingId;
      }
      // For example, if both this badge and editProfileSaveBtn are missing, the break comes here
      // with id set to R.id.editProfileDrivingLicenseBadge, the save button is never looked up,
      // and the message names only the badge.
      id = R.id.editProfileDrivingLicenseBadge;
      ImageView editProfileDrivingLicenseBadge = ViewBindings.findChildViewById(rootView, id);
      if (editProfileDrivingLicenseBadge == null) {
        break missingId;
      }
      id = R.id.editProfileNoDrivingLicenseTv;
      TextView editProfileNoDrivingLicenseTv = ViewBindings.findChildViewById(rootView, id);
      if (editProfileNoDrivingLicenseTv == null) {
        break missingId;
      }
      id = R.id.editProfileDrivingLicenseBtn;
      MaterialButton editProfileDrivingLicenseBtn = ViewBindings.findChildViewById(rootView, id);
      if (editProfileDrivingLicenseBtn == null) {
        break missingId;
      }
      // The last lookup; reaching it means the thirteen earlier views were all found.
      id = R.id.editProfileSaveBtn;
      MaterialButton editProfileSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (editProfileSaveBtn == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout only after all fourteen children are found, so a root
      // of another type fails here with a ClassCastException.
      return new FragmentEditProfileBinding((ConstraintLayout) rootView, editProfileChangeEmailTV, editProfileChangePhoneTV, editProfileCityIV, editProfileDrivingLicenseBadge, editProfileDrivingLicenseBtn, editProfileEmailTv, editProfileFlatNoIV, editProfileNoDrivingLicenseTv, editProfilePhoneTV, editProfilePostalCodeIV, editProfileSaveBtn, editProfileStreetIV, editProfileStreetNoV, profileDrivingLicenseTv);
    }
    // The ID of the first failed lookup becomes a readable resource name, so the message says
    // which of the fourteen views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

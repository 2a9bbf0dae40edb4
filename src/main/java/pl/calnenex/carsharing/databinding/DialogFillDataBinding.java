/*
 * Binds the dialog_fill_data layout, a ScrollView form made of InputView text fields, two
 * CountryCodePicker pickers, two AddFileView photo pickers, save and skip MaterialButtons, and two
 * LinearLayout groups named inputForCitizens and inputForForeigners. bind checks twenty-one
 * children in a fixed order. It also builds a nested DualProgressBinding for the loader, so the
 * holder exposes both plain views and a sub-binding. The fdContentLl LinearLayout must exist but
 * is not kept. getRoot returns the ScrollView, which callers hand to a dialog or a parent.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.DualProgressBinding;
import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;
import pl.calnenex.carsharing.util.views.InputView;
import pl.calnenex.carsharing.util.views.addPhotoView.AddFileView;
import pl.express.traficar.R;

public final class DialogFillDataBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The two AddFileView fields are distinct pickers for the driving licence and residence card
   * photos; their ids differ only in the middle word.
   */
  @NonNull
  public final AddFileView fdAddDrivingLicensePhoto;

  @NonNull
  public final AddFileView fdAddResidenceCardPhoto;

  @NonNull
  public final InputView fdCityInput;

  /**
   * fdCountryLicense and fdNationalityCountryCode are both CountryCodePicker views, so mixing them
   * up compiles without any warning.
   */
  @NonNull
  public final CountryCodePicker fdCountryLicense;

  @NonNull
  public final InputView fdDateOfBirth;

  @NonNull
  public final InputView fdFlatNumberInput;

  @NonNull
  public final InputView fdHomeNumberInput;

  @NonNull
  public final InputView fdIdExpirationDateInput;

  @NonNull
  public final InputView fdIdNoInput;

  @NonNull
  public final InputView fdLicenseNoInput;

  /**
   * fdLicenseSeriesInfo is a plain ImageView, unlike the InputView fields around it.
   */
  @NonNull
  public final ImageView fdLicenseSeriesInfo;

  @NonNull
  public final CountryCodePicker fdNationalityCountryCode;

  @NonNull
  public final InputView fdPeselInput;

  @NonNull
  public final MaterialButton fdSaveButton;

  @NonNull
  public final MaterialButton fdSkipButton;

  @NonNull
  public final InputView fdStreetInput;

  @NonNull
  public final InputView fdZipCodeInput;

  /**
   * inputForCitizens and inputForForeigners are separate containers in the same form; this class
   * exposes both and sets the visibility of neither.
   */
  @NonNull
  public final LinearLayout inputForCitizens;

  @NonNull
  public final LinearLayout inputForForeigners;

  /**
   * loader is a nested binding rather than a View; the included layout's views are reached through
   * that binding, not through this class.
   */
  @NonNull
  public final DualProgressBinding loader;

  /**
   * The constructor is public and checks nothing, so every argument is assumed non-null as
   * annotated and must follow this parameter order.
   */
  public DialogFillDataBinding(@NonNull ScrollView rootView,
      @NonNull AddFileView fdAddDrivingLicensePhoto,
      @NonNull AddFileView fdAddResidenceCardPhoto,
      @NonNull InputView fdCityInput,
      @NonNull CountryCodePicker fdCountryLicense,
      @NonNull InputView fdDateOfBirth,
      @NonNull InputView fdFlatNumberInput,
      @NonNull InputView fdHomeNumberInput,
      @NonNull InputView fdIdExpirationDateInput,
      @NonNull InputView fdIdNoInput,
      @NonNull InputView fdLicenseNoInput,
      @NonNull ImageView fdLicenseSeriesInfo,
      @NonNull CountryCodePicker fdNationalityCountryCode,
      @NonNull InputView fdPeselInput,
      @NonNull MaterialButton fdSaveButton,
      @NonNull MaterialButton fdSkipButton,
      @NonNull InputView fdStreetInput,
      @NonNull InputView fdZipCodeInput,
      @NonNull LinearLayout inputForCitizens,
      @NonNull LinearLayout inputForForeigners,
      @NonNull DualProgressBinding loader) {
    this.rootView = rootView;
    this.fdAddDrivingLicensePhoto = fdAddDrivingLicensePhoto;
    this.fdAddResidenceCardPhoto = fdAddResidenceCardPhoto;
    this.fdCityInput = fdCityInput;
    this.fdCountryLicense = fdCountryLicense;
    this.fdDateOfBirth = fdDateOfBirth;
    this.fdFlatNumberInput = fdFlatNumberInput;
    this.fdHomeNumberInput = fdHomeNumberInput;
    this.fdIdExpirationDateInput = fdIdExpirationDateInput;
    this.fdIdNoInput = fdIdNoInput;
    this.fdLicenseNoInput = fdLicenseNoInput;
    this.fdLicenseSeriesInfo = fdLicenseSeriesInfo;
    this.fdNationalityCountryCode = fdNationalityCountryCode;
    this.fdPeselInput = fdPeselInput;
    this.fdSaveButton = fdSaveButton;
    this.fdSkipButton = fdSkipButton;
    this.fdStreetInput = fdStreetInput;
    this.fdZipCodeInput = fdZipCodeInput;
    this.inputForCitizens = inputForCitizens;
    this.inputForForeigners = inputForForeigners;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFillDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFillDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching, when requested, happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fill_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFillDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so a break leaves the offending id in place.
      // With twenty-one lookups, only the first missing one in this order is reported; for
      // instance, an absent fdCityInput hides a later absent fdZipCodeInput.
      id = R.id.fdAddDrivingLicensePhoto;
      AddFileView fdAddDrivingLicensePhoto = ViewBindings.findChildViewById(rootView, id);
      if (fdAddDrivingLicensePhoto == null) {
        break missingId;
      }

      id = R.id.fdAddResidenceCardPhoto;
      AddFileView fdAddResidenceCardPhoto = ViewBindings.findChildViewById(rootView, id);
      if (fdAddResidenceCardPhoto == null) {
        break missingId;
      }

      id = R.id.fdCityInput;
      InputView fdCityInput = ViewBindings.findChildViewById(rootView, id);
      if (fdCityInput == null) {
        break missingId;
      }

      // fdContentLl must be present for binding to succeed, but no field keeps it.
      id = R.id.fdContentLl;
      LinearLayout check_fdContentLl = ViewBindings.findChildViewById(rootView, id);
      if (check_fdContentLl == null) {
        break missingId;
      }

      id = R.id.fdCountryLicense;
      CountryCodePicker fdCountryLicense = ViewBindings.findChildViewById(rootView, id);
      if (fdCountryLicense == null) {
        break missingId;
      }

      id = R.id.fdDateOfBirth;
      InputView fdDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (fdDateOfBirth == null) {
        break missingId;
      }

      id = R.id.fdFlatNumberInput;
      InputView fdFlatNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (fdFlatNumberInput == null) {
        break missingId;
      }

      id = R.id.fdHomeNumberInput;
      InputView fdHomeNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (fdHomeNumberInput == null) {
        break missingId;
      }

      id = R.id.fdIdExpirationDateInput;
      InputView fdIdExpirationDateInput = ViewBindings.findChildViewById(rootView, id);
      if (fdIdExpirationDateInput == null) {
        break missingId;
      }

      id = R.id.fdIdNoInput;
      InputView fdIdNoInput = ViewBindings.findChildViewById(rootView, id);
      if (fdIdNoInput == null) {
        break missingId;
      }

      id = R.id.fdLicenseNoInput;
      InputView fdLicenseNoInput = ViewBindings.findChildViewById(rootView, id);
      if (fdLicenseNoInput == null) {
        break missingId;
      }

      id = R.id.fdLicenseSeriesInfo;
      ImageView fdLicenseSeriesInfo = ViewBindings.findChildViewById(rootView, id);
      if (fdLicenseSeriesInfo == null) {
        break missingId;
      }

      // fdNationalityCountryCode is found by its own id, separate from fdCountryLicense above,
      // even though both are the same view type.
      id = R.id.fdNationalityCountryCode;
      CountryCodePicker fdNationalityCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (fdNationalityCountryCode == null) {
        break missingId;
      }

      id = R.id.fdPeselInput;
      InputView fdPeselInput = ViewBindings.findChildViewById(rootView, id);
      if (fdPeselInput == null) {
        break missingId;
      }

      // The save and skip buttons are looked up by their own ids, so swapping them in the layout
      // swaps their roles here.
      id = R.id.fdSaveButton;
      MaterialButton fdSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (fdSaveButton == null) {
        break missingId;
      }

      id = R.id.fdSkipButton;
      MaterialButton fdSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (fdSkipButton == null) {
        break missingId;
      }

      id = R.id.fdStreetInput;
      InputView fdStreetInput = ViewBindings.findChildViewById(rootView, id);
      if (fdStreetInput == null) {
        break missingId;
      }

      id = R.id.fdZipCodeInput;
      InputView fdZipCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (fdZipCodeInput == null) {
        break missingId;
      }

      // Both groups are required, so the layout must declare both even when only one is meant to
      // be shown.
      id = R.id.inputForCitizens;
      LinearLayout inputForCitizens = ViewBindings.findChildViewById(rootView, id);
      if (inputForCitizens == null) {
        break missingId;
      }

      id = R.id.inputForForeigners;
      LinearLayout inputForForeigners = ViewBindings.findChildViewById(rootView, id);
      if (inputForForeigners == null) {
        break missingId;
      }

      id = R.id.loader;
      // The loader is fetched as a plain View because it is the root of an included layout; its
      // concrete type is left to the nested binding.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // The nested binding is built from the view found above. Whatever that call requires of the
      // loader's children lies outside the missingId path, which covers only the ids looked up in
      // this method.
      DualProgressBinding binding_loader = DualProgressBinding.bind(loader);

      // Arguments must match the constructor's parameter order, passing the nested binding rather
      // than the raw loader view; the cast requires the layout root to be a ScrollView.
      return new DialogFillDataBinding((ScrollView) rootView, fdAddDrivingLicensePhoto, fdAddResidenceCardPhoto, fdCityInput, fdCountryLicense, fdDateOfBirth, fdFlatNumberInput, fdHomeNumberInput, fdIdExpirationDateInput, fdIdNoInput, fdLicenseNoInput, fdLicenseSeriesInfo, fdNationalityCountryCode, fdPeselInput, fdSaveButton, fdSkipButton, fdStreetInput, fdZipCodeInput, inputForCitizens, inputForForeigners, binding_loader);
    }
    // id holds whichever of the twenty-one lookups failed first; its resource name goes into the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

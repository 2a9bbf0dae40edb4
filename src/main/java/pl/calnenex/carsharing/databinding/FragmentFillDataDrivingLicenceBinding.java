/*
 * Binds the fragment_fill_data_driving_licence layout under a ConstraintLayout root. The layout
 * holds an included progress-steps section wrapped in its own ProgressStepsBinding, country
 * pickers, several InputViews, two AddFileViews, two LinearLayout groups and save and skip
 * buttons. inflate creates the tree and hands the root to bind. bind resolves all fourteen
 * children in a fixed order and throws with the resource name of the first one missing. Both the
 * citizens and the foreigners groups, and every view listed from each, are required, so the layout
 * must contain them all even if only one group is shown at a time.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.ProgressStepsBinding;
import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;
import pl.calnenex.carsharing.util.views.InputView;
import pl.calnenex.carsharing.util.views.addPhotoView.AddFileView;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_fill_data_driving_licence.
 */
public final class FragmentFillDataDrivingLicenceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a View. Its own fields give access to the included layout's
   * children.
   */
  @NonNull
  public final ProgressStepsBinding progressSteps;

  @NonNull
  public final CountryCodePicker fdCountryLicense;

  @NonNull
  public final InputView fdLicenseNoInput;

  @NonNull
  public final AddFileView fdAddDrivingLicensePhoto;

  @NonNull
  public final LinearLayout inputForCitizens;

  @NonNull
  public final InputView fdPeselInput;

  @NonNull
  public final LinearLayout inputForForeigners;

  @NonNull
  public final InputView fdDateOfBirth;

  @NonNull
  public final CountryCodePicker fdNationalityCountryCode;

  @NonNull
  public final InputView fdIdNoInput;

  @NonNull
  public final InputView fdIdExpirationDateInput;

  @NonNull
  public final AddFileView fdAddResidenceCardPhoto;

  @NonNull
  public final MaterialButton fdSaveButton;

  @NonNull
  public final MaterialButton fdSkipButton;

  /**
   * The parameters run alphabetically, with progressSteps last, which differs from the lookup
   * order in bind. Several share a type: two AddFileView, two CountryCodePicker, five InputView,
   * two MaterialButton and two LinearLayout. A positional swap among them compiles and binds the
   * wrong view.
   */
  public FragmentFillDataDrivingLicenceBinding(@NonNull ConstraintLayout rootView, @NonNull AddFileView fdAddDrivingLicensePhoto, @NonNull AddFileView fdAddResidenceCardPhoto, @NonNull CountryCodePicker fdCountryLicense, @NonNull InputView fdDateOfBirth, @NonNull InputView fdIdExpirationDateInput, @NonNull InputView fdIdNoInput, @NonNull InputView fdLicenseNoInput, @NonNull CountryCodePicker fdNationalityCountryCode, @NonNull InputView fdPeselInput, @NonNull MaterialButton fdSaveButton, @NonNull MaterialButton fdSkipButton, @NonNull LinearLayout inputForCitizens, @NonNull LinearLayout inputForForeigners, @NonNull ProgressStepsBinding progressSteps) {
    this.rootView = rootView;
    this.fdAddDrivingLicensePhoto = fdAddDrivingLicensePhoto;
    this.fdAddResidenceCardPhoto = fdAddResidenceCardPhoto;
    this.fdCountryLicense = fdCountryLicense;
    this.fdDateOfBirth = fdDateOfBirth;
    this.fdIdExpirationDateInput = fdIdExpirationDateInput;
    this.fdIdNoInput = fdIdNoInput;
    this.fdLicenseNoInput = fdLicenseNoInput;
    this.fdNationalityCountryCode = fdNationalityCountryCode;
    this.fdPeselInput = fdPeselInput;
    this.fdSaveButton = fdSaveButton;
    this.fdSkipButton = fdSkipButton;
    this.inputForCitizens = inputForCitizens;
    this.inputForForeigners = inputForForeigners;
    this.progressSteps = progressSteps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFillDataDrivingLicenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFillDataDrivingLicenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent. attachToParent true adds the root with addView and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_fill_data_driving_licence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFillDataDrivingLicenceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.progressSteps;
      // The included layout is found as a plain View. It is then handed to
      // ProgressStepsBinding.bind to build the nested binding.
      View progressSteps = ViewBindings.findChildViewById(rootView, id);
      if (progressSteps == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups. If a later view is missing, the
      // exception below discards it along with the partial results.
      ProgressStepsBinding progressStepsBinding = ProgressStepsBinding.bind(progressSteps);
      id = R.id.fdCountryLicense;
      CountryCodePicker fdCountryLicense = ViewBindings.findChildViewById(rootView, id);
      if (fdCountryLicense == null) {
        break missingId;
      }
      id = R.id.fdLicenseNoInput;
      InputView fdLicenseNoInput = ViewBindings.findChildViewById(rootView, id);
      if (fdLicenseNoInput == null) {
        break missingId;
      }
      id = R.id.fdAddDrivingLicensePhoto;
      AddFileView fdAddDrivingLicensePhoto = ViewBindings.findChildViewById(rootView, id);
      if (fdAddDrivingLicensePhoto == null) {
        break missingId;
      }
      // inputForCitizens and fdPeselInput are looked up separately from the root with
      // findChildViewById, not through the LinearLayout. This does not depend on the input sitting
      // inside that group.
      id = R.id.inputForCitizens;
      LinearLayout inputForCitizens = ViewBindings.findChildViewById(rootView, id);
      if (inputForCitizens == null) {
        break missingId;
      }
      id = R.id.fdPeselInput;
      InputView fdPeselInput = ViewBindings.findChildViewById(rootView, id);
      if (fdPeselInput == null) {
        break missingId;
      }
      // The foreigners group and its four children, from fdDateOfBirth to fdAddResidenceCardPhoto,
      // are required in the same way as the citizens group.
      id = R.id.inputForForeigners;
      LinearLayout inputForForeigners = ViewBindings.findChildViewById(rootView, id);
      if (inputForForeigners == null) {
        break missingId;
      }
      id = R.id.fdDateOfBirth;
      InputView fdDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (fdDateOfBirth == null) {
        break missingId;
      }
      id = R.id.fdNationalityCountryCode;
      CountryCodePicker fdNationalityCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (fdNationalityCountryCode == null) {
        break missingId;
      }
      id = R.id.fdIdNoInput;
      InputView fdIdNoInput = ViewBindings.findChildViewById(rootView, id);
      if (fdIdNoInput == null) {
        break missingId;
      }
      id = R.id.fdIdExpirationDateInput;
      InputView fdIdExpirationDateInput = ViewBindings.findChildViewById(rootView, id);
      if (fdIdExpirationDateInput == null) {
        break missingId;
      }
      id = R.id.fdAddResidenceCardPhoto;
      AddFileView fdAddResidenceCardPhoto = ViewBindings.findChildViewById(rootView, id);
      if (fdAddResidenceCardPhoto == null) {
        break missingId;
      }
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
      // The cast requires a ConstraintLayout root. The arguments follow the constructor's
      // alphabetical order, not the lookup order above.
      return new FragmentFillDataDrivingLicenceBinding((ConstraintLayout) rootView, fdAddDrivingLicensePhoto, fdAddResidenceCardPhoto, fdCountryLicense, fdDateOfBirth, fdIdExpirationDateInput, fdIdNoInput, fdLicenseNoInput, fdNationalityCountryCode, fdPeselInput, fdSaveButton, fdSkipButton, inputForCitizens, inputForForeigners, progressStepsBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

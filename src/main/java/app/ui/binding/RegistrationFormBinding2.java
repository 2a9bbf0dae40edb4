/*
 * Holds the references of a layout: a ConstraintLayout root, two AddFileView, ten InputView
 * fields, two CountryCodePicker, an ImageView, two Buttons, two Groups and a nested
 * IncludedLayoutBinding. The constructor stores all twenty-one arguments as given and getRoot
 * returns the root; nothing here finds views by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.hbb20.CountryCodePicker;

import androidx.viewbinding.ViewBinding;
import pl.calnenex.carsharing.util.views.InputView;
import pl.calnenex.carsharing.util.views.addPhotoView.AddFileView;

public final class RegistrationFormBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AddFileView backPhotoView;

  @NonNull
  public final AddFileView frontPhotoView;

  @NonNull
  public final InputView addressInput;

  @NonNull
  public final CountryCodePicker countryPicker;

  @NonNull
  public final InputView cityInput;

  @NonNull
  public final InputView confirmPasswordInput;

  @NonNull
  public final InputView emailInput;

  @NonNull
  public final InputView extraInputA;

  @NonNull
  public final InputView extraInputB;

  @NonNull
  public final InputView nameInput;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final CountryCodePicker phoneCountryPicker;

  @NonNull
  public final InputView phoneInput;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final InputView passwordInput;

  @NonNull
  public final InputView postcodeInput;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view; changing its visibility changes
   * the views it references.
   */
  @NonNull
  public final Group groupFirst;

  @NonNull
  public final Group groupSecond;

  /**
   * A nested binding object rather than a View, so the views it holds are reached through it, not
   * directly through this class.
   */
  @NonNull
  public final IncludedLayoutBinding includedLayout;

  /**
   * Ten InputView parameters sit in one positional list, so a swap such as passwordInput with
   * confirmPasswordInput compiles and fills the wrong field; the same holds for the two pickers,
   * photo views, buttons and groups.
   */
  public RegistrationFormBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AddFileView backPhotoView, @NonNull AddFileView frontPhotoView,
      @NonNull InputView addressInput, @NonNull CountryCodePicker countryPicker,
      @NonNull InputView cityInput, @NonNull InputView confirmPasswordInput,
      @NonNull InputView emailInput, @NonNull InputView extraInputA,
      @NonNull InputView extraInputB, @NonNull InputView nameInput,
      @NonNull ImageView avatarImage, @NonNull CountryCodePicker phoneCountryPicker,
      @NonNull InputView phoneInput, @NonNull Button confirmButton,
      @NonNull Button cancelButton, @NonNull InputView passwordInput,
      @NonNull InputView postcodeInput, @NonNull Group groupFirst, @NonNull Group groupSecond,
      @NonNull IncludedLayoutBinding includedLayout) {
    // Fields are final and assigned once, so a binding keeps pointing at the views it was built
    // with.
    this.rootView = rootView;
    this.backPhotoView = backPhotoView;
    this.frontPhotoView = frontPhotoView;
    this.addressInput = addressInput;
    this.countryPicker = countryPicker;
    this.cityInput = cityInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.emailInput = emailInput;
    this.extraInputA = extraInputA;
    this.extraInputB = extraInputB;
    this.nameInput = nameInput;
    this.avatarImage = avatarImage;
    this.phoneCountryPicker = phoneCountryPicker;
    this.phoneInput = phoneInput;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.passwordInput = passwordInput;
    this.postcodeInput = postcodeInput;
    this.groupFirst = groupFirst;
    this.groupSecond = groupSecond;
    this.includedLayout = includedLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Gathers the inputs, buttons and CountryCodePicker of a registration form under a
 * ConstraintLayout into final typed fields. The constructor stores each reference unchanged, and
 * getRoot returns the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hbb20.CountryCodePicker;

import pl.calnenex.carsharing.util.views.InputView;

public final class RegistrationFormBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button blackButton;

  @NonNull
  public final InputView firstGreyInput;

  @NonNull
  public final InputView firstInput;

  @NonNull
  public final InputView greyInput;

  @NonNull
  public final Button hoverButton;

  @NonNull
  public final InputView input;

  @NonNull
  public final InputView secondInput;

  @NonNull
  public final CountryCodePicker countryCodeHolder;

  /**
   * Five parameters are InputView and two are Button, so a swapped pair of either type compiles
   * without complaint and binds the wrong view. Keep callers in step with this exact order, which
   * matches the fields.
   */
  public RegistrationFormBinding3(@NonNull ConstraintLayout rootView,
      @NonNull Button blackButton, @NonNull InputView firstGreyInput,
      @NonNull InputView firstInput, @NonNull InputView greyInput, @NonNull Button hoverButton,
      @NonNull InputView input, @NonNull InputView secondInput,
      @NonNull CountryCodePicker countryCodeHolder) {
    this.rootView = rootView;
    this.blackButton = blackButton;
    this.firstGreyInput = firstGreyInput;
    this.firstInput = firstInput;
    this.greyInput = greyInput;
    this.hoverButton = hoverButton;
    this.input = input;
    this.secondInput = secondInput;
    this.countryCodeHolder = countryCodeHolder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

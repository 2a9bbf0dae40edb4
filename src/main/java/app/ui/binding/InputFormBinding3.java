/*
 * Holds the views of a scrolling input form under a NestedScrollView root: seven InputViews, a
 * CountryCodePicker and a submit Button. The constructor only assigns its arguments, and getRoot
 * returns the scroll view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.hbb20.CountryCodePicker;

import pl.calnenex.carsharing.util.views.InputView;
import androidx.viewbinding.ViewBinding;

public final class InputFormBinding3 implements ViewBinding {

 @NonNull
 public final NestedScrollView scrollView;

 @NonNull
 public final InputView firstInput;

 @NonNull
 public final InputView secondInput;

 @NonNull
 public final CountryCodePicker countryCodePicker;

 @NonNull
 public final InputView thirdInput;

 @NonNull
 public final InputView fourthInput;

 @NonNull
 public final InputView fifthInput;

 @NonNull
 public final Button submitButton;

 @NonNull
 public final InputView sixthInput;

 @NonNull
 public final InputView seventhInput;

 /**
  * countryCodePicker sits between secondInput and thirdInput, and submitButton sits between
  * fifthInput and sixthInput. Because the seven InputView parameters share a type, an argument put
  * in the wrong slot still compiles and binds the wrong field.
  */
 public InputFormBinding3(
         @NonNull NestedScrollView scrollView,
         @NonNull InputView firstInput,
         @NonNull InputView secondInput,
         @NonNull CountryCodePicker countryCodePicker,
         @NonNull InputView thirdInput,
         @NonNull InputView fourthInput,
         @NonNull InputView fifthInput,
         @NonNull Button submitButton,
         @NonNull InputView sixthInput,
         @NonNull InputView seventhInput) {

  this.scrollView = scrollView;
  this.firstInput = firstInput;
  this.secondInput = secondInput;
  this.countryCodePicker = countryCodePicker;
  this.thirdInput = thirdInput;
  this.fourthInput = fourthInput;
  this.fifthInput = fifthInput;
  this.submitButton = submitButton;
  this.sixthInput = sixthInput;
  this.seventhInput = seventhInput;
 }

 @Override
 @NonNull
 public final View getRoot() {
  return scrollView;
 }
}

/*
 * Collects the views of a phone-number entry form, including the number InputView and a
 * CountryCodePicker, under a ConstraintLayout that getRoot returns. The constructor stores each
 * reference and does nothing else.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hbb20.CountryCodePicker;

import pl.calnenex.carsharing.util.views.InputView;

public final class PhoneInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView hint;

  @NonNull
  public final InputView inputPhone;

  @NonNull
  public final Button phoneSubmitBtn;

  @NonNull
  public final CountryCodePicker ssp;

  /**
   * The parameter order is root, input, button, flag, picker, error, hint, which differs from the
   * field order. errorText and hint are both TextViews, so swapping them compiles but binds the
   * wrong text.
   */
  public PhoneInputBinding(@NonNull ConstraintLayout rootView, @NonNull InputView inputPhone,
      @NonNull Button phoneSubmitBtn, @NonNull ImageView flag, @NonNull CountryCodePicker ssp,
      @NonNull TextView errorText, @NonNull TextView hint) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.flag = flag;
    this.hint = hint;
    this.inputPhone = inputPhone;
    this.phoneSubmitBtn = phoneSubmitBtn;
    this.ssp = ssp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

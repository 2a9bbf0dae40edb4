/*
 * Holds an InputView and two Buttons, primary and secondary, under a ConstraintLayout root, and
 * stores each exactly as the constructor receives it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.calnenex.carsharing.util.views.InputView;
import androidx.viewbinding.ViewBinding;

public final class InputFormBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final InputView inputField;

  @NonNull
  public final Button secondaryButton;

  /**
   * Both buttons have the Button type, so passing primaryButton and secondaryButton in swapped
   * order compiles without complaint.
   */
  public InputFormBinding2(@NonNull ConstraintLayout rootView, @NonNull Button primaryButton,
      @NonNull InputView inputField, @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.inputField = inputField;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

/*
 * Binds two InputView fields and two buttons under a ConstraintLayout root. Constructor arguments
 * alternate button then input for each pair, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.calnenex.carsharing.util.views.InputView;
import androidx.viewbinding.ViewBinding;

public final class InputButtonsBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final InputView firstInput;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final InputView secondInput;

  /**
   * Both buttons share a type, as do both inputs, so swapping first and second compiles and only
   * shows up at run time.
   */
  public InputButtonsBinding(@NonNull ConstraintLayout root, @NonNull Button firstButton,
      @NonNull InputView firstInput, @NonNull Button secondButton,
      @NonNull InputView secondInput) {
    this.root = root;
    this.firstButton = firstButton;
    this.firstInput = firstInput;
    this.secondButton = secondButton;
    this.secondInput = secondInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}

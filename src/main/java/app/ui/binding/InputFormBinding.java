/*
 * Holds a form's views under a ConstraintLayout root: five InputViews, a CheckBox, a submit Button
 * and a NestedScrollView. Each reference is stored as given with no lookup, and getRoot returns
 * the root for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import pl.calnenex.carsharing.util.views.InputView;

import androidx.viewbinding.ViewBinding;

public final class InputFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final InputView firstInput;

  @NonNull
  public final InputView secondInput;

  @NonNull
  public final InputView thirdInput;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final InputView fourthInput;

  @NonNull
  public final InputView fifthInput;

  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * The five InputView arguments take positions three to five and seven to eight, with
   * submitButton between; since they share one type, only their order routes each to firstInput
   * through fifthInput.
   */
  public InputFormBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull InputView firstInput, @NonNull InputView secondInput, @NonNull InputView thirdInput,
      @NonNull Button submitButton, @NonNull InputView fourthInput, @NonNull InputView fifthInput,
      @NonNull NestedScrollView scrollContainer) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.submitButton = submitButton;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.scrollContainer = scrollContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

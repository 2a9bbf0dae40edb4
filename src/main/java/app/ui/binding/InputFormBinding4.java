/*
 * Gives typed access to a small input form: a Material text field, an icon and a confirm button
 * inside a ConstraintLayout, which getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class InputFormBinding4 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearIconIv;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextInputEditText inputTextInput;

  /**
   * The input field is the second argument but the last field assigned. Callers must follow the
   * order of the parameters, not the order of the assignments.
   */
  public InputFormBinding4(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText inputTextInput, @NonNull ImageView clearIconIv,
      @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.clearIconIv = clearIconIv;
    this.confirmButton = confirmButton;
    this.inputTextInput = inputTextInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Collects the labels, InputView fields, texts and buttons of a personal-details form into final
 * typed fields, so callers can read and fill the form without repeated lookups. The constructor
 * only stores what it is given, and getRoot returns the ConstraintLayout that contains them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import pl.calnenex.carsharing.util.views.InputView;

public final class DetailsFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dniLabel;

  @NonNull
  public final TextView dniVoidLabel;

  @NonNull
  public final InputView dniInput;

  @NonNull
  public final TextView nameLabel;

  /**
   * saveButton is a MaterialButton while cancelButton is a plain Button, so only saveButton
   * exposes the Material button API through its field type.
   */
  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextView surnameLabel;

  @NonNull
  public final InputView nameInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView updateDataText;

  @NonNull
  public final InputView surnameInput;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final InputView dniVoidInput;

  @NonNull
  public final InputView greyInput;

  @NonNull
  public final TextView hintText;

  /**
   * The parameter order differs from the field order in places; for example, saveButton comes
   * fifth but cancelButton twelfth. Since several parameters share a type, a swapped pair of
   * TextViews or InputViews compiles and binds the wrong view.
   */
  public DetailsFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dniLabel,
      @NonNull TextView dniVoidLabel, @NonNull InputView dniInput, @NonNull TextView nameLabel,
      @NonNull MaterialButton saveButton, @NonNull TextView surnameLabel,
      @NonNull InputView nameInput, @NonNull TextView titleText, @NonNull TextView updateDataText,
      @NonNull InputView surnameInput, @NonNull Button cancelButton,
      @NonNull InputView dniVoidInput, @NonNull InputView greyInput, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.dniLabel = dniLabel;
    this.dniVoidLabel = dniVoidLabel;
    this.dniInput = dniInput;
    this.nameLabel = nameLabel;
    this.saveButton = saveButton;
    this.surnameLabel = surnameLabel;
    this.nameInput = nameInput;
    this.titleText = titleText;
    this.updateDataText = updateDataText;
    this.surnameInput = surnameInput;
    this.cancelButton = cancelButton;
    this.dniVoidInput = dniVoidInput;
    this.greyInput = greyInput;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Binds title and subtitle text views plus a plain Button and a MaterialButton under a
 * ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class TextButtonsBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button button;

  /**
   * MaterialButton extends Button, so a MaterialButton can be passed as button by mistake, but a
   * plain Button cannot be passed here.
   */
  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * titleText and subtitleText share a type and sit first and last, so their order can be swapped
   * without a compile error.
   */
  public TextButtonsBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText,
      @NonNull Button button, @NonNull MaterialButton materialButton,
      @NonNull TextView subtitleText) {
    this.root = root;
    this.titleText = titleText;
    this.button = button;
    this.materialButton = materialButton;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}

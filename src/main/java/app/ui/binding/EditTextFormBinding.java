/*
 * Holds a ConstraintLayout root with an EditText, a Button, an inner ConstraintLayout and a
 * TextView, giving a form typed fields; getRoot returns the outer root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class EditTextFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView text;

  /**
   * The outer root and container are both ConstraintLayout, so the compiler cannot catch them
   * being passed in each other's place; input comes second.
   */
  public EditTextFormBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final EditText input, @NonNull final Button button,
      @NonNull final ConstraintLayout container, @NonNull final TextView text) {
    this.rootView = rootView;
    this.input = input;
    this.button = button;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

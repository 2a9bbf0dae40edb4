/*
 * Pairs a button and a text view with their ConstraintLayout root. The fields are final and filled
 * only by the constructor, so the set of views cannot change after the binding is built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ButtonTextBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView textView;

  public ButtonTextBinding(@NonNull ConstraintLayout root, @NonNull Button button,
      @NonNull TextView textView) {
    this.root = root;
    this.button = button;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}

/*
 * Groups the views of a layout with a ConstraintLayout root, two image buttons and a text view;
 * the caller supplies every reference and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ActionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton firstButton;

  @NonNull
  public final ImageButton secondButton;

  @NonNull
  public final TextView textView;

  /**
   * Both ImageButton parameters share a type, so swapping them at a call site compiles unnoticed.
   */
  public ActionItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton firstButton,
      @NonNull ImageButton secondButton, @NonNull TextView textView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

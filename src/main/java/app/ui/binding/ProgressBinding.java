/*
 * Holds a progress layout under a ConstraintLayout root: a CircularProgressIndicator, a message, a
 * continue button and an inner content ConstraintLayout. The constructor stores each view, and
 * getRoot returns the outer root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;

public final class ProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView messageView;

  /**
   * The indicator is a Material Components widget. Whether it spins or shows a set value is a
   * setting on that widget, since this class stores no progress state.
   */
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  public ProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Button continueButton,
      @NonNull TextView messageView, @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.continueButton = continueButton;
    this.messageView = messageView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Holds the views of a confirmation layout: a title, a message, an image, a checkbox, and cancel
 * and confirm buttons, all under a ConstraintLayout root. The constructor only stores what it is
 * given, and getRoot returns the root. The views' contents and click handling are set by whoever
 * uses the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConfirmDialogBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * The checkbox's checked state lives in the widget itself, and this class keeps no copy of it.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  public ConfirmDialogBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull CheckBox checkBox, @NonNull Button cancelButton, @NonNull Button confirmButton,
      @NonNull TextView messageView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.checkBox = checkBox;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageView = messageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

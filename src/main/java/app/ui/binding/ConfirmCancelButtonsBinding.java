/*
 * Holds two MaterialButtons, one of which is itself the root; getRoot returns that root button,
 * while cancelButton is a separate button the caller passes to the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ConfirmCancelButtonsBinding implements ViewBinding {
  @NonNull
  public final MaterialButton rootView;

  @NonNull
  public final MaterialButton cancelButton;

  public ConfirmCancelButtonsBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton cancelButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

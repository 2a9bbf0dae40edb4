/*
 * Groups a ConstraintLayout root with three plain buttons and a MaterialButton footer so screen
 * code can set labels and listeners on them directly. Nothing is looked up here: the caller
 * resolves every view and passes it to the constructor, and getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonPanelBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button centerButton;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final MaterialButton footerButton;

  public ButtonPanelBinding2(@NonNull ConstraintLayout rootView, @NonNull Button leftButton,
      @NonNull Button centerButton, @NonNull Button rightButton,
      @NonNull MaterialButton footerButton) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.centerButton = centerButton;
    this.rightButton = rightButton;
    this.footerButton = footerButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

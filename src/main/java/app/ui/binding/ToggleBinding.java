package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import pl.calnenex.carsharing.util.views.ToggleView;

/**
 * The root is a ToggleView, with a divider and two MaterialButtons held alongside it. All four
 * references are final and set once.
 */
public final class ToggleBinding implements ViewBinding {
  @NonNull
  public final ToggleView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  public ToggleBinding(@NonNull ToggleView rootView, @NonNull View divider,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

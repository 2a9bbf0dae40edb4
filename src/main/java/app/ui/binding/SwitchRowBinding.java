/*
 * Gives typed access to a row with title and description TextViews and a SwitchMaterial, all under
 * a ConstraintLayout that getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SwitchRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final SwitchMaterial switchMaterial;

  @NonNull
  public final TextView titleTextView;

  /**
   * descriptionTextView and titleTextView are both TextViews and sit on either side of the switch
   * here, so swapping them compiles but binds the wrong text.
   */
  public SwitchRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull SwitchMaterial switchMaterial,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.switchMaterial = switchMaterial;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Holds an ImageButton and a MaterialButton under a ConstraintLayout root, storing each in a
 * public final field; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ImageButtonBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final MaterialButton materialButton;

  /**
   * Both buttons arrive already created, and no listener or state is set on them here.
   */
  public ImageButtonBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imageButton, @NonNull MaterialButton materialButton) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.materialButton = materialButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

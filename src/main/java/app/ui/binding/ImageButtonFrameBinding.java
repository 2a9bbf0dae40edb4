/*
 * Holds a ConstraintLayout root with an ImageButton and a FrameLayout inside it, stored as the
 * constructor receives them; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageButtonFrameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * The two child views differ in type, so mixing up their positional order fails to compile
   * instead of binding the wrong view.
   */
  public ImageButtonFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Holds two FrameLayout containers under a ConstraintLayout root as typed fields, with getRoot
 * returning the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoFrameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FrameLayout secondaryFrame;

  /**
   * frame and secondaryFrame share a type, so swapping these two arguments compiles but puts each
   * reference in the other field.
   */
  public TwoFrameBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull FrameLayout secondaryFrame) {
    this.rootView = rootView;
    this.frame = frame;
    this.secondaryFrame = secondaryFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

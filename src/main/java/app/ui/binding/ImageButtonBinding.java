/*
 * Pairs a ConstraintLayout root with one Button, so callers reach the button through a field; the
 * constructor stores both without checking that the button lies inside the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  public ImageButtonBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

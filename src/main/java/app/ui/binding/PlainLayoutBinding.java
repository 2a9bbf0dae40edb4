/*
 * Holds a ConstraintLayout root and returns it from getRoot, giving a layout with no bound
 * children a ViewBinding; no child lookup or check takes place.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class PlainLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PlainLayoutBinding(@NonNull final ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

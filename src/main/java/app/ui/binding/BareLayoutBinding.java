/*
 * Wraps an already inflated ConstraintLayout so it can be passed around as a ViewBinding; it looks
 * up no child views and holds only the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class BareLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public BareLayoutBinding(@NonNull final ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

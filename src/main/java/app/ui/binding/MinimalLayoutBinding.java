/*
 * Wraps a ConstraintLayout with no child views exposed, giving code that expects a ViewBinding
 * access to just that root through getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MinimalLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public MinimalLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Wraps a single ConstraintLayout as a ViewBinding with no child references; getRoot returns
 * exactly the layout passed to the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintOnlyBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  public ConstraintOnlyBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}

package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import l5.a_2;

/**
 * Binding for a layout that keeps only its ConstraintLayout root, with no child views.
 */
public final class ConstraintOnlyBinding implements a_2 {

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

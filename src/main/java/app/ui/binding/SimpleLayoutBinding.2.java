package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import l5.a_2;

/**
 * Wraps only the root ConstraintLayout, with no child views and no bind method.
 */
public final class SimpleLayoutBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  public SimpleLayoutBinding(@NonNull final ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import l5.a_2;

/**
 * Keeps just the ConstraintLayout root and returns it from getRoot.
 */
public final class RootBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  public RootBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

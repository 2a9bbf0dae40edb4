package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import l5.a_2;

/**
 * Binding with only a root. getRoot returns the same ConstraintLayout on every call.
 */
public final class SimpleLayoutBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  public SimpleLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

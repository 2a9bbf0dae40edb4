package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import l5.a_2;

/**
 * Wraps only the root. getRoot returns that same ConstraintLayout.
 */
public final class PlainLayoutBinding implements a_2 {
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

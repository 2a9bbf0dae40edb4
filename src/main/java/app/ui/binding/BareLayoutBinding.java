package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import l5.a_2;

/**
 * Wraps only the root ConstraintLayout. getRoot hands back that same view.
 */
public final class BareLayoutBinding implements a_2 {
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

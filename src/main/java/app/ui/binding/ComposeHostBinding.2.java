package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import l5.a_2;

/**
 * Holds the root and a ComposeView, both supplied by the caller. Nothing is checked here.
 */
public final class ComposeHostBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView compose;

  public ComposeHostBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ComposeView compose) {
    this.rootView = rootView;
    this.compose = compose;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

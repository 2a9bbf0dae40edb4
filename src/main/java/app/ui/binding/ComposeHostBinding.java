package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds one ComposeView under a ConstraintLayout root; getRoot returns the root.
 */
public final class ComposeHostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  /** The same view as composeView, under the name the second piece of this binding gave it. */
  @NonNull
  public final ComposeView compose;

  public ComposeHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.compose = composeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

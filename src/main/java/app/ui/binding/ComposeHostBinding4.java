/*
 * Pairs a ConstraintLayout root with a single ComposeView, so callers reach the ComposeView
 * through the view field while getRoot returns the enclosing layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ComposeHostBinding4 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView view;

  public ComposeHostBinding4(@NonNull ConstraintLayout rootView, @NonNull ComposeView view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Pairs a ConstraintLayout root with a ComposeView and stores both as given. Compose content is
 * set on composeView, while the layout itself is attached through getRoot, which returns the
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ComposeHostBinding3 implements ViewBinding {

 @NonNull
 public final ConstraintLayout rootView;

 @NonNull
 public final ComposeView composeView;

 public ComposeHostBinding3(
         @NonNull ConstraintLayout rootView,
         @NonNull ComposeView composeView) {
  this.rootView = rootView;
  this.composeView = composeView;
 }

 @Override
 @NonNull
 public final View getRoot() {
  return rootView;
 }
}

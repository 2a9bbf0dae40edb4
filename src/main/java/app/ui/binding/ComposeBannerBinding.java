/*
 * Holds a ConstraintLayout root and a ComposeView, the platform view that hosts Compose content.
 * The constructor only stores the two references, and getRoot returns the layout rather than the
 * ComposeView.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ComposeBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeContainer;

  public ComposeBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeContainer) {
    this.rootView = rootView;
    this.composeContainer = composeContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

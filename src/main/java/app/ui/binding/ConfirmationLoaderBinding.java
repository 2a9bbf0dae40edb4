/*
 * Holds a CoordinatorLayout root with a ViewConfirmationLoaderView and a ConstraintLayout
 * container, all handed in by the caller through the constructor. getRoot returns the
 * CoordinatorLayout, and the loader and container are reached only through their own fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import pl.calnenex.carsharing.util.views.ViewConfirmationLoaderView;

public final class ConfirmationLoaderBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ViewConfirmationLoaderView loaderView;

  @NonNull
  public final ConstraintLayout container;

  public ConfirmationLoaderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewConfirmationLoaderView loaderView, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.loaderView = loaderView;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Holds two SolveToItemView items and a Button under a ConstraintLayout root, which getRoot
 * returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import pl.calnenex.carsharing.util.views.SolveToItemView;

public final class SolveToPairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SolveToItemView firstItemView;

  @NonNull
  public final Button button;

  @NonNull
  public final SolveToItemView secondItemView;

  /**
   * The button sits between the two items in the parameter list. Both items share a type, so first
   * and second must not be swapped, because the compiler cannot tell them apart.
   */
  public SolveToPairBinding(@NonNull ConstraintLayout rootView,
      @NonNull SolveToItemView firstItemView, @NonNull Button button,
      @NonNull SolveToItemView secondItemView) {
    this.rootView = rootView;
    this.firstItemView = firstItemView;
    this.button = button;
    this.secondItemView = secondItemView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

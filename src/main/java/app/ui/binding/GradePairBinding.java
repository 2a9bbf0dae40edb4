/*
 * Keeps two grade views and two sub-grade views under one ConstraintLayout root, which getRoot
 * returns. The constructor takes its arguments in the same order as the fields are declared.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import pl.calnenex.carsharing.util.views.GradeView;
import pl.calnenex.carsharing.util.views.SubGradeView;

public final class GradePairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GradeView firstGradeView;

  @NonNull
  public final GradeView secondGradeView;

  @NonNull
  public final SubGradeView subView;

  @NonNull
  public final SubGradeView subViewName;

  /**
   * Both GradeView parameters and both SubGradeView parameters come in same-typed pairs. Callers
   * must keep first before second, and subView before subViewName, because the compiler cannot
   * catch a swap.
   */
  public GradePairBinding(@NonNull ConstraintLayout rootView, @NonNull GradeView firstGradeView,
      @NonNull GradeView secondGradeView, @NonNull SubGradeView subView,
      @NonNull SubGradeView subViewName) {
    this.rootView = rootView;
    this.firstGradeView = firstGradeView;
    this.secondGradeView = secondGradeView;
    this.subView = subView;
    this.subViewName = subViewName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

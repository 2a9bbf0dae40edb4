/*
 * Holds one grade view and two sub-grade views together with a ConstraintLayout, and getRoot
 * returns rootView.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import pl.calnenex.carsharing.util.views.GradeView;
import pl.calnenex.carsharing.util.views.SubGradeView;

public final class GradeLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GradeView gradeView;

  /**
   * A second ConstraintLayout, separate from rootView. getRoot never returns this one, so code
   * that needs the outer layout must use rootView or getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SubGradeView subGradeView;

  @NonNull
  public final SubGradeView subGradeView2;

  /**
   * The two SubGradeView arguments share a type, so their order, subGradeView before
   * subGradeView2, decides which field each one lands in.
   */
  public GradeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull GradeView gradeView,
      @NonNull ConstraintLayout root, @NonNull SubGradeView subGradeView,
      @NonNull SubGradeView subGradeView2) {
    this.rootView = rootView;
    this.gradeView = gradeView;
    this.root = root;
    this.subGradeView = subGradeView;
    this.subGradeView2 = subGradeView2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

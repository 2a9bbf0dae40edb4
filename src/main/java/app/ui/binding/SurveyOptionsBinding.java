/*
 * Holds three PelvoLinOptionView children, named first, second and third, under a ConstraintLayout
 * root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.calnenex.carsharing.util.views.pelvoLinOption.PelvoLinOptionView;
import androidx.viewbinding.ViewBinding;

public final class SurveyOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PelvoLinOptionView optionFirst;

  @NonNull
  public final PelvoLinOptionView optionSecond;

  @NonNull
  public final PelvoLinOptionView optionThird;

  /**
   * All three option parameters share one type, so their order alone decides which view becomes
   * optionFirst, optionSecond and optionThird. A swap compiles and silently reorders them.
   */
  public SurveyOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PelvoLinOptionView optionFirst, @NonNull PelvoLinOptionView optionSecond,
      @NonNull PelvoLinOptionView optionThird) {
    this.rootView = rootView;
    this.optionFirst = optionFirst;
    this.optionSecond = optionSecond;
    this.optionThird = optionThird;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

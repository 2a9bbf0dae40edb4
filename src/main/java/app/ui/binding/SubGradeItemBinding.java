package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import pl.calnenex.carsharing.util.views.SubGradeView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is the SubGradeView itself, and getRoot returns it.
 */
public final class SubGradeItemBinding implements ViewBinding {
  @NonNull
  public final SubGradeView rootView;

  /**
   * gradeInfo holds a binding object, not a View, so it cannot be used where a View is expected.
   */
  @NonNull
  public final GradeInfoBinding gradeInfo;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  public SubGradeItemBinding(@NonNull SubGradeView rootView, @NonNull GradeInfoBinding gradeInfo,
      @NonNull TextView labelText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.gradeInfo = gradeInfo;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

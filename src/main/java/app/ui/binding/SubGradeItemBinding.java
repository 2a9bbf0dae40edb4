/*
 * Binds a sub-grade row whose root is a SubGradeView. bind finds a nested grade info view and
 * wraps it in its own GradeInfoBinding, then finds the label and value TextViews. If a view is
 * missing it throws, naming the first id it could not find. The constructor only stores the
 * results.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import pl.calnenex.carsharing.util.views.SubGradeView;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;
import androidx.viewbinding.ViewBinding;

public final class SubGradeItemBinding implements ViewBinding {
  @NonNull
  public final SubGradeView rootView;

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

  /**
   * Accepting a SubGradeView rather than a plain View means the root needs no cast.
   */
  @NonNull
  public static SubGradeItemBinding bind(@NonNull SubGradeView rootView) {
    int id;
    missingId: {
      id = R.id.gradeInfo;
      View gradeInfo = ViewBindings.findChildViewById(rootView, id);
      if (gradeInfo == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the label and value
      // lookups. A failure inside GradeInfoBinding.bind therefore surfaces ahead of a missing
      // label or value.
      GradeInfoBinding binding_gradeInfo = GradeInfoBinding.bind(gradeInfo);

      id = R.id.subgradeLabelTv;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.subgradeValueTv;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new SubGradeItemBinding(rootView, binding_gradeInfo, labelText, valueText);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_main_grade layout: a ConstraintLayout root with two SubGradeViews and two
 * GradeViews, reachable through public final fields. The inflate overloads inflate the layout and
 * hand its root to bind. bind looks up the four ids in order, stops at the first one missing and
 * throws with that id's resource name. Otherwise it constructs the binding with every view
 * present.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.calnenex.carsharing.util.views.GradeView;
import pl.calnenex.carsharing.util.views.SubGradeView;
import pl.express.traficar.R;

public final class ViewMainGradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SubGradeView historySpeedMainGrade;

  @NonNull
  public final SubGradeView historyTechniqueMainGrade;

  @NonNull
  public final GradeView talsaLorMainGradeDistanceView;

  @NonNull
  public final GradeView talsaLorMainGradeView;

  /**
   * The two SubGradeView parameters come first, then the two GradeView ones. Each pair shares a
   * type, so swapping the two members of a pair compiles but wires the wrong view to the field.
   */
  public ViewMainGradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubGradeView historySpeedMainGrade,
      @NonNull SubGradeView historyTechniqueMainGrade,
      @NonNull GradeView talsaLorMainGradeDistanceView,
      @NonNull GradeView talsaLorMainGradeView) {
    this.rootView = rootView;
    this.historySpeedMainGrade = historySpeedMainGrade;
    this.historyTechniqueMainGrade = historyTechniqueMainGrade;
    this.talsaLorMainGradeDistanceView = talsaLorMainGradeDistanceView;
    this.talsaLorMainGradeView = talsaLorMainGradeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is always the layout's own top view. Attaching to parent
    // happens below only when asked.
    View root = inflater.inflate(R.layout.view_main_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainGradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so on a break id names the view not found. Example: with both
    // SubGradeViews present but talsaLorMainGradeDistanceView missing, the third lookup returns
    // null and talsaLorMainGradeView is never searched.
    missingId: {
      id = R.id.historySpeedMainGrade;
      SubGradeView historySpeedMainGrade = ViewBindings.findChildViewById(rootView, id);
      if (historySpeedMainGrade == null) {
        break missingId;
      }

      id = R.id.historyTechniqueMainGrade;
      SubGradeView historyTechniqueMainGrade = ViewBindings.findChildViewById(rootView, id);
      if (historyTechniqueMainGrade == null) {
        break missingId;
      }

      id = R.id.talsaLorMainGradeDistanceView;
      GradeView talsaLorMainGradeDistanceView = ViewBindings.findChildViewById(rootView, id);
      if (talsaLorMainGradeDistanceView == null) {
        break missingId;
      }

      id = R.id.talsaLorMainGradeView;
      GradeView talsaLorMainGradeView = ViewBindings.findChildViewById(rootView, id);
      if (talsaLorMainGradeView == null) {
        break missingId;
      }

      // Reached only when all four views exist. rootView must be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new ViewMainGradeBinding((ConstraintLayout) rootView, historySpeedMainGrade, historyTechniqueMainGrade, talsaLorMainGradeDistanceView, talsaLorMainGradeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view_history_grade_details layout: a ConstraintLayout root holding a GradeView, a
 * nested ConstraintLayout container and two SubGradeViews. The inflate overloads inflate the
 * layout and call bind. bind finds each child by id and passes them all to the constructor, which
 * stores them in final fields. A binding only ever exists with every view present: a missing id
 * ends in an exception, never in a null field.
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

/** View binding for layout/view_history_grade_details.xml (the history details' grade section; view_history_grade is GradeView's own content). */
public final class ViewHistoryGradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradeView historyGradeView;

  @NonNull
  public final ConstraintLayout historyRatingContainer;

  @NonNull
  public final SubGradeView historySpeedGrade;

  @NonNull
  public final SubGradeView historyTechniqueGrade;

  public ViewHistoryGradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradeView historyGradeView,
      @NonNull ConstraintLayout historyRatingContainer,
      @NonNull SubGradeView historySpeedGrade,
      @NonNull SubGradeView historyTechniqueGrade) {
    this.rootView = rootView;
    this.historyGradeView = historyGradeView;
    this.historyRatingContainer = historyRatingContainer;
    this.historySpeedGrade = historySpeedGrade;
    this.historyTechniqueGrade = historyTechniqueGrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHistoryGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHistoryGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, because attachToRoot is false. Attaching, if
    // requested, happens on the next line, so bind always receives the inflated layout's root.
    View root = inflater.inflate(R.layout.view_history_grade_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHistoryGradeBinding bind(@NonNull View rootView) {
    int id;
    // The four ids are looked up in field order. id is overwritten before each lookup, so when a
    // lookup fails and breaks out of the block, id still names the missing view. Example: if
    // historyGradeView and historyRatingContainer are found but historySpeedGrade is not, the
    // exception names historySpeedGrade and historyTechniqueGrade is never searched.
    missingId: {
      id = R.id.historyGradeView;
      GradeView historyGradeView = ViewBindings.findChildViewById(rootView, id);
      if (historyGradeView == null) {
        break missingId;
      }

      id = R.id.historyRatingContainer;
      ConstraintLayout historyRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyRatingContainer == null) {
        break missingId;
      }

      id = R.id.historySpeedGrade;
      SubGradeView historySpeedGrade = ViewBindings.findChildViewById(rootView, id);
      if (historySpeedGrade == null) {
        break missingId;
      }

      id = R.id.historyTechniqueGrade;
      SubGradeView historyTechniqueGrade = ViewBindings.findChildViewById(rootView, id);
      if (historyTechniqueGrade == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout, even when every child was found.
      return new ViewHistoryGradeBinding((ConstraintLayout) rootView, historyGradeView, historyRatingContainer, historySpeedGrade, historyTechniqueGrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

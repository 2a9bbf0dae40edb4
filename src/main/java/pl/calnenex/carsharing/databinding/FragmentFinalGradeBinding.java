/*
 * Binds the fragment_final_grade layout. The layout shows a grade view, two sub-grade views,
 * distance and time text fields, and background and pin images, all under a ConstraintLayout root.
 * inflate creates the view tree and passes its root to bind. bind finds all seven children or
 * throws with the resource name of the first missing one. The returned binding exposes them as
 * final public fields, with getRoot giving the same root.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.calnenex.carsharing.util.views.GradeView;
import pl.calnenex.carsharing.util.views.SubGradeView;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_final_grade.
 */
public final class FragmentFinalGradeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView finalGradeBgIv;

  @NonNull
  public final ImageView finalGradePinIv;

  @NonNull
  public final GradeView finalGradeView;

  @NonNull
  public final TextView finalGradeDistanceTv;

  @NonNull
  public final TextView finalGradeTimeTv;

  @NonNull
  public final SubGradeView finalGradeSpeed;

  @NonNull
  public final SubGradeView finalGradeTechnique;

  /**
   * The parameters are alphabetical, so they alternate between types. Both ImageViews, both
   * TextViews and both SubGradeViews could each be swapped at a call site without a compile error.
   */
  public FragmentFinalGradeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView finalGradeBgIv, @NonNull TextView finalGradeDistanceTv, @NonNull ImageView finalGradePinIv, @NonNull SubGradeView finalGradeSpeed, @NonNull SubGradeView finalGradeTechnique, @NonNull TextView finalGradeTimeTv, @NonNull GradeView finalGradeView) {
    this.rootView = rootView;
    this.finalGradeBgIv = finalGradeBgIv;
    this.finalGradeDistanceTv = finalGradeDistanceTv;
    this.finalGradePinIv = finalGradePinIv;
    this.finalGradeSpeed = finalGradeSpeed;
    this.finalGradeTechnique = finalGradeTechnique;
    this.finalGradeTimeTv = finalGradeTimeTv;
    this.finalGradeView = finalGradeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinalGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinalGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root the layout params parent expects.
    // It is added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_final_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinalGradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order of lookups decides which id is reported when several are missing. Only the first
    // missing one, starting from finalGradeBgIv, reaches the error message.
    missingId: {
      id = R.id.finalGradeBgIv;
      ImageView finalGradeBgIv = ViewBindings.findChildViewById(rootView, id);
      if (finalGradeBgIv == null) {
        break missingId;
      }
      id = R.id.finalGradePinIv;
      ImageView finalGradePinIv = ViewBindings.findChildViewById(rootView, id);
      if (finalGradePinIv == null) {
        break missingId;
      }
      id = R.id.finalGradeView;
      GradeView finalGradeView = ViewBindings.findChildViewById(rootView, id);
      if (finalGradeView == null) {
        break missingId;
      }
      id = R.id.finalGradeDistanceTv;
      TextView finalGradeDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (finalGradeDistanceTv == null) {
        break missingId;
      }
      id = R.id.finalGradeTimeTv;
      TextView finalGradeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (finalGradeTimeTv == null) {
        break missingId;
      }
      id = R.id.finalGradeSpeed;
      // finalGradeSpeed and finalGradeTechnique share the SubGradeView type. Each relies solely on
      // its own id to tell it apart.
      SubGradeView finalGradeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (finalGradeSpeed == null) {
        break missingId;
      }
      id = R.id.finalGradeTechnique;
      SubGradeView finalGradeTechnique = ViewBindings.findChildViewById(rootView, id);
      if (finalGradeTechnique == null) {
        break missingId;
      }
      // The cast requires the layout root to be a ConstraintLayout. The arguments follow the
      // constructor's alphabetical order rather than the lookup order.
      return new FragmentFinalGradeBinding((ConstraintLayout) rootView, finalGradeBgIv, finalGradeDistanceTv, finalGradePinIv, finalGradeSpeed, finalGradeTechnique, finalGradeTimeTv, finalGradeView);
    }
    // The id is turned into its resource name so that the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the five image views of the grade info layout, named for the grades one to five, so
 * callers can set each image directly. inflate loads view_grade_info and passes the root to bind.
 * bind looks the views up in alphabetical order of their names (Five, Four, One, Three, Two) and
 * throws at the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/**
 * The root is a LinearLayout, so bind casts to that type and getRoot returns it.
 */
public final class GradeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gradeIvFive;

  @NonNull
  public final ImageView gradeIvFour;

  @NonNull
  public final ImageView gradeIvOne;

  @NonNull
  public final ImageView gradeIvThree;

  @NonNull
  public final ImageView gradeIvTwo;

  /**
   * Parameters follow the same alphabetical order as the lookups in bind, not grade order;
   * swapping two ImageView arguments still compiles but binds the wrong grades.
   */
  public GradeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView gradeIvFive,
      @NonNull ImageView gradeIvFour,
      @NonNull ImageView gradeIvOne,
      @NonNull ImageView gradeIvThree,
      @NonNull ImageView gradeIvTwo) {
    this.rootView = rootView;
    this.gradeIvFive = gradeIvFive;
    this.gradeIvFour = gradeIvFour;
    this.gradeIvOne = gradeIvOne;
    this.gradeIvThree = gradeIvThree;
    this.gradeIvTwo = gradeIvTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_grade_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradeInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: with gradeIvFive and gradeIvFour present and gradeIvOne absent, the third lookup
    // breaks out with id equal to R.id.gradeIvOne, and gradeIvThree and gradeIvTwo are never
    // searched.
    missingId: {
      id = R.id.gradeIvFive;
      ImageView gradeIvFive = ViewBindings.findChildViewById(rootView, id);
      if (gradeIvFive == null) {
        break missingId;
      }

      id = R.id.gradeIvFour;
      ImageView gradeIvFour = ViewBindings.findChildViewById(rootView, id);
      if (gradeIvFour == null) {
        break missingId;
      }

      id = R.id.gradeIvOne;
      ImageView gradeIvOne = ViewBindings.findChildViewById(rootView, id);
      if (gradeIvOne == null) {
        break missingId;
      }

      id = R.id.gradeIvThree;
      ImageView gradeIvThree = ViewBindings.findChildViewById(rootView, id);
      if (gradeIvThree == null) {
        break missingId;
      }

      id = R.id.gradeIvTwo;
      ImageView gradeIvTwo = ViewBindings.findChildViewById(rootView, id);
      if (gradeIvTwo == null) {
        break missingId;
      }

      // Only reached when all five are found; ClassCastException follows if the root is not a
      // LinearLayout.
      return new GradeInfoBinding((LinearLayout) rootView, gradeIvFive, gradeIvFour, gradeIvOne, gradeIvThree, gradeIvTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

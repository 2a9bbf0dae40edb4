/*
 * Holds the views of a grading dialog: a ConstraintLayout root with title and subtitle texts, an
 * icon ImageView, a GradeView and a submit Button. The caller resolves each view and passes it to
 * the constructor, and nothing is looked up or checked here. getRoot returns the ConstraintLayout
 * that the host displays.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.calnenex.carsharing.util.views.GradeView;

public final class GradeDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final GradeView gradeView;

  @NonNull
  public final Button submitButton;

  public GradeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageView iconImage, @NonNull GradeView gradeView,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.gradeView = gradeView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Holds a ConstraintLayout root and nine child views of one screen: a GradeView, a second
 * ConstraintLayout, a Group, an ImageView, a ProgressBar, a title TextView, two Buttons and a
 * MaterialButton. The constructor stores each reference as given and performs no lookup; getRoot
 * returns the root for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

import pl.calnenex.carsharing.util.views.GradeView;

import androidx.viewbinding.ViewBinding;

public final class GradeViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ConstraintLayout gradeContainer;

  @NonNull
  public final GradeView gradeView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button secondaryButton;

  /**
   * Parameter order differs from field order, with actionButton last; primaryButton and
   * secondaryButton are both Buttons at the fourth and sixth positions, so swapping them compiles
   * yet wires the wrong buttons.
   */
  public GradeViewBinding(@NonNull ConstraintLayout rootView, @NonNull Group contentGroup,
      @NonNull TextView titleText, @NonNull Button primaryButton,
      @NonNull ConstraintLayout gradeContainer, @NonNull Button secondaryButton,
      @NonNull GradeView gradeView, @NonNull ImageView iconImage, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentGroup = contentGroup;
    this.gradeContainer = gradeContainer;
    this.gradeView = gradeView;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Holds a form screen under a ScrollView root. It mixes plain views with three nested bindings for
 * the header, details and footer sections, so each section's children are reached through its own
 * binding object. mainLayout is a ConstraintLayout kept in a separate field from the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class FormScreenBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TwoTextViewBinding headerSection;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final DetailsSectionBinding detailsSection;

  @NonNull
  public final GradeLayoutBinding footerSection;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Three arguments are binding objects rather than views, so the caller must bind those sections
   * before constructing this one.
   */
  public FormScreenBinding(@NonNull ScrollView rootView,
      @NonNull TwoTextViewBinding headerSection, @NonNull TextView infoText,
      @NonNull FrameLayout contentFrame, @NonNull DetailsSectionBinding detailsSection,
      @NonNull GradeLayoutBinding footerSection, @NonNull Button submitButton,
      @NonNull ConstraintLayout mainLayout) {
    this.rootView = rootView;
    this.headerSection = headerSection;
    this.infoText = infoText;
    this.contentFrame = contentFrame;
    this.detailsSection = detailsSection;
    this.footerSection = footerSection;
    this.submitButton = submitButton;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ScrollView root, not mainLayout.
    return rootView;
  }

}

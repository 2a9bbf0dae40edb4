/*
 * Holds references for a layout under a CoordinatorLayout root: an inner ConstraintLayout, an
 * image, a button, three text views and a check box. All are set once by the constructor, and
 * getRoot returns the CoordinatorLayout as a View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

public final class TermsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView linkTv;

  @NonNull
  public final CheckBox acceptCheckBox;

  @NonNull
  public final TextView titleTv;

  /**
   * descriptionTv, linkTv and titleTv are all TextView but not adjacent, with acceptCheckBox
   * between linkTv and titleTv; call sites must keep this exact order.
   */
  public TermsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView imageView,
      @NonNull Button actionButton, @NonNull TextView descriptionTv, @NonNull TextView linkTv,
      @NonNull CheckBox acceptCheckBox, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.imageView = imageView;
    this.actionButton = actionButton;
    this.descriptionTv = descriptionTv;
    this.linkTv = linkTv;
    this.acceptCheckBox = acceptCheckBox;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a form under a CoordinatorLayout root; footerInclude is the nested binding of an included
 * layout.
 */
public final class CoordinatorFormBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TwoButtonsBinding footerInclude;

  @NonNull
  public final Button secondaryButton;

  /**
   * primaryButton and secondaryButton, and titleText and descriptionText, share types, so swapped
   * arguments compile but bind the wrong views.
   */
  public CoordinatorFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button primaryButton, @NonNull TextView titleText,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull TextView descriptionText,
      @NonNull TwoButtonsBinding footerInclude, @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.descriptionText = descriptionText;
    this.footerInclude = footerInclude;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

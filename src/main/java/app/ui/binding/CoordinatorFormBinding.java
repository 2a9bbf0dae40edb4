/*
 * Gives typed fields for whichever of two forms under a CoordinatorLayout root the caller bound,
 * decided only by the constructor chosen. rootView, primaryButton and secondaryButton are the
 * fields both constructors fill, so code that may receive either form can use only these without a
 * null check, and getRoot returns rootView in both cases.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a form under a CoordinatorLayout root; footerInclude is the nested binding of an included
 * layout. Two forms bind under this name (9 and 11 views); each constructor sets the views only
 * the other form has to null.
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

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * container belongs to the second form and contentLayout to the first; they are separate fields
   * rather than aliases, so each is null under the other constructor.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * Likewise title is filled only by the second constructor and titleText only by the first.
   */
  @NonNull
  public final TextView title;

  /**
   * firstImage and secondImage are both ImageViews, and titleText and descriptionText both
   * TextViews, so argument position alone decides which field gets which view.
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
    this.actionButton = null;
    this.cancelButton = null;
    this.container = null;
    this.group = null;
    this.image = null;
    this.logo = null;
    this.progress = null;
    this.title = null;
  }

  /**
   * primaryButton and secondaryButton are third and fourth here but second and last in the other
   * constructor; actionButton and cancelButton likewise share MaterialButton, so each call must
   * follow its own constructor's order.
   */
  public CoordinatorFormBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final ConstraintLayout container, @NonNull final Button primaryButton,
      @NonNull final Button secondaryButton, @NonNull final TextView title,
      @NonNull final MaterialButton actionButton, @NonNull final MaterialButton cancelButton,
      @NonNull final ImageView image, @NonNull final Group group, @NonNull final ImageView logo,
      @NonNull final CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.container = container;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.title = title;
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.image = image;
    this.group = group;
    this.logo = logo;
    this.progress = progress;
    this.titleText = null;
    this.contentLayout = null;
    this.firstImage = null;
    this.secondImage = null;
    this.descriptionText = null;
    this.footerInclude = null;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Collects the views of a confirmation screen under a CoordinatorLayout root. These are a scrim
 * view, a ViewConfirmationLoaderView, a ConstraintLayout container, title, subtitle and footer
 * texts, and a nested ConfirmationHeaderBinding. Everything is passed in through the constructor
 * with no lookup, and getRoot returns the CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import pl.calnenex.carsharing.util.views.ViewConfirmationLoaderView;

public final class ConfirmationScreenBinding2 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final View scrim;

  @NonNull
  public final ViewConfirmationLoaderView loader;

  @NonNull
  public final ConstraintLayout container;

  /**
   * A nested binding held as a binding object rather than a view; the header's own views are
   * reached through it, not through fields of this class.
   */
  @NonNull
  public final ConfirmationHeaderBinding header;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  public ConfirmationScreenBinding2(@NonNull CoordinatorLayout rootView, @NonNull View scrim,
      @NonNull ViewConfirmationLoaderView loader, @NonNull ConstraintLayout container,
      @NonNull ConfirmationHeaderBinding header, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.scrim = scrim;
    this.loader = loader;
    this.container = container;
    this.header = header;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

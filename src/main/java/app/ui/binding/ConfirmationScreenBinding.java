/*
 * Exposes the views of one screen under a CoordinatorLayout root, for either of two layouts chosen
 * by the constructor called. The first constructor fills the long layout's views and nested
 * bindings such as CarSummaryBinding and PricingBinding; the second fills the sheet with its
 * header and three texts. Each constructor sets the other layout's fields to null, and both point
 * the alias fields container, loader and scrim at the same objects as contentLayout,
 * confirmationLoader and bottomDivider.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import pl.calnenex.carsharing.util.views.ViewConfirmationLoaderView;

import androidx.viewbinding.ViewBinding;

public final class ConfirmationScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ViewConfirmationLoaderView confirmationLoader;

  /**
   * firstSlot and secondSlot share CarSummaryBinding, as firstItem and secondItem share
   * ServiceItemBinding and firstButton and secondButton share AccountRowBinding; only constructor
   * position tells each pair apart.
   */
  @NonNull
  public final CarSummaryBinding firstSlot;

  @NonNull
  public final CarSummaryBinding secondSlot;

  @NonNull
  public final CarListItemBinding firstSection;

  @NonNull
  public final ViewCarRentalPanelBinding secondSection;

  @NonNull
  public final DiscountAmountBinding thirdSection;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ServiceItemBinding firstItem;

  @NonNull
  public final ImageTextRowBinding firstDetail;

  @NonNull
  public final PricingBinding secondDetail;

  @NonNull
  public final ServiceItemBinding secondItem;

  @NonNull
  public final CarDetailsBinding footerSection;

  @NonNull
  public final AccountRowBinding firstButton;

  @NonNull
  public final AccountRowBinding secondButton;

  @NonNull
  public final View bottomDivider;

  /** The sheet of fragment_confirm_reservation (confirmReservationSheet). */
  public final ConstraintLayout container;

  /** Back and confirm buttons (buttons). */
  public final ViewConfirmationLoaderView loader;

  /** The pricing header (pricingInfoItem). */
  public final ConfirmationHeaderBinding header;

  /**
   * The sheet's title; set only by the second constructor and null after the first.
   */
  public final TextView titleText;

  /**
   * Filled from the subtitle argument under the same rule as titleText.
   */
  public final TextView subtitleText;

  /** The tooltip under the header (tooltip). */
  public final TextView footerText;

  /** The divider above the buttons (bottomDivider), hidden with the header. */
  public final View scrim;

  /**
   * Binds the long layout: all eighteen arguments are stored as given, in the same order as the
   * fields they fill.
   */
  public ConfirmationScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ViewConfirmationLoaderView confirmationLoader, @NonNull CarSummaryBinding firstSlot,
      @NonNull CarSummaryBinding secondSlot, @NonNull CarListItemBinding firstSection,
      @NonNull ViewCarRentalPanelBinding secondSection,
      @NonNull DiscountAmountBinding thirdSection, @NonNull View divider,
      @NonNull ImageView logoImage, @NonNull ServiceItemBinding firstItem,
      @NonNull ImageTextRowBinding firstDetail, @NonNull PricingBinding secondDetail,
      @NonNull ServiceItemBinding secondItem, @NonNull CarDetailsBinding footerSection,
      @NonNull AccountRowBinding firstButton, @NonNull AccountRowBinding secondButton,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.confirmationLoader = confirmationLoader;
    this.firstSlot = firstSlot;
    this.secondSlot = secondSlot;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.divider = divider;
    this.logoImage = logoImage;
    this.firstItem = firstItem;
    this.firstDetail = firstDetail;
    this.secondDetail = secondDetail;
    this.secondItem = secondItem;
    this.footerSection = footerSection;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.bottomDivider = bottomDivider;
    this.container = contentLayout;
    this.loader = confirmationLoader;
    // These four have no view in the long layout, so code reading them must check for null
    // whenever the first constructor may have run.
    this.header = null;
    this.titleText = null;
    this.subtitleText = null;
    this.footerText = null;
    this.scrim = bottomDivider;
  }

  /**
   * The binding of fragment_confirm_reservation as ConfirmReservationFragment builds it; the slots
   * of the constructor above that this layout lacks stay null.
   */
  public ConfirmationScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull View bottomDivider,
      @NonNull ViewConfirmationLoaderView buttons, @NonNull ConstraintLayout confirmReservationSheet,
      @NonNull ConfirmationHeaderBinding header, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull TextView tooltip) {
    // subtitle comes before title among the parameters; both are TextViews, so a call with them
    // swapped compiles and fills titleText and subtitleText the other way round.
    this.rootView = rootView;
    this.contentLayout = confirmReservationSheet;
    this.confirmationLoader = buttons;
    this.firstSlot = null;
    this.secondSlot = null;
    this.firstSection = null;
    this.secondSection = null;
    this.thirdSection = null;
    this.divider = null;
    this.logoImage = null;
    this.firstItem = null;
    this.firstDetail = null;
    this.secondDetail = null;
    this.secondItem = null;
    this.footerSection = null;
    this.firstButton = null;
    this.secondButton = null;
    // Besides rootView, only contentLayout, confirmationLoader and bottomDivider, with their
    // aliases container, loader and scrim, are filled by both constructors; code that may see
    // either layout can rely on just these.
    this.bottomDivider = bottomDivider;
    this.container = confirmReservationSheet;
    this.loader = buttons;
    this.header = header;
    this.titleText = title;
    this.subtitleText = subtitle;
    this.footerText = tooltip;
    this.scrim = bottomDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

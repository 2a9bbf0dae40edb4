/*
 * Holds the views of the confirmation screen's pricing header as final fields: the two parking
 * icons, the price and range texts and the tooltip. It has no bind or inflate, so whoever creates
 * it must already have found every view. getRoot returns the layout passed last to the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the pricing header (pricingInfoItem) of fragment_confirm_reservation: the package's
 * name, start and distance price, and the day/night parking prices.
 */
public final class ConfirmationHeaderBinding implements ViewBinding {

  /**
   * Private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dayIcon;

  @NonNull
  public final ImageView nightIcon;

  @NonNull
  public final TextView distancePriceTv;

  @NonNull
  public final TextView parkingDayPricingRangeTv;

  @NonNull
  public final TextView parkingDayPricingTv;

  @NonNull
  public final TextView parkingNightPricingRangeTv;

  @NonNull
  public final TextView parkingNightPricingTv;

  @NonNull
  public final TextView parkingPricingTooltipTv;

  @NonNull
  public final TextView selectedFreeParkingPricingTitleTv;

  @NonNull
  public final TextView selectedPricingTitleTv;

  @NonNull
  public final TextView selectedStartingCostTv;

  /**
   * Unlike the field order, rootView comes last in the parameter list, and arguments are matched
   * only by type and position. Swapping two TextView arguments compiles but binds the wrong text.
   */
  public ConfirmationHeaderBinding(@NonNull ImageView dayIcon, @NonNull ImageView nightIcon,
      @NonNull TextView distancePriceTv, @NonNull TextView parkingDayPricingRangeTv,
      @NonNull TextView parkingDayPricingTv, @NonNull TextView parkingNightPricingRangeTv,
      @NonNull TextView parkingNightPricingTv, @NonNull TextView parkingPricingTooltipTv,
      @NonNull TextView selectedFreeParkingPricingTitleTv, @NonNull TextView selectedPricingTitleTv,
      @NonNull TextView selectedStartingCostTv, @NonNull ConstraintLayout rootView) {
    // @NonNull is only an annotation, so a null argument is stored as it is and fails later, at
    // its first use.
    this.dayIcon = dayIcon;
    this.nightIcon = nightIcon;
    this.distancePriceTv = distancePriceTv;
    this.parkingDayPricingRangeTv = parkingDayPricingRangeTv;
    this.parkingDayPricingTv = parkingDayPricingTv;
    this.parkingNightPricingRangeTv = parkingNightPricingRangeTv;
    this.parkingNightPricingTv = parkingNightPricingTv;
    this.parkingPricingTooltipTv = parkingPricingTooltipTv;
    this.selectedFreeParkingPricingTitleTv = selectedFreeParkingPricingTitleTv;
    this.selectedPricingTitleTv = selectedPricingTitleTv;
    this.selectedStartingCostTv = selectedStartingCostTv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

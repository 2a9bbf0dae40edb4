/*
 * Binds a layout's views by id under a given root. bind looks up twelve child ids in a fixed
 * order, each nested inside the success of the previous one, and only when all are found calls the
 * constructor with eleven of them plus the root cast to ConstraintLayout. The first lookup that
 * returns null leaves the labelled block with id still holding that view's id, which becomes a
 * resource name in the NullPointerException message.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

public final class ParkingPricingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView dayIcon;

  @NonNull
  public final TextView distanceCostTv;

  @NonNull
  public final TextView freeParkingPricingTitleTv;

  @NonNull
  public final ImageView nightIcon;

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
  public final TextView pricingTitleTv;

  @NonNull
  public final TextView startingCostTv;

  /**
   * The root comes last here, unlike the field order, and nine TextView parameters are positional,
   * so a swapped pair compiles and shows text in the wrong view.
   */
  public ParkingPricingBinding(@NonNull ImageView dayIcon, @NonNull ImageView nightIcon,
      @NonNull TextView distanceCostTv, @NonNull TextView freeParkingPricingTitleTv,
      @NonNull TextView parkingDayPricingRangeTv, @NonNull TextView parkingDayPricingTv,
      @NonNull TextView parkingNightPricingRangeTv, @NonNull TextView parkingNightPricingTv,
      @NonNull TextView parkingPricingTooltipTv, @NonNull TextView pricingTitleTv,
      @NonNull TextView startingCostTv, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.dayIcon = dayIcon;
    this.distanceCostTv = distanceCostTv;
    this.freeParkingPricingTitleTv = freeParkingPricingTitleTv;
    this.nightIcon = nightIcon;
    this.parkingDayPricingRangeTv = parkingDayPricingRangeTv;
    this.parkingDayPricingTv = parkingDayPricingTv;
    this.parkingNightPricingRangeTv = parkingNightPricingRangeTv;
    this.parkingNightPricingTv = parkingNightPricingTv;
    this.parkingPricingTooltipTv = parkingPricingTooltipTv;
    this.pricingTitleTv = pricingTitleTv;
    this.startingCostTv = startingCostTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout holding every id below, or the cast throws
   * ClassCastException; lookups run once, so the result reflects the hierarchy at call time.
   */
  @NonNull
  public static ParkingPricingBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up at that moment, so after a failed lookup it names the
    // absent view.
    int id;
    // The label and the String variable after the block share the name missingId; Java keeps
    // labels and variables in separate namespaces, so both compile.
    missingId: {
      id = R.id.clickToChange;
      // clickToChange is required like the others, yet only its presence is checked; no field or
      // constructor argument receives it.
      TextView clickToChange = (TextView) ViewBindings.findChildViewById(rootView, R.id.clickToChange);
      if (clickToChange != null) {
        id = R.id.dayIcon;
        ImageView dayIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.dayIcon);
        if (dayIcon != null) {
          id = R.id.distanceCostTv;
          TextView distanceCostTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.distanceCostTv);
          if (distanceCostTv != null) {
            id = R.id.freeParkingPricingTitleTv;
            TextView freeParkingPricingTitleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.freeParkingPricingTitleTv);
            if (freeParkingPricingTitleTv != null) {
              id = R.id.nightIcon;
              ImageView nightIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.nightIcon);
              if (nightIcon != null) {
                id = R.id.parkingDayPricingRangeTv;
                TextView parkingDayPricingRangeTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.parkingDayPricingRangeTv);
                if (parkingDayPricingRangeTv != null) {
                  id = R.id.parkingDayPricingTv;
                  TextView parkingDayPricingTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.parkingDayPricingTv);
                  if (parkingDayPricingTv != null) {
                    id = R.id.parkingNightPricingRangeTv;
                    TextView parkingNightPricingRangeTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.parkingNightPricingRangeTv);
                    if (parkingNightPricingRangeTv != null) {
                      id = R.id.parkingNightPricingTv;
                      TextView parkingNightPricingTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.parkingNightPricingTv);
                      if (parkingNightPricingTv != null) {
                        id = R.id.parkingPricingTooltipTv;
                        TextView parkingPricingTooltipTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.parkingPricingTooltipTv);
                        if (parkingPricingTooltipTv != null) {
                          id = R.id.pricingTitleTv;
                          TextView pricingTitleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.pricingTitleTv);
                          if (pricingTitleTv != null) {
                            id = R.id.startingCostTv;
                            TextView startingCostTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.startingCostTv);
                            if (startingCostTv != null) {
                              // Reached only when all twelve lookups succeeded; the argument order
                              // here must match the constructor, which differs from the order of
                              // the lookups above.
                              return new ParkingPricingBinding(dayIcon, nightIcon,
                                  distanceCostTv, freeParkingPricingTitleTv,
                                  parkingDayPricingRangeTv, parkingDayPricingTv,
                                  parkingNightPricingRangeTv, parkingNightPricingTv,
                                  parkingPricingTooltipTv, pricingTitleTv, startingCostTv,
                                  (ConstraintLayout) rootView);
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Any null result falls through the nested ifs to this break; a full success has already
      // returned.
      break missingId;
    }
    // Example: if parkingDayPricingTv is absent, the lookups through parkingDayPricingRangeTv
    // succeed, id is set to R.id.parkingDayPricingTv, its lookup returns null, and getResourceName
    // yields that id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

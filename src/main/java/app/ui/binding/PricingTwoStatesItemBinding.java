/*
 * Wraps one pricing list item that has a selected and an unselected container. inflate creates the
 * item layout under a parent, finds each required child view by id and hands them to the
 * constructor. The constructor stores them in fields and also in nine alias fields that share the
 * same objects. The three-argument inflate reuses the two-argument one and only adds the attach
 * step. Any missing child stops creation with a NullPointerException naming that resource, and the
 * item root must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.express.traficar.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * This class implements viewbinding for item_pricing_two_states.xml layout file
 */
public final class PricingTwoStatesItemBinding implements ViewBinding {

 @NonNull
 public final ConstraintLayout rootView;

 /**
  * Filled from R.id.carInfoIconIv; several fields here drop the Tv or Iv suffix of their resource
  * id, for instance distanceCost comes from distanceCostTv.
  */
 @NonNull
 public final ImageView carInfoIcon;

 @NonNull
 public final ImageView dayIcon;

 @NonNull
 public final TextView distanceCost;

 @NonNull
 public final TextView freeParkingPricingTitle;

 @NonNull
 public final ImageView nightIcon;

 @NonNull
 public final TextView parkingDayPricingRange;

 @NonNull
 public final TextView parkingDayPricing;

 @NonNull
 public final TextView parkingNightPricingRange;

 @NonNull
 public final TextView parkingNightPricing;

 @NonNull
 public final TextView parkingPricingTitle;

 @NonNull
 public final TextView parkingPricingTooltip;

 /**
  * Only the container is kept; the pricing_badgeTv view is looked up and required, but no field
  * holds it, so it has to be found again from getRoot() if needed.
  */
 @NonNull
 public final LinearLayout pricingBadgeContainer;

 @NonNull
 public final TextView pricingTitle;

 @NonNull
 public final TextView selectToForMoreInformation;

 /**
  * Filled from R.id.selectedContainer. It and unselectedContainer are separate views, and this
  * class does not switch between them, so showing one state over the other is left to callers.
  */
 @NonNull
 public final ConstraintLayout selectedContainer;

 @NonNull
 public final TextView selectedDistanceCost;

 @NonNull
 public final TextView selectedFreeParkingPricingTitle;

 @NonNull
 public final TextView selectedPricingTitle;

 @NonNull
 public final TextView selectedStartingCost;

 @NonNull
 public final TextView startingCost;

 @NonNull
 public final ConstraintLayout unselectedContainer;

 /** The same view as carInfoIcon, under the name callers use. */
 @NonNull
 public final ImageView carInfoIconIv;

 /** The same view as freeParkingPricingTitle, under the name callers use. */
 @NonNull
 public final TextView freeParkingPricingTitleTv;

 /** The same view as parkingDayPricingRange, under the name callers use. */
 @NonNull
 public final TextView parkingDayPricingRangeTv;

 /** The same view as parkingDayPricing, under the name callers use. */
 @NonNull
 public final TextView parkingDayPricingTv;

 /** The same view as parkingNightPricingRange, under the name callers use. */
 @NonNull
 public final TextView parkingNightPricingRangeTv;

 /** The same view as parkingNightPricing, under the name callers use. */
 @NonNull
 public final TextView parkingNightPricingTv;

 /** The same view as parkingPricingTitle, under the name callers use. */
 @NonNull
 public final TextView parkingPricingTitleTv;

 /** The same view as parkingPricingTooltip, under the name callers use. */
 @NonNull
 public final TextView parkingPricingTooltipTv;

 /** The same view as selectedFreeParkingPricingTitle, under the name callers use. */
 @NonNull
 public final TextView selectedFreeParkingPricingTitleTv;

 /**
  * Parameter order must match the call in inflate; long runs of TextView parameters mean two
  * swapped arguments still compile and quietly bind the wrong view. Each alias field is assigned
  * from the same parameter as its primary field, so both names always refer to one object.
  */
 public PricingTwoStatesItemBinding(
         @NonNull ConstraintLayout rootView,
         @NonNull ImageView carInfoIcon,
         @NonNull ImageView dayIcon,
         @NonNull TextView distanceCost,
         @NonNull TextView freeParkingPricingTitle,
         @NonNull ImageView nightIcon,
         @NonNull TextView parkingDayPricingRange,
         @NonNull TextView parkingDayPricing,
         @NonNull TextView parkingNightPricingRange,
         @NonNull TextView parkingNightPricing,
         @NonNull TextView parkingPricingTitle,
         @NonNull TextView parkingPricingTooltip,
         @NonNull LinearLayout pricingBadgeContainer,
         @NonNull TextView pricingTitle,
         @NonNull TextView selectToForMoreInformation,
         @NonNull ConstraintLayout selectedContainer,
         @NonNull TextView selectedDistanceCost,
         @NonNull TextView selectedFreeParkingPricingTitle,
         @NonNull TextView selectedPricingTitle,
         @NonNull TextView selectedStartingCost,
         @NonNull TextView startingCost,
         @NonNull ConstraintLayout unselectedContainer) {
  this.rootView = rootView;
  this.carInfoIcon = carInfoIcon;
  this.dayIcon = dayIcon;
  this.distanceCost = distanceCost;
  this.freeParkingPricingTitle = freeParkingPricingTitle;
  this.nightIcon = nightIcon;
  this.parkingDayPricingRange = parkingDayPricingRange;
  this.parkingDayPricing = parkingDayPricing;
  this.parkingNightPricingRange = parkingNightPricingRange;
  this.parkingNightPricing = parkingNightPricing;
  this.parkingPricingTitle = parkingPricingTitle;
  this.parkingPricingTooltip = parkingPricingTooltip;
  this.pricingBadgeContainer = pricingBadgeContainer;
  this.pricingTitle = pricingTitle;
  this.selectToForMoreInformation = selectToForMoreInformation;
  this.selectedContainer = selectedContainer;
  this.selectedDistanceCost = selectedDistanceCost;
  this.selectedFreeParkingPricingTitle = selectedFreeParkingPricingTitle;
  this.selectedPricingTitle = selectedPricingTitle;
  this.selectedStartingCost = selectedStartingCost;
  this.startingCost = startingCost;
  this.unselectedContainer = unselectedContainer;
  // Alias assignments reuse the constructor parameters rather than looking anything up again;
  // adding a new alias needs only another line here and a field above.
  this.carInfoIconIv = carInfoIcon;
  this.freeParkingPricingTitleTv = freeParkingPricingTitle;
  this.parkingDayPricingRangeTv = parkingDayPricingRange;
  this.parkingDayPricingTv = parkingDayPricing;
  this.parkingNightPricingRangeTv = parkingNightPricingRange;
  this.parkingNightPricingTv = parkingNightPricing;
  this.parkingPricingTitleTv = parkingPricingTitle;
  this.parkingPricingTooltipTv = parkingPricingTooltip;
  this.selectedFreeParkingPricingTitleTv = selectedFreeParkingPricingTitle;
 }

 /**
  * Returns the outer ConstraintLayout, which is the view the attaching inflate overload adds to
  * parent; the two state containers are separate fields.
  */
 @Override
 @NonNull
 public final View getRoot() {
  return rootView;
 }

 /**
  * Passes parent to the inflater only so the root gets layout params from it. attachToRoot is
  * false, so the view is not added here. A null parent is accepted by the call and leaves the root
  * without those params.
  */
 @NonNull
 public static PricingTwoStatesItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {

  View root = inflater.inflate(R.layout.item_pricing_two_states, parent, false);

  int id;
  // Each lookup first stores its id, so breaking out of the block leaves id naming the missing
  // view; with dayIcon absent, the message ends in that resource's name in package:id/dayIcon
  // form.
  missingId:
  {
   // Lookups run in the order below and the first missing id wins, so if several views are absent
   // only the earliest one is reported.
   id = R.id.carInfoIconIv;
   ImageView carInfoIcon = ViewBindings.findChildViewById(root, R.id.carInfoIconIv);
   if (carInfoIcon == null) break missingId;

   id = R.id.dayIcon;
   ImageView dayIcon = ViewBindings.findChildViewById(root, R.id.dayIcon);
   if (dayIcon == null) break missingId;

   id = R.id.distanceCostTv;
   TextView distanceCost = ViewBindings.findChildViewById(root, R.id.distanceCostTv);
   if (distanceCost == null) break missingId;

   id = R.id.freeParkingPricingTitleTv;
   TextView freeParkingPricingTitle = ViewBindings.findChildViewById(root, R.id.freeParkingPricingTitleTv);
   if (freeParkingPricingTitle == null) break missingId;

   id = R.id.nightIcon;
   ImageView nightIcon = ViewBindings.findChildViewById(root, R.id.nightIcon);
   if (nightIcon == null) break missingId;

   id = R.id.parkingDayPricingRangeTv;
   TextView parkingDayPricingRange = ViewBindings.findChildViewById(root, R.id.parkingDayPricingRangeTv);
   if (parkingDayPricingRange == null) break missingId;

   id = R.id.parkingDayPricingTv;
   TextView parkingDayPricing = ViewBindings.findChildViewById(root, R.id.parkingDayPricingTv);
   if (parkingDayPricing == null) break missingId;

   id = R.id.parkingNightPricingRangeTv;
   TextView parkingNightPricingRange = ViewBindings.findChildViewById(root, R.id.parkingNightPricingRangeTv);
   if (parkingNightPricingRange == null) break missingId;

   id = R.id.parkingNightPricingTv;
   TextView parkingNightPricing = ViewBindings.findChildViewById(root, R.id.parkingNightPricingTv);
   if (parkingNightPricing == null) break missingId;

   id = R.id.parkingPricingTitleTv;
   TextView parkingPricingTitle = ViewBindings.findChildViewById(root, R.id.parkingPricingTitleTv);
   if (parkingPricingTitle == null) break missingId;

   id = R.id.parkingPricingTooltipTv;
   TextView parkingPricingTooltip = ViewBindings.findChildViewById(root, R.id.parkingPricingTooltipTv);
   if (parkingPricingTooltip == null) break missingId;

   id = R.id.pricingBadgeContainer;
   LinearLayout pricingBadgeContainer = ViewBindings.findChildViewById(root, R.id.pricingBadgeContainer);
   if (pricingBadgeContainer == null) break missingId;

   // Required for the item to bind, even though the result is not passed to the constructor below.
   id = R.id.pricing_badgeTv;
   TextView pricingBadgeTv = ViewBindings.findChildViewById(root, R.id.pricing_badgeTv);
   if (pricingBadgeTv == null) break missingId;

   id = R.id.pricingTitleTv;
   TextView pricingTitle = ViewBindings.findChildViewById(root, R.id.pricingTitleTv);
   if (pricingTitle == null) break missingId;

   id = R.id.selectToForMoreInformation;
   TextView selectToForMoreInformation = ViewBindings.findChildViewById(root, R.id.selectToForMoreInformation);
   if (selectToForMoreInformation == null) break missingId;

   id = R.id.selectedContainer;
   ConstraintLayout selectedContainer = ViewBindings.findChildViewById(root, R.id.selectedContainer);
   if (selectedContainer == null) break missingId;

   id = R.id.selectedDistanceCostTv;
   TextView selectedDistanceCost = ViewBindings.findChildViewById(root, R.id.selectedDistanceCostTv);
   if (selectedDistanceCost == null) break missingId;

   id = R.id.selectedFreeParkingPricingTitleTv;
   TextView selectedFreeParkingPricingTitle = ViewBindings.findChildViewById(root, R.id.selectedFreeParkingPricingTitleTv);
   if (selectedFreeParkingPricingTitle == null) break missingId;

   id = R.id.selectedPricingTitleTv;
   TextView selectedPricingTitle = ViewBindings.findChildViewById(root, R.id.selectedPricingTitleTv);
   if (selectedPricingTitle == null) break missingId;

   id = R.id.selectedStartingCostTv;
   TextView selectedStartingCost = ViewBindings.findChildViewById(root, R.id.selectedStartingCostTv);
   if (selectedStartingCost == null) break missingId;

   id = R.id.startingCostTv;
   TextView startingCost = ViewBindings.findChildViewById(root, R.id.startingCostTv);
   if (startingCost == null) break missingId;

   id = R.id.unselectedContainer;
   ConstraintLayout unselectedContainer = ViewBindings.findChildViewById(root, R.id.unselectedContainer);
   if (unselectedContainer == null) break missingId;

   // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
   // ClassCastException here, after all lookups have passed.
   return new PricingTwoStatesItemBinding((ConstraintLayout) root, carInfoIcon, dayIcon,
           distanceCost, freeParkingPricingTitle, nightIcon, parkingDayPricingRange,
           parkingDayPricing, parkingNightPricingRange, parkingNightPricing, parkingPricingTitle,
           parkingPricingTooltip, pricingBadgeContainer, pricingTitle, selectToForMoreInformation,
           selectedContainer, selectedDistanceCost, selectedFreeParkingPricingTitle,
           selectedPricingTitle, selectedStartingCost, startingCost, unselectedContainer);
  }
  // Reached only through a break; getResourceName turns the saved int id into its
  // package:type/entry name for the message.
  String missingId = root.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }

  /**
   * Use this overload to attach immediately: it inflates through the two-argument version with
   * attachToRoot false and then adds the root to parent itself.
   */
  @NonNull
  public static PricingTwoStatesItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    PricingTwoStatesItemBinding binding = inflate(inflater, parent);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // when false, this behaves exactly like the two-argument inflate.
    if (attachToParent) {
      // addView without an index appends the item after parent's existing children.
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}

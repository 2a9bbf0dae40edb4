/*
 * Binds the eleven child views of a car group's price row so the caller can fill them directly.
 * inflate creates the row detached and passes its root to bind. bind looks up each view by id in a
 * fixed order and constructs the binding only when all are present; otherwise it throws with the
 * first missing id's resource name. All fields are public and final, set once by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/**
 * View binding of item_interaction_sheet_car_group.xml: a car group's price row of the interaction sheet
 */
public final class CarGroupDetailedPricingBinding implements ViewBinding {

  /**
   * Public here as well as through getRoot; bind sets it by casting the passed root, which must be
   * a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView radarCarsIv;

  @NonNull
  public final TextView carNamesTv;

  @NonNull
  public final TextView selectedStartingCostTv;

  @NonNull
  public final TextView selectedDistanceCostTv;

  @NonNull
  public final TextView selectedFreeParkingPricingTitleTv;

  /**
   * dayIcon, parkingDayPricingRangeTv and parkingDayPricingTv form the day parking group, and the
   * three night fields mirror them.
   */
  @NonNull
  public final ImageView dayIcon;

  @NonNull
  public final TextView parkingDayPricingRangeTv;

  @NonNull
  public final TextView parkingDayPricingTv;

  @NonNull
  public final ImageView nightIcon;

  @NonNull
  public final TextView parkingNightPricingRangeTv;

  @NonNull
  public final TextView parkingNightPricingTv;

  /**
   * Takes the views in field order; bind passes them in the same order it finds them.
   */
  public CarGroupDetailedPricingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView radarCarsIv, @NonNull TextView carNamesTv, @NonNull TextView selectedStartingCostTv, @NonNull TextView selectedDistanceCostTv, @NonNull TextView selectedFreeParkingPricingTitleTv, @NonNull ImageView dayIcon, @NonNull TextView parkingDayPricingRangeTv, @NonNull TextView parkingDayPricingTv, @NonNull ImageView nightIcon, @NonNull TextView parkingNightPricingRangeTv, @NonNull TextView parkingNightPricingTv) {
    this.rootView = rootView;
    this.radarCarsIv = radarCarsIv;
    this.carNamesTv = carNamesTv;
    this.selectedStartingCostTv = selectedStartingCostTv;
    this.selectedDistanceCostTv = selectedDistanceCostTv;
    this.selectedFreeParkingPricingTitleTv = selectedFreeParkingPricingTitleTv;
    this.dayIcon = dayIcon;
    this.parkingDayPricingRangeTv = parkingDayPricingRangeTv;
    this.parkingDayPricingTv = parkingDayPricingTv;
    this.nightIcon = nightIcon;
    this.parkingNightPricingRangeTv = parkingNightPricingRangeTv;
    this.parkingNightPricingTv = parkingNightPricingTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater doesn't turn the row's own layout_ attributes into
   * LayoutParams; a parent must set them later.
   */
  @NonNull
  public static CarGroupDetailedPricingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarGroupDetailedPricingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with attachToParent false and added by hand, so passing true needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_interaction_sheet_car_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarGroupDetailedPricingBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress; each break leaves it on the view that wasn't found,
    // which the code after the block turns into the error message.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's children rather than the root itself,
      // so a root carrying one of these ids doesn't count as a match.
      id = R.id.radarCarsIv;
      ImageView radarCarsIv = ViewBindings.findChildViewById(rootView, id);
      if (radarCarsIv == null) {
        break missingId;
      }

      id = R.id.carNamesTv;
      TextView carNamesTv = ViewBindings.findChildViewById(rootView, id);
      if (carNamesTv == null) {
        break missingId;
      }

      id = R.id.selectedStartingCostTv;
      TextView selectedStartingCostTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedStartingCostTv == null) {
        break missingId;
      }

      id = R.id.selectedDistanceCostTv;
      TextView selectedDistanceCostTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedDistanceCostTv == null) {
        break missingId;
      }

      id = R.id.selectedFreeParkingPricingTitleTv;
      TextView selectedFreeParkingPricingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedFreeParkingPricingTitleTv == null) {
        break missingId;
      }

      id = R.id.dayIcon;
      ImageView dayIcon = ViewBindings.findChildViewById(rootView, id);
      if (dayIcon == null) {
        break missingId;
      }

      id = R.id.parkingDayPricingRangeTv;
      TextView parkingDayPricingRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (parkingDayPricingRangeTv == null) {
        break missingId;
      }

      id = R.id.parkingDayPricingTv;
      TextView parkingDayPricingTv = ViewBindings.findChildViewById(rootView, id);
      if (parkingDayPricingTv == null) {
        break missingId;
      }

      id = R.id.nightIcon;
      ImageView nightIcon = ViewBindings.findChildViewById(rootView, id);
      if (nightIcon == null) {
        break missingId;
      }

      id = R.id.parkingNightPricingRangeTv;
      TextView parkingNightPricingRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (parkingNightPricingRangeTv == null) {
        break missingId;
      }

      id = R.id.parkingNightPricingTv;
      TextView parkingNightPricingTv = ViewBindings.findChildViewById(rootView, id);
      if (parkingNightPricingTv == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; a root that isn't a ConstraintLayout fails
      // here with ClassCastException.
      return new CarGroupDetailedPricingBinding((ConstraintLayout) rootView, radarCarsIv, carNamesTv, selectedStartingCostTv, selectedDistanceCostTv, selectedFreeParkingPricingTitleTv, dayIcon, parkingDayPricingRangeTv, parkingDayPricingTv, nightIcon, parkingNightPricingRangeTv, parkingNightPricingTv);
    }
    // For example, if radarCarsIv through dayIcon are found but parkingDayPricingRangeTv is
    // missing, id is still R.id.parkingDayPricingRangeTv. The message names that view, and no view
    // after it is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

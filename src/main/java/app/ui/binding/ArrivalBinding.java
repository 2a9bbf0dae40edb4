/*
 * Holds direct references to the views of an arrival screen so callers can reach them without
 * repeated lookups. The constructor receives every view already resolved and stores each one in a
 * public final field. getRoot hands back the outermost ConstraintLayout, which is the view to
 * attach or display. Nothing here inflates or finds views, so whoever builds the object must pass
 * views from one inflated layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import pl.calnenex.carsharing.util.views.ArrivalView;
import pl.calnenex.carsharing.util.views.FuelConditionView;

public final class ArrivalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button nextClaimButton;

  @NonNull
  public final ArrivalView arrivalConfirmationView;

  @NonNull
  public final FuelConditionView fuelConfirmationView;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Button notNowButton;

  @NonNull
  public final TextView tripDescription;

  @NonNull
  public final Button submitFuelButton;

  public ArrivalBinding(@NonNull ConstraintLayout rootView, @NonNull Button nextClaimButton,
      @NonNull ArrivalView arrivalConfirmationView,
      @NonNull FuelConditionView fuelConfirmationView, @NonNull ImageView topIcon,
      @NonNull TextView titleView, @NonNull Button notNowButton,
      @NonNull TextView tripDescription, @NonNull Button submitFuelButton) {
    // The @NonNull marks are lint hints with no runtime check, so a null argument is stored as is
    // and fails only when that field is first used.
    this.rootView = rootView;
    this.nextClaimButton = nextClaimButton;
    this.arrivalConfirmationView = arrivalConfirmationView;
    this.fuelConfirmationView = fuelConfirmationView;
    this.topIcon = topIcon;
    this.titleView = titleView;
    this.notNowButton = notNowButton;
    this.tripDescription = tripDescription;
    this.submitFuelButton = submitFuelButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

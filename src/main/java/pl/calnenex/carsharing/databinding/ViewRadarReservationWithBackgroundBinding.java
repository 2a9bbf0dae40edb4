/*
 * Binds the view_radar_reservation_with_background layout. It uses the same three TextView ids and
 * field names as ViewRadarReservationBinding, but it inflates a different layout resource and is a
 * separate type, so the two cannot be passed for each other. The inflate overloads inflate without
 * attaching, add to the parent on request, and call bind. bind resolves the ids in order and
 * throws at the first one missing.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/**
 * View binding of view_radar_reservation_with_background.xml.
 */
public final class ViewRadarReservationWithBackgroundBinding implements ViewBinding {

  /**
   * Public and also returned by getRoot. Both references point to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView radarAutomaticOfferTv;

  @NonNull
  public final TextView radarAutomaticStateTv;

  @NonNull
  public final TextView radarAutomaticTv;

  public ViewRadarReservationWithBackgroundBinding(@NonNull ConstraintLayout rootView, @NonNull TextView radarAutomaticOfferTv, @NonNull TextView radarAutomaticStateTv, @NonNull TextView radarAutomaticTv) {
    this.rootView = rootView;
    this.radarAutomaticOfferTv = radarAutomaticOfferTv;
    this.radarAutomaticStateTv = radarAutomaticStateTv;
    this.radarAutomaticTv = radarAutomaticTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRadarReservationWithBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRadarReservationWithBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps root as the inflated layout's top view instead of the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.view_radar_reservation_with_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRadarReservationWithBackgroundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three lookups run in field order, and id is reassigned before each one, so a break
      // leaves id holding the first id that returned null.
      id = R.id.radarAutomaticOfferTv;
      TextView radarAutomaticOfferTv = ViewBindings.findChildViewById(rootView, id);
      if (radarAutomaticOfferTv == null) {
        break missingId;
      }

      id = R.id.radarAutomaticStateTv;
      TextView radarAutomaticStateTv = ViewBindings.findChildViewById(rootView, id);
      if (radarAutomaticStateTv == null) {
        break missingId;
      }

      id = R.id.radarAutomaticTv;
      TextView radarAutomaticTv = ViewBindings.findChildViewById(rootView, id);
      if (radarAutomaticTv == null) {
        break missingId;
      }

      // Reached only when all three TextViews exist. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewRadarReservationWithBackgroundBinding((ConstraintLayout) rootView, radarAutomaticOfferTv, radarAutomaticStateTv, radarAutomaticTv);
    }
    // id still holds the failed lookup's value, so the resource name in the message is that of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

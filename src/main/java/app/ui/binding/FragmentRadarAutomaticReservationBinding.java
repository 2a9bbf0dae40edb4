/*
 * Binds the fragment_radar_automatic_reservation layout, keeping a back image button, a check box,
 * a confirm button and a pricing RecyclerView under a ConstraintLayout root. bind requires seven
 * child ids in order: four of them are stored, and three (the description, title and price list
 * label) are only checked for presence. Any missing id, kept or not, ends the lookups and raises a
 * NullPointerException carrying that id's resource name. Both inflate overloads go through the
 * same bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/** View binding for layout/fragment_radar_automatic_reservation.xml. */
public final class FragmentRadarAutomaticReservationBinding implements ViewBinding {
  /**
   * Private root, readable only via getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton automaticReservationBackBtn;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Button confirmReservationButton;

  @NonNull
  public final RecyclerView reservationPricingRv;

  public FragmentRadarAutomaticReservationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton automaticReservationBackBtn,
      @NonNull CheckBox checkBox,
      @NonNull Button confirmReservationButton,
      @NonNull RecyclerView reservationPricingRv) {
    this.rootView = rootView;
    this.automaticReservationBackBtn = automaticReservationBackBtn;
    this.checkBox = checkBox;
    this.confirmReservationButton = confirmReservationButton;
    this.reservationPricingRv = reservationPricingRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadarAutomaticReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadarAutomaticReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_radar_automatic_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadarAutomaticReservationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.automaticReservationBackBtn;
      ImageButton automaticReservationBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (automaticReservationBackBtn == null) {
        break missingId;
      }

      // Looked up as a plain View and then dropped. The binding has no field for it, but the
      // layout must still contain it or bind throws.
      id = R.id.automaticReservationDescription;
      View automaticReservationDescription = ViewBindings.findChildViewById(rootView, id);
      if (automaticReservationDescription == null) {
        break missingId;
      }

      id = R.id.automaticReservationTitle;
      View automaticReservationTitle = ViewBindings.findChildViewById(rootView, id);
      if (automaticReservationTitle == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Same presence-only rule as the description and title, so absence breaks out with id set to
      // R.id.choosePriceListTv.
      id = R.id.choosePriceListTv;
      View choosePriceListTv = ViewBindings.findChildViewById(rootView, id);
      if (choosePriceListTv == null) {
        break missingId;
      }

      id = R.id.confirmReservationButton;
      Button confirmReservationButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmReservationButton == null) {
        break missingId;
      }

      id = R.id.reservationPricingRv;
      RecyclerView reservationPricingRv = ViewBindings.findChildViewById(rootView, id);
      if (reservationPricingRv == null) {
        break missingId;
      }

      // Only the four kept views are passed, and the three checked-only ones are discarded here.
      // The root must be a ConstraintLayout for the cast.
      return new FragmentRadarAutomaticReservationBinding((ConstraintLayout) rootView, automaticReservationBackBtn, checkBox, confirmReservationButton, reservationPricingRv);
    }
    // Turns the id of the first failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

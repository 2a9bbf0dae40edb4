/*
 * Binds the business reservation details screen: a ConstraintLayout with a toolbar, a map frame,
 * two action buttons, a passengers list and two cards that carry layouts of their own. bind checks
 * nine IDs in order. The guideline and the map card must be present but get no field. Three found
 * views are wrapped by ToolbarBinding, CreateRideBinding and RideDetailsBinding, whose own lookups
 * run within this call. The result exposes those nested bindings, not the raw views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

public final class CsbFragmentBusinessReservationDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mapFl;

  /**
   * A nested binding built from the view with R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Wraps the view with R.id.xCreateRideCv. Because CreateRideBinding.bind casts its root, that
   * view must itself be a ConstraintLayout holding the create-ride IDs.
   */
  @NonNull
  public final CreateRideBinding xCreateRideCv;

  @NonNull
  public final Button xLeftBtn;

  @NonNull
  public final RecyclerView xPassengersRv;

  @NonNull
  public final RideDetailsBinding xRideDetailsCv;

  @NonNull
  public final Button xRightBtn;

  public CsbFragmentBusinessReservationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mapFl,
      @NonNull ToolbarBinding toolbar,
      @NonNull CreateRideBinding xCreateRideCv,
      @NonNull Button xLeftBtn,
      @NonNull RecyclerView xPassengersRv,
      @NonNull RideDetailsBinding xRideDetailsCv,
      @NonNull Button xRightBtn) {
    this.rootView = rootView;
    this.mapFl = mapFl;
    this.toolbar = toolbar;
    this.xCreateRideCv = xCreateRideCv;
    this.xLeftBtn = xLeftBtn;
    this.xPassengersRv = xPassengersRv;
    this.xRideDetailsCv = xRideDetailsCv;
    this.xRightBtn = xRightBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsbFragmentBusinessReservationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsbFragmentBusinessReservationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.csb_fragment_business_reservation_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsbFragmentBusinessReservationDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break jumps past the return to the exception, which reports the ID held in id. Exceptions
    // thrown by a nested bind are not caught here and keep their own message.
    missingId: {
      // guideline_vertical_50 and mapCv are only tested for presence and are then dropped.
      id = R.id.guideline_vertical_50;
      Guideline check_guideline_vertical_50 = ViewBindings.findChildViewById(rootView, id);
      if (check_guideline_vertical_50 == null) {
        break missingId;
      }

      id = R.id.mapCv;
      CardView check_mapCv = ViewBindings.findChildViewById(rootView, id);
      if (check_mapCv == null) {
        break missingId;
      }

      id = R.id.mapFl;
      FrameLayout mapFl = ViewBindings.findChildViewById(rootView, id);
      if (mapFl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.xCreateRideCv;
      View xCreateRideCv = ViewBindings.findChildViewById(rootView, id);
      if (xCreateRideCv == null) {
        break missingId;
      }
      // This runs the full check list of CreateRideBinding on the card. If the card lacks
      // xToTimeBtn, for example, the message names xToTimeBtn, not xCreateRideCv.
      CreateRideBinding binding_xCreateRideCv = CreateRideBinding.bind(xCreateRideCv);

      id = R.id.xLeftBtn;
      Button xLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (xLeftBtn == null) {
        break missingId;
      }

      id = R.id.xPassengersRv;
      RecyclerView xPassengersRv = ViewBindings.findChildViewById(rootView, id);
      if (xPassengersRv == null) {
        break missingId;
      }

      id = R.id.xRideDetailsCv;
      View xRideDetailsCv = ViewBindings.findChildViewById(rootView, id);
      if (xRideDetailsCv == null) {
        break missingId;
      }
      // This nested bind runs before xRightBtn is checked, so a view missing inside the ride
      // details card is reported ahead of a missing right button.
      RideDetailsBinding binding_xRideDetailsCv = RideDetailsBinding.bind(xRideDetailsCv);

      id = R.id.xRightBtn;
      Button xRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (xRightBtn == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, and only the bindings are passed for the
      // toolbar and the two cards, not their views.
      return new CsbFragmentBusinessReservationDetailsBinding((ConstraintLayout) rootView, mapFl, binding_toolbar, binding_xCreateRideCv, xLeftBtn, xPassengersRv, binding_xRideDetailsCv, xRightBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

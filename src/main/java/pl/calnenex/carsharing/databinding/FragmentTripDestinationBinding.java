/*
 * Binds the trip-destination form layout to typed fields. The layout's root is a NestedScrollView,
 * and it holds containers, text inputs, counter labels, a pricing RecyclerView, a custom
 * ViewConfirmationLoaderView and one included sub-layout. Both inflate overloads inflate the
 * layout and call bind. bind resolves thirteen child ids in a fixed order and, for the included
 * sub-layout, hands the found view to TripTypeSwitchBinding.bind. The result is either a binding
 * with every field set or an exception naming the first id not found.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import databinding.TripTypeSwitchBinding;
import pl.calnenex.carsharing.util.views.ViewConfirmationLoaderView;
import pl.express.traficar.R;

/** View binding for layout/fragment_trip_destination.xml. */
public final class FragmentTripDestinationBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView rather than a ConstraintLayout, so getRoot returns that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout businessContainer;

  /**
   * The type is a custom view class; this binding only finds and casts it and does nothing else
   * with it.
   */
  @NonNull
  public final ViewConfirmationLoaderView buttonsContainer;

  @NonNull
  public final LinearLayout connectionContainer;

  @NonNull
  public final TextView destinationCharCounterTv;

  @NonNull
  public final EditText destinationEt;

  @NonNull
  public final TextView justificationCharCounterTv;

  @NonNull
  public final LinearLayout pricingContainer;

  @NonNull
  public final LinearLayout privateContainer;

  @NonNull
  public final RecyclerView reservationPricingRv;

  /**
   * This field holds a nested binding rather than a view, so the switch's inner views are reached
   * through it and not through this class.
   */
  @NonNull
  public final TripTypeSwitchBinding segmentedControlGroup;

  @NonNull
  public final EditText tripJustificationEt;

  /**
   * Unlike the ConstraintLayout containers in other bindings here, this warningContainer is a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout warningContainer;

  @NonNull
  public final TextView warningDescription;

  /**
   * The constructor stores its arguments without checking them; the non-null guarantee comes from
   * bind, which only calls it once every lookup has succeeded.
   */
  public FragmentTripDestinationBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout businessContainer,
      @NonNull ViewConfirmationLoaderView buttonsContainer,
      @NonNull LinearLayout connectionContainer,
      @NonNull TextView destinationCharCounterTv,
      @NonNull EditText destinationEt,
      @NonNull TextView justificationCharCounterTv,
      @NonNull LinearLayout pricingContainer,
      @NonNull LinearLayout privateContainer,
      @NonNull RecyclerView reservationPricingRv,
      @NonNull TripTypeSwitchBinding segmentedControlGroup,
      @NonNull EditText tripJustificationEt,
      @NonNull LinearLayout warningContainer,
      @NonNull TextView warningDescription) {
    this.rootView = rootView;
    this.businessContainer = businessContainer;
    this.buttonsContainer = buttonsContainer;
    this.connectionContainer = connectionContainer;
    this.destinationCharCounterTv = destinationCharCounterTv;
    this.destinationEt = destinationEt;
    this.justificationCharCounterTv = justificationCharCounterTv;
    this.pricingContainer = pricingContainer;
    this.privateContainer = privateContainer;
    this.reservationPricingRv = reservationPricingRv;
    this.segmentedControlGroup = segmentedControlGroup;
    this.tripJustificationEt = tripJustificationEt;
    this.warningContainer = warningContainer;
    this.warningDescription = warningDescription;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the scroll view root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the add below is the single place that does it. A
    // given parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_trip_destination, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripDestinationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and the first null breaks out with id set to that view's id. If
    // both destinationEt and tripJustificationEt were missing, only destinationEt would be
    // reported.
    missingId: {
      id = R.id.businessContainer;
      LinearLayout businessContainer = ViewBindings.findChildViewById(rootView, id);
      if (businessContainer == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      ViewConfirmationLoaderView buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.connectionContainer;
      LinearLayout connectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionContainer == null) {
        break missingId;
      }

      id = R.id.destinationCharCounterTv;
      TextView destinationCharCounterTv = ViewBindings.findChildViewById(rootView, id);
      if (destinationCharCounterTv == null) {
        break missingId;
      }

      id = R.id.destinationEt;
      EditText destinationEt = ViewBindings.findChildViewById(rootView, id);
      if (destinationEt == null) {
        break missingId;
      }

      id = R.id.justificationCharCounterTv;
      TextView justificationCharCounterTv = ViewBindings.findChildViewById(rootView, id);
      if (justificationCharCounterTv == null) {
        break missingId;
      }

      id = R.id.pricingContainer;
      LinearLayout pricingContainer = ViewBindings.findChildViewById(rootView, id);
      if (pricingContainer == null) {
        break missingId;
      }

      id = R.id.privateContainer;
      LinearLayout privateContainer = ViewBindings.findChildViewById(rootView, id);
      if (privateContainer == null) {
        break missingId;
      }

      id = R.id.reservationPricingRv;
      RecyclerView reservationPricingRv = ViewBindings.findChildViewById(rootView, id);
      if (reservationPricingRv == null) {
        break missingId;
      }

      id = R.id.segmentedControlGroup;
      // The included layout is fetched as a plain View, because its type is only needed by the
      // nested bind call below.
      View segmentedControlGroupView = ViewBindings.findChildViewById(rootView, id);
      if (segmentedControlGroupView == null) {
        break missingId;
      }
      // This runs only after the included view is known to exist. Checking and binding its own
      // children is left to TripTypeSwitchBinding.bind.
      TripTypeSwitchBinding binding_segmentedControlGroup = TripTypeSwitchBinding.bind(segmentedControlGroupView);

      id = R.id.tripJustificationEt;
      EditText tripJustificationEt = ViewBindings.findChildViewById(rootView, id);
      if (tripJustificationEt == null) {
        break missingId;
      }

      id = R.id.warningContainer;
      LinearLayout warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }

      id = R.id.warningDescription;
      TextView warningDescription = ViewBindings.findChildViewById(rootView, id);
      if (warningDescription == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several share a type (four
      // LinearLayouts, three TextViews, two EditTexts), so a swap would still compile but would
      // bind the wrong views. The cast requires the root to be a NestedScrollView.
      return new FragmentTripDestinationBinding((NestedScrollView) rootView, businessContainer, buttonsContainer, connectionContainer, destinationCharCounterTv, destinationEt, justificationCharCounterTv, pricingContainer, privateContainer, reservationPricingRv, binding_segmentedControlGroup, tripJustificationEt, warningContainer, warningDescription);
    }
    // The resource name has the form package:id/name, for example ending in id/warningDescription
    // when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

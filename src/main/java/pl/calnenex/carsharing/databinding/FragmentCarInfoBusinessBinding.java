/*
 * Inflates or wraps the car-info business layout and exposes its child views as final fields. Both
 * inflate overloads inflate the layout without attaching it, optionally add it to the parent by
 * hand, and then pass the root to bind. bind looks up every required child by id in a fixed order
 * and wraps the calendar item and vehicle panel in their own bindings. It builds the instance only
 * when every lookup succeeds; otherwise it throws, naming the first id it could not find.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.calnenex.carsharing.util.views.DoubleTextLineButton;
import pl.express.traficar.R;

/** View binding for layout/fragment_car_info_business.xml. */
public final class FragmentCarInfoBusinessBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final DoubleTextLineButton bottomButtonContainer;

  @NonNull
  public final ViewBusinessCalendarItemBinding businessCalendarItem;

  @NonNull
  public final ConstraintLayout carBusinessInfoBottomSheet;

  @NonNull
  public final TextView miviRixTooltip;

  @NonNull
  public final ViewCarInfoVehiclePanelBinding vehiclePanel;

  public FragmentCarInfoBusinessBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DoubleTextLineButton bottomButtonContainer,
      @NonNull ViewBusinessCalendarItemBinding businessCalendarItem,
      @NonNull ConstraintLayout carBusinessInfoBottomSheet,
      @NonNull TextView miviRixTooltip,
      @NonNull ViewCarInfoVehiclePanelBinding vehiclePanel) {
    this.rootView = rootView;
    this.bottomButtonContainer = bottomButtonContainer;
    this.businessCalendarItem = businessCalendarItem;
    this.carBusinessInfoBottomSheet = carBusinessInfoBottomSheet;
    this.miviRixTooltip = miviRixTooltip;
    this.vehiclePanel = vehiclePanel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarInfoBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarInfoBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind receives the right view whether or not attaching is requested.
    View root = inflater.inflate(R.layout.fragment_car_info_business, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null; a null parent throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarInfoBusinessBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names exactly the view that was
    // not found.
    int id;
    // A failed lookup breaks out of this labelled block to the throw below; reaching the return
    // inside means all five views exist.
    missingId: {
      id = R.id.bottomButtonContainer;
      DoubleTextLineButton bottomButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonContainer == null) {
        break missingId;
      }

      id = R.id.businessCalendarItem;
      View businessCalendarItemView = ViewBindings.findChildViewById(rootView, id);
      if (businessCalendarItemView == null) {
        break missingId;
      }
      // Called only after the null check, so the nested binding is never handed a null view.
      ViewBusinessCalendarItemBinding binding_businessCalendarItem = ViewBusinessCalendarItemBinding.bind(businessCalendarItemView);

      id = R.id.carBusinessInfoBottomSheet;
      ConstraintLayout carBusinessInfoBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (carBusinessInfoBottomSheet == null) {
        break missingId;
      }

      id = R.id.miviRixTooltip;
      TextView miviRixTooltip = ViewBindings.findChildViewById(rootView, id);
      if (miviRixTooltip == null) {
        break missingId;
      }

      id = R.id.vehiclePanel;
      View vehiclePanelView = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePanelView == null) {
        break missingId;
      }
      ViewCarInfoVehiclePanelBinding binding_vehiclePanel = ViewCarInfoVehiclePanelBinding.bind(vehiclePanelView);

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here even after every lookup succeeded.
      return new FragmentCarInfoBusinessBinding((CoordinatorLayout) rootView, bottomButtonContainer, binding_businessCalendarItem, carBusinessInfoBottomSheet, miviRixTooltip, binding_vehiclePanel);
    }
    // Example: if the tooltip view is absent, id is R.id.miviRixTooltip at this point and the
    // message carries that id's full resource name; the vehicle panel after it is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

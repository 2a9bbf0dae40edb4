/*
 * Binds fragment_map: a ConstraintLayout root, a FrameLayout, an inner ConstraintLayout, ten
 * MaterialButtons and one included layout held as a nested SpotLabelBinding. inflate passes the
 * inflated tree to bind, which resolves children by id in layout order. bind builds the nested
 * binding from the included view as soon as that view is found. Any missing id ends the lookups
 * and throws NullPointerException naming it; otherwise all fourteen fields are filled through the
 * constructor.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.SpotLabelBinding;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_map.
 */
public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The FrameLayout type is all the binding fixes for this field; it assigns no content to it.
   */
  @NonNull
  public final FrameLayout mapMv;

  @NonNull
  public final ConstraintLayout mapItemsContainer;

  /**
   * Holds the binding for the included view rather than the view itself; its fields come from
   * SpotLabelBinding.bind.
   */
  @NonNull
  public final SpotLabelBinding spotLabel;

  @NonNull
  public final MaterialButton searchButton;

  @NonNull
  public final MaterialButton filterButton;

  @NonNull
  public final MaterialButton locationButton;

  @NonNull
  public final MaterialButton hotSpotButton;

  @NonNull
  public final MaterialButton refuelingButton;

  @NonNull
  public final MaterialButton calendarButton;

  @NonNull
  public final MaterialButton radarButton;

  @NonNull
  public final MaterialButton faultButton;

  @NonNull
  public final MaterialButton cleaningButton;

  @NonNull
  public final MaterialButton helpButton;

  /**
   * After rootView, the parameters are in alphabetical order, and ten of them are MaterialButtons.
   * A swapped pair of buttons compiles and leaves each field pointing at the other button.
   */
  public FragmentMapBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton calendarButton, @NonNull MaterialButton cleaningButton, @NonNull MaterialButton faultButton, @NonNull MaterialButton filterButton, @NonNull MaterialButton helpButton, @NonNull MaterialButton hotSpotButton, @NonNull MaterialButton locationButton, @NonNull ConstraintLayout mapItemsContainer, @NonNull FrameLayout mapMv, @NonNull MaterialButton radarButton, @NonNull MaterialButton refuelingButton, @NonNull MaterialButton searchButton, @NonNull SpotLabelBinding spotLabel) {
    this.rootView = rootView;
    this.calendarButton = calendarButton;
    this.cleaningButton = cleaningButton;
    this.faultButton = faultButton;
    this.filterButton = filterButton;
    this.helpButton = helpButton;
    this.hotSpotButton = hotSpotButton;
    this.locationButton = locationButton;
    this.mapItemsContainer = mapItemsContainer;
    this.mapMv = mapMv;
    this.radarButton = radarButton;
    this.refuelingButton = refuelingButton;
    this.searchButton = searchButton;
    this.spotLabel = spotLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the layout's own ConstraintLayout, which bind
    // then casts.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in layout order. On the first null, id keeps that view's resource id, and the
    // code after the block builds the message from it.
    missingId: {
      id = R.id.mapMv;
      FrameLayout mapMv = ViewBindings.findChildViewById(rootView, id);
      if (mapMv == null) {
        break missingId;
      }
      id = R.id.mapItemsContainer;
      ConstraintLayout mapItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapItemsContainer == null) {
        break missingId;
      }
      id = R.id.spotLabel;
      // Looked up as a plain View, since only its presence is checked here before the lookup is
      // handed to the nested binding.
      View spotLabel = ViewBindings.findChildViewById(rootView, id);
      if (spotLabel == null) {
        break missingId;
      }
      // Called as soon as spotLabel is found and before the ten button lookups, so this nested
      // bind has already run even when a later button turns out to be missing.
      SpotLabelBinding spotLabelBinding = SpotLabelBinding.bind(spotLabel);
      id = R.id.searchButton;
      MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }
      id = R.id.filterButton;
      MaterialButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }
      id = R.id.locationButton;
      MaterialButton locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }
      id = R.id.hotSpotButton;
      MaterialButton hotSpotButton = ViewBindings.findChildViewById(rootView, id);
      if (hotSpotButton == null) {
        break missingId;
      }
      id = R.id.refuelingButton;
      MaterialButton refuelingButton = ViewBindings.findChildViewById(rootView, id);
      if (refuelingButton == null) {
        break missingId;
      }
      id = R.id.calendarButton;
      MaterialButton calendarButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarButton == null) {
        break missingId;
      }
      id = R.id.radarButton;
      MaterialButton radarButton = ViewBindings.findChildViewById(rootView, id);
      if (radarButton == null) {
        break missingId;
      }
      id = R.id.faultButton;
      MaterialButton faultButton = ViewBindings.findChildViewById(rootView, id);
      if (faultButton == null) {
        break missingId;
      }
      id = R.id.cleaningButton;
      MaterialButton cleaningButton = ViewBindings.findChildViewById(rootView, id);
      if (cleaningButton == null) {
        break missingId;
      }
      id = R.id.helpButton;
      MaterialButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }
      // Casts the root to ConstraintLayout and passes the nested binding rather than the raw
      // spotLabel view.
      return new FragmentMapBinding((ConstraintLayout) rootView, calendarButton, cleaningButton, faultButton, filterButton, helpButton, hotSpotButton, locationButton, mapItemsContainer, mapMv, radarButton, refuelingButton, searchButton, spotLabelBinding);
    }
    // For example, if filterButton is absent, mapMv, mapItemsContainer, spotLabel and searchButton
    // resolve and SpotLabelBinding.bind has already run. The message then names id/filterButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the trip type picker layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each required child in a fixed order and calls the constructor only once every
 * child is found. If a child is missing, the lookup stops and an exception names its resource. Two
 * of the children are included sub-layouts, and each one is wrapped in its own
 * TitleDescriptionBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.calnenex.carsharing.util.views.ViewConfirmationLoaderView;
import pl.express.traficar.R;

/** View binding for layout/fragment_trip_type_picker.xml. */
public final class FragmentTripTypePickerBinding implements ViewBinding {
  /**
   * Root returned by getRoot, typed as the CoordinatorLayout that bind casts it to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout businessTripPickerBottomSheet;

  @NonNull
  public final ViewConfirmationLoaderView buttonsContainer;

  @NonNull
  public final TitleDescriptionBinding carsharingHolder;

  @NonNull
  public final TitleDescriptionBinding internalHolder;

  public FragmentTripTypePickerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout businessTripPickerBottomSheet,
      @NonNull ViewConfirmationLoaderView buttonsContainer,
      @NonNull TitleDescriptionBinding carsharingHolder,
      @NonNull TitleDescriptionBinding internalHolder) {
    this.rootView = rootView;
    this.businessTripPickerBottomSheet = businessTripPickerBottomSheet;
    this.buttonsContainer = buttonsContainer;
    this.carsharingHolder = carsharingHolder;
    this.internalHolder = internalHolder;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripTypePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters; addView below
    // attaches when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_trip_type_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripTypePickerBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to one shared error path; id holds the id last tried, so the
    // message names the first view not found in the order below.
    missingId: {
      id = R.id.businessTripPickerBottomSheet;
      // findChildViewById searches only below rootView, returns the first match in child order,
      // and returns null when none is found.
      ConstraintLayout businessTripPickerBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (businessTripPickerBottomSheet == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      ViewConfirmationLoaderView buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.carsharingHolder;
      View carsharingHolderView = ViewBindings.findChildViewById(rootView, id);
      if (carsharingHolderView == null) {
        break missingId;
      }
      // The include is found as a plain View first, so its absence is reported under its own id
      // before TitleDescriptionBinding.bind looks inside it.
      TitleDescriptionBinding binding_carsharingHolder = TitleDescriptionBinding.bind(carsharingHolderView);

      id = R.id.internalHolder;
      View internalHolderView = ViewBindings.findChildViewById(rootView, id);
      if (internalHolderView == null) {
        break missingId;
      }
      TitleDescriptionBinding binding_internalHolder = TitleDescriptionBinding.bind(internalHolderView);

      return new FragmentTripTypePickerBinding((CoordinatorLayout) rootView, businessTripPickerBottomSheet, buttonsContainer, binding_carsharingHolder, binding_internalHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

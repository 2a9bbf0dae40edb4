/*
 * Wraps the fragment_plan_ride layout in a holder whose fields mix plain views with nested
 * bindings. Three children, confirmationLoader and the two date pickers, are included sub-layouts:
 * bind finds each container view and immediately passes it to that sub-layout's own bind, storing
 * the resulting binding instead of the view. startDatePicker and endDatePicker share the
 * TimePickerBinding type. bind returns only when every lookup succeeds.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.TimePickerBinding;
import app.ui.binding.ViewConfirmationLoaderBinding;
import pl.express.traficar.R;

/** View binding for layout/fragment_plan_ride.xml. */
public final class FragmentPlanRideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelRide;

  /**
   * Holds the binding of the included layout rather than its container view; the container is
   * reached through that binding's getRoot.
   */
  @NonNull
  public final ViewConfirmationLoaderBinding confirmationLoader;

  @NonNull
  public final TimePickerBinding endDatePicker;

  @NonNull
  public final TextView rideLength;

  @NonNull
  public final EditText rideReasonEditText;

  @NonNull
  public final TimePickerBinding startDatePicker;

  @NonNull
  public final TextView title;

  public FragmentPlanRideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelRide,
      @NonNull ViewConfirmationLoaderBinding confirmationLoader,
      @NonNull TimePickerBinding endDatePicker,
      @NonNull TextView rideLength,
      @NonNull EditText rideReasonEditText,
      @NonNull TimePickerBinding startDatePicker,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelRide = cancelRide;
    this.confirmationLoader = confirmationLoader;
    this.endDatePicker = endDatePicker;
    this.rideLength = rideLength;
    this.rideReasonEditText = rideReasonEditText;
    this.startDatePicker = startDatePicker;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the new root rather than the parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.fragment_plan_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanRideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelRide;
      TextView cancelRide = ViewBindings.findChildViewById(rootView, id);
      if (cancelRide == null) {
        break missingId;
      }

      id = R.id.confirmationLoader;
      // Looked up as a plain View because the nested binding, not this class, handles the included
      // layout's children.
      View confirmationLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationLoaderView == null) {
        break missingId;
      }
      // Called right after the null check and before the later lookups, so if the nested bind
      // throws, that happens before rideLength and the rest are checked.
      ViewConfirmationLoaderBinding binding_confirmationLoader = ViewConfirmationLoaderBinding.bind(confirmationLoaderView);

      id = R.id.endDatePicker;
      View endDatePickerView = ViewBindings.findChildViewById(rootView, id);
      if (endDatePickerView == null) {
        break missingId;
      }
      // Same pattern as the loader: the container view is handed to TimePickerBinding.bind and
      // only the resulting binding is kept.
      TimePickerBinding binding_endDatePicker = TimePickerBinding.bind(endDatePickerView);

      id = R.id.rideLength;
      TextView rideLength = ViewBindings.findChildViewById(rootView, id);
      if (rideLength == null) {
        break missingId;
      }

      id = R.id.rideReasonEditText;
      EditText rideReasonEditText = ViewBindings.findChildViewById(rootView, id);
      if (rideReasonEditText == null) {
        break missingId;
      }

      id = R.id.startDatePicker;
      View startDatePickerView = ViewBindings.findChildViewById(rootView, id);
      if (startDatePickerView == null) {
        break missingId;
      }
      TimePickerBinding binding_startDatePicker = TimePickerBinding.bind(startDatePickerView);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Passes the three nested bindings in the constructor's parameter order; a root that is not
      // a ConstraintLayout makes the cast throw.
      return new FragmentPlanRideBinding((ConstraintLayout) rootView, cancelRide, binding_confirmationLoader, binding_endDatePicker, rideLength, rideReasonEditText, binding_startDatePicker, title);
    }
    // id still holds whichever id was last assigned, so a missing startDatePicker container makes
    // the message name R.id.startDatePicker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

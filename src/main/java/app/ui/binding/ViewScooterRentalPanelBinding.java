/*
 * Binds the view_scooter_rental_panel layout: a ConstraintLayout root holding three text views and
 * three MaterialButtons. inflate creates the layout and always routes through bind. bind resolves
 * each child by id in declaration order and fails fast on the first one that is absent. The
 * resulting object keeps only final references, so it reflects the tree at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/**
 * View binding of the layout view_scooter_rental_panel, the scooter panel of the rental sheet.
 */
public final class ViewScooterRentalPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView carRentalRentalTimerTv;

  @NonNull
  public final TextView carRentalDistanceTextView;

  @NonNull
  public final TextView carRentalPriceTextView;

  @NonNull
  public final MaterialButton scooterSuspendButton;

  @NonNull
  public final MaterialButton continueRideButton;

  @NonNull
  public final MaterialButton carRentalCancelRentalButton;

  /**
   * The constructor is private, so bind is the only path that creates an instance, and every field
   * has been checked non-null first.
   */
  private ViewScooterRentalPanelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView carRentalRentalTimerTv, @NonNull TextView carRentalDistanceTextView, @NonNull TextView carRentalPriceTextView, @NonNull MaterialButton scooterSuspendButton, @NonNull MaterialButton continueRideButton, @NonNull MaterialButton carRentalCancelRentalButton) {
    this.rootView = rootView;
    this.carRentalRentalTimerTv = carRentalRentalTimerTv;
    this.carRentalDistanceTextView = carRentalDistanceTextView;
    this.carRentalPriceTextView = carRentalPriceTextView;
    this.scooterSuspendButton = scooterSuspendButton;
    this.continueRideButton = continueRideButton;
    this.carRentalCancelRentalButton = carRentalCancelRentalButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScooterRentalPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScooterRentalPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root for bind to search. The parent
    // still supplies layout params. If attachToParent is true, parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.view_scooter_rental_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScooterRentalPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in the same order as the fields. If two views are missing, the exception
    // reports the earlier one. For example, with both continueRideButton and
    // carRentalCancelRentalButton absent, it names continueRideButton.
    missingId: {
      id = R.id.carRentalRentalTimerTv;
      TextView carRentalRentalTimerTv = ViewBindings.findChildViewById(rootView, id);
      if (carRentalRentalTimerTv == null) {
        break missingId;
      }

      id = R.id.carRentalDistanceTextView;
      TextView carRentalDistanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (carRentalDistanceTextView == null) {
        break missingId;
      }

      id = R.id.carRentalPriceTextView;
      TextView carRentalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (carRentalPriceTextView == null) {
        break missingId;
      }

      id = R.id.scooterSuspendButton;
      MaterialButton scooterSuspendButton = ViewBindings.findChildViewById(rootView, id);
      if (scooterSuspendButton == null) {
        break missingId;
      }

      id = R.id.continueRideButton;
      MaterialButton continueRideButton = ViewBindings.findChildViewById(rootView, id);
      if (continueRideButton == null) {
        break missingId;
      }

      id = R.id.carRentalCancelRentalButton;
      MaterialButton carRentalCancelRentalButton = ViewBindings.findChildViewById(rootView, id);
      if (carRentalCancelRentalButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. A bind call on any other root type fails here with a
      // ClassCastException, after all six children were found.
      return new ViewScooterRentalPanelBinding((ConstraintLayout) rootView, carRentalRentalTimerTv, carRentalDistanceTextView, carRentalPriceTextView, scooterSuspendButton, continueRideButton, carRentalCancelRentalButton);
    }
    // This line is reached only through a break, so id holds the first missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

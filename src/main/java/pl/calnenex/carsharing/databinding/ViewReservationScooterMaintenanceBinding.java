/*
 * Binds the scooter maintenance row, whose only required child is one text view. inflate turns the
 * layout into a view tree and calls bind. bind finds the text below the root and returns the
 * binding, or throws NullPointerException naming the missing ID, so the text field is never null.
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
 * View binding of view_reservation_scooter_maintenance.xml: the scooter maintenance row of the reservation sheet
 */
public final class ViewReservationScooterMaintenanceBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView scooterMaintenanceTv;

  public ViewReservationScooterMaintenanceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView scooterMaintenanceTv) {
    this.rootView = rootView;
    this.scooterMaintenanceTv = scooterMaintenanceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReservationScooterMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReservationScooterMaintenanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent controls only the addView below, since the inflater itself never attaches; a
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.view_reservation_scooter_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReservationScooterMaintenanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scooterMaintenanceTv;
      TextView scooterMaintenanceTv = ViewBindings.findChildViewById(rootView, id);
      if (scooterMaintenanceTv == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type fails at this cast with
      // ClassCastException even though the text was found.
      return new ViewReservationScooterMaintenanceBinding((ConstraintLayout) rootView, scooterMaintenanceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

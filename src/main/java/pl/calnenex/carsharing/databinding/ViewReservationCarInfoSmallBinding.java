/*
 * Wraps the small car card's inflated root and its one required child, the car info icon, in final
 * fields. Both inflate overloads inflate the layout and pass the root to bind. bind looks for the
 * icon below the root and throws if it is absent, so a binding that is returned never holds a null
 * view.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/**
 * View binding of view_reservation_car_info_small.xml: the small car card the big one collapses into
 */
public final class ViewReservationCarInfoSmallBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView carInfoIcon;

  public ViewReservationCarInfoSmallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView carInfoIcon) {
    this.rootView = rootView;
    this.carInfoIcon = carInfoIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReservationCarInfoSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReservationCarInfoSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root gets layout params suited to it,
    // and the root is added by hand only when asked. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.view_reservation_car_info_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReservationCarInfoSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carInfoIcon;
      ImageView carInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (carInfoIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even though the
      // icon was found.
      return new ViewReservationCarInfoSmallBinding((ConstraintLayout) rootView, carInfoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

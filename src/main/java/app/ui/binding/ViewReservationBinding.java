/*
 * Holds direct references to the car image and five text views of the view_reservation layout, so
 * callers read them without searching the tree again. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up each child by id in a fixed order, then either builds
 * the binding or throws for the first id it cannot find. getRoot returns the root as a plain View.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/** View binding for layout/view_reservation.xml. */
public final class ViewReservationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView carReservationCarIv;

  @NonNull
  public final TextView carReservationCarSideNumberTv;

  @NonNull
  public final TextView carReservationMinuteTv;

  @NonNull
  public final TextView carReservationRegistrationNumberTv;

  @NonNull
  public final TextView carReservationTimerLabelTv;

  @NonNull
  public final TextView carReservationTimerTv;

  /**
   * Arguments are stored as given. bind passes them only after finding every one, which is why the
   * NonNull fields hold real views when built through bind.
   */
  public ViewReservationBinding(@NonNull View rootView,
      @NonNull ImageView carReservationCarIv,
      @NonNull TextView carReservationCarSideNumberTv,
      @NonNull TextView carReservationMinuteTv,
      @NonNull TextView carReservationRegistrationNumberTv,
      @NonNull TextView carReservationTimerLabelTv,
      @NonNull TextView carReservationTimerTv) {
    this.rootView = rootView;
    this.carReservationCarIv = carReservationCarIv;
    this.carReservationCarSideNumberTv = carReservationCarSideNumberTv;
    this.carReservationMinuteTv = carReservationMinuteTv;
    this.carReservationRegistrationNumberTv = carReservationRegistrationNumberTv;
    this.carReservationTimerLabelTv = carReservationTimerLabelTv;
    this.carReservationTimerTv = carReservationTimerTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attach stays
    // false because inflating with true would return the parent, and bind must search from the
    // layout root. When attachToParent is true, parent must be non-null, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.view_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReservationBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block, leaving id at the view that was not found;
    // only a full set returns from inside it. Example: if carReservationMinuteTv is absent, the
    // image and side-number lookups pass, id stays at R.id.carReservationMinuteTv, and the
    // exception names that entry.
    missingId: {
      id = R.id.carReservationCarIv;
      ImageView carReservationCarIv = ViewBindings.findChildViewById(rootView, id);
      if (carReservationCarIv == null) {
        break missingId;
      }

      id = R.id.carReservationCarSideNumberTv;
      TextView carReservationCarSideNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (carReservationCarSideNumberTv == null) {
        break missingId;
      }

      id = R.id.carReservationMinuteTv;
      TextView carReservationMinuteTv = ViewBindings.findChildViewById(rootView, id);
      if (carReservationMinuteTv == null) {
        break missingId;
      }

      id = R.id.carReservationRegistrationNumberTv;
      TextView carReservationRegistrationNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (carReservationRegistrationNumberTv == null) {
        break missingId;
      }

      id = R.id.carReservationTimerLabelTv;
      TextView carReservationTimerLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (carReservationTimerLabelTv == null) {
        break missingId;
      }

      id = R.id.carReservationTimerTv;
      TextView carReservationTimerTv = ViewBindings.findChildViewById(rootView, id);
      if (carReservationTimerTv == null) {
        break missingId;
      }

      return new ViewReservationBinding(rootView, carReservationCarIv, carReservationCarSideNumberTv, carReservationMinuteTv, carReservationRegistrationNumberTv, carReservationTimerLabelTv, carReservationTimerTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

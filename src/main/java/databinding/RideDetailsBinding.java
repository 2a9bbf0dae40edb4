/*
 * Wraps the ride_details layout, whose root is a CardView, in nine TextView fields. inflate builds
 * the view tree from the layout and passes its root to bind. bind checks thirteen ids in a fixed
 * order and keeps nine of them. The other four must exist, but no field holds them. The first id
 * that has no view stops the lookups and is reported in a NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

public final class RideDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView xCarIdTv;

  @NonNull
  public final TextView xCarRegTv;

  @NonNull
  public final TextView xDriverTv;

  @NonNull
  public final TextView xEndDateTv;

  @NonNull
  public final TextView xEndRoutePointTV;

  @NonNull
  public final TextView xMidRoutePoint;

  @NonNull
  public final TextView xStartRoutePointTv;

  @NonNull
  public final TextView xToTimeTv;

  @NonNull
  public final TextView xfromTimeTv;

  /**
   * Unlike the other bind-only bindings, this constructor is public, so a caller can build an
   * instance from views it found itself, and those views are not checked.
   */
  public RideDetailsBinding(@NonNull CardView rootView,
      @NonNull TextView xCarIdTv,
      @NonNull TextView xCarRegTv,
      @NonNull TextView xDriverTv,
      @NonNull TextView xEndDateTv,
      @NonNull TextView xEndRoutePointTV,
      @NonNull TextView xMidRoutePoint,
      @NonNull TextView xStartRoutePointTv,
      @NonNull TextView xToTimeTv,
      @NonNull TextView xfromTimeTv) {
    this.rootView = rootView;
    this.xCarIdTv = xCarIdTv;
    this.xCarRegTv = xCarRegTv;
    this.xDriverTv = xDriverTv;
    this.xEndDateTv = xEndDateTv;
    this.xEndRoutePointTV = xEndRoutePointTV;
    this.xMidRoutePoint = xMidRoutePoint;
    this.xStartRoutePointTv = xStartRoutePointTv;
    this.xToTimeTv = xToTimeTv;
    this.xfromTimeTv = xfromTimeTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RideDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RideDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own CardView root comes back. A parent
    // passed here still supplies layout params. If attachToParent is true, the parent must not be
    // null.
    View root = inflater.inflate(R.layout.ride_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RideDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run top to bottom and stop at the first view that is absent. For example, if both
    // xDriverTv and xToTimeTv are absent, the message names xDriverTv, because it is looked up
    // first.
    missingId: {
      // carTv is only checked here: bind fails without it, but the binding drops it.
      id = R.id.carTv;
      TextView check_carTv = ViewBindings.findChildViewById(rootView, id);
      if (check_carTv == null) {
        break missingId;
      }

      // pointsIv and rideDetailsCl below are presence checks as well. A layout without either of
      // them fails to bind, even though no field exposes them.
      id = R.id.pointsIv;
      ImageView check_pointsIv = ViewBindings.findChildViewById(rootView, id);
      if (check_pointsIv == null) {
        break missingId;
      }

      id = R.id.rideDetailsCl;
      ConstraintLayout check_rideDetailsCl = ViewBindings.findChildViewById(rootView, id);
      if (check_rideDetailsCl == null) {
        break missingId;
      }

      id = R.id.xCarIdTv;
      TextView xCarIdTv = ViewBindings.findChildViewById(rootView, id);
      if (xCarIdTv == null) {
        break missingId;
      }

      id = R.id.xCarRegTv;
      TextView xCarRegTv = ViewBindings.findChildViewById(rootView, id);
      if (xCarRegTv == null) {
        break missingId;
      }

      id = R.id.xDriverTv;
      TextView xDriverTv = ViewBindings.findChildViewById(rootView, id);
      if (xDriverTv == null) {
        break missingId;
      }

      id = R.id.xEndDateTv;
      TextView xEndDateTv = ViewBindings.findChildViewById(rootView, id);
      if (xEndDateTv == null) {
        break missingId;
      }

      id = R.id.xEndRoutePointTV;
      TextView xEndRoutePointTV = ViewBindings.findChildViewById(rootView, id);
      if (xEndRoutePointTV == null) {
        break missingId;
      }

      id = R.id.xMidRoutePoint;
      TextView xMidRoutePoint = ViewBindings.findChildViewById(rootView, id);
      if (xMidRoutePoint == null) {
        break missingId;
      }

      // A missing xPassengerIv still aborts the bind, even though it is not kept.
      id = R.id.xPassengerIv;
      ImageView check_xPassengerIv = ViewBindings.findChildViewById(rootView, id);
      if (check_xPassengerIv == null) {
        break missingId;
      }

      id = R.id.xStartRoutePointTv;
      TextView xStartRoutePointTv = ViewBindings.findChildViewById(rootView, id);
      if (xStartRoutePointTv == null) {
        break missingId;
      }

      id = R.id.xToTimeTv;
      TextView xToTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (xToTimeTv == null) {
        break missingId;
      }

      id = R.id.xfromTimeTv;
      TextView xfromTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (xfromTimeTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new RideDetailsBinding((CardView) rootView, xCarIdTv, xCarRegTv, xDriverTv, xEndDateTv, xEndRoutePointTV, xMidRoutePoint, xStartRoutePointTv, xToTimeTv, xfromTimeTv);
    }
    // getResourceName turns the numeric id left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

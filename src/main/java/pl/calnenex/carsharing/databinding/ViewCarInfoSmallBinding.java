/*
 * Binds the small car info row layout to typed fields: a ConstraintLayout root with two ImageViews
 * and four TextViews. inflate creates the row and calls bind. bind looks up carIconIv,
 * carModelName, carSideId, fuelRemaining, distanceToCar and carInfoIcon in that order. It builds
 * the binding once all six are found or throws an exception naming the first missing id. Unlike
 * most bindings here, rootView is public, so callers can read it directly as well as through
 * getRoot.
 */
package pl.calnenex.carsharing.databinding;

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

/**
 * View binding of view_car_info_small.xml, the car row of the car info sheet.
 */
public final class ViewCarInfoSmallBinding implements ViewBinding {

  /**
   * rootView is public and final here, so it can be read but not reassigned from outside; it is
   * the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView carIconIv;

  @NonNull
  public final TextView carModelName;

  @NonNull
  public final TextView carSideId;

  @NonNull
  public final TextView fuelRemaining;

  /**
   * distanceToCar is one of four TextViews in this class; only the id it was found under tells it
   * apart from the others.
   */
  @NonNull
  public final TextView distanceToCar;

  @NonNull
  public final ImageView carInfoIcon;

  /**
   * The constructor does no checking of its own; bind guarantees each argument was found before
   * calling it.
   */
  public ViewCarInfoSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView carIconIv,
      @NonNull TextView carModelName,
      @NonNull TextView carSideId,
      @NonNull TextView fuelRemaining,
      @NonNull TextView distanceToCar,
      @NonNull ImageView carInfoIcon) {
    this.rootView = rootView;
    this.carIconIv = carIconIv;
    this.carModelName = carModelName;
    this.carSideId = carSideId;
    this.fuelRemaining = fuelRemaining;
    this.distanceToCar = distanceToCar;
    this.carInfoIcon = carInfoIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarInfoSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarInfoSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; a given parent only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.view_car_info_small, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarInfoSmallBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. If both fuelRemaining and carInfoIcon were absent, only
    // fuelRemaining would be reported, because it is checked earlier.
    missingId: {
      id = R.id.carIconIv;
      ImageView carIconIv = ViewBindings.findChildViewById(rootView, id);
      if (carIconIv == null) {
        break missingId;
      }

      id = R.id.carModelName;
      TextView carModelName = ViewBindings.findChildViewById(rootView, id);
      if (carModelName == null) {
        break missingId;
      }

      id = R.id.carSideId;
      TextView carSideId = ViewBindings.findChildViewById(rootView, id);
      if (carSideId == null) {
        break missingId;
      }

      id = R.id.fuelRemaining;
      TextView fuelRemaining = ViewBindings.findChildViewById(rootView, id);
      if (fuelRemaining == null) {
        break missingId;
      }

      id = R.id.distanceToCar;
      TextView distanceToCar = ViewBindings.findChildViewById(rootView, id);
      if (distanceToCar == null) {
        break missingId;
      }

      id = R.id.carInfoIcon;
      ImageView carInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (carInfoIcon == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The four TextViews are
      // interchangeable to the compiler, so reordering them would bind the wrong views without an
      // error. The root must be a ConstraintLayout for the cast.
      return new ViewCarInfoSmallBinding((ConstraintLayout) rootView,
          carIconIv,
          carModelName,
          carSideId,
          fuelRemaining,
          distanceToCar,
          carInfoIcon);
    }
    // id here is the id whose lookup returned null; its resource name has the form
    // package:id/carSideId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_vehicle_item layout, a LinearLayout row with two images and three text views, for
 * a vehicle or trip list entry. Inflating goes through bind, which finds each child by id and
 * throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

public final class ViewVehicleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView carImageTv;

  @NonNull
  public final TextView startRentTime;

  @NonNull
  public final TextView endRentTime;

  @NonNull
  public final TextView tripStatus;

  @NonNull
  public final ImageView nextButton;

  private ViewVehicleItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView carImageTv, @NonNull TextView startRentTime, @NonNull TextView endRentTime, @NonNull TextView tripStatus, @NonNull ImageView nextButton) {
    this.rootView = rootView;
    this.carImageTv = carImageTv;
    this.startRentTime = startRentTime;
    this.endRentTime = endRentTime;
    this.tripStatus = tripStatus;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVehicleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null, as the one-argument overload passes. It must be non-null only when
   * attachToParent is true.
   */
  @NonNull
  public static ViewVehicleItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done separately with addView, so the value bind searches is the row itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.view_vehicle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVehicleItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order sets which id the error names when several views are absent.
    missingId: {
      id = R.id.carImageTv;
      ImageView carImageTv = ViewBindings.findChildViewById(rootView, id);
      if (carImageTv == null) {
        break missingId;
      }

      id = R.id.startRentTime;
      TextView startRentTime = ViewBindings.findChildViewById(rootView, id);
      if (startRentTime == null) {
        break missingId;
      }

      id = R.id.endRentTime;
      TextView endRentTime = ViewBindings.findChildViewById(rootView, id);
      if (endRentTime == null) {
        break missingId;
      }

      id = R.id.tripStatus;
      TextView tripStatus = ViewBindings.findChildViewById(rootView, id);
      if (tripStatus == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A root of another type throws ClassCastException even
      // when every child is present.
      return new ViewVehicleItemBinding((LinearLayout) rootView, carImageTv, startRentTime, endRentTime, tripStatus, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one car price row: a LinearLayout root with an image, a car-type text and two price texts.
 * The constructor is private, so instances come only from bind, either directly or through one of
 * the inflate methods. bind requires all four child IDs and checks them in field order. It throws
 * on the first one missing.
 */
package databinding;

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

public final class CarPriceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView carPriceImage;

  @NonNull
  public final TextView carPriceCarType;

  @NonNull
  public final TextView carPriceRentDayStartPrice;

  @NonNull
  public final TextView carPriceRentStandardKmPrice;

  /**
   * Because the constructor is private, every instance has passed the presence checks in bind.
   */
  private CarPriceItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView carPriceImage, @NonNull TextView carPriceCarType, @NonNull TextView carPriceRentDayStartPrice, @NonNull TextView carPriceRentStandardKmPrice) {
    this.rootView = rootView;
    this.carPriceImage = carPriceImage;
    this.carPriceCarType = carPriceCarType;
    this.carPriceRentDayStartPrice = carPriceRentDayStartPrice;
    this.carPriceRentStandardKmPrice = carPriceRentStandardKmPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent has no nullability annotation, yet the one-argument inflate passes null for it. That
   * works with attachToParent false; with true it fails at addView.
   */
  @NonNull
  public static CarPriceItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarPriceItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so the labelled break leaves the failing ID in id for
    // the message below.
    missingId: {
      id = R.id.carPriceImage;
      ImageView carPriceImage = ViewBindings.findChildViewById(rootView, id);
      if (carPriceImage == null) {
        break missingId;
      }

      id = R.id.carPriceCarType;
      TextView carPriceCarType = ViewBindings.findChildViewById(rootView, id);
      if (carPriceCarType == null) {
        break missingId;
      }

      id = R.id.carPriceRentDayStartPrice;
      TextView carPriceRentDayStartPrice = ViewBindings.findChildViewById(rootView, id);
      if (carPriceRentDayStartPrice == null) {
        break missingId;
      }

      id = R.id.carPriceRentStandardKmPrice;
      TextView carPriceRentStandardKmPrice = ViewBindings.findChildViewById(rootView, id);
      if (carPriceRentStandardKmPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root view is not a LinearLayout.
      return new CarPriceItemBinding((LinearLayout) rootView, carPriceImage, carPriceCarType, carPriceRentDayStartPrice, carPriceRentStandardKmPrice);
    }
    // For example, if only carPriceRentStandardKmPrice is absent, the first three checks pass and
    // the message names that last ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

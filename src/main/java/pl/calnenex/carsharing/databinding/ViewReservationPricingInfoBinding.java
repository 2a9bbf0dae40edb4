/*
 * Exposes the views of the price package row: a plain View used as the touch area and four texts
 * for the package and distance pricing. inflate and bind together produce a binding only when all
 * five children exist under the root; otherwise bind throws before any binding is made. The touch
 * area is typed only as View, so callers get no widget-specific methods on it.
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
 * View binding of view_reservation_pricing_info.xml: the price package row of the reservation sheet
 */
public final class ViewReservationPricingInfoBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as View, so the layout may use any widget for this ID and the lookup in bind still
   * accepts it.
   */
  @NonNull
  public final View touchArea;

  @NonNull
  public final TextView packageTitle;

  @NonNull
  public final TextView pricingPackageDescriptionTv;

  @NonNull
  public final TextView packagePrice;

  @NonNull
  public final TextView distancePrice;

  public ViewReservationPricingInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View touchArea, @NonNull TextView packageTitle, @NonNull TextView pricingPackageDescriptionTv, @NonNull TextView packagePrice, @NonNull TextView distancePrice) {
    this.rootView = rootView;
    this.touchArea = touchArea;
    this.packageTitle = packageTitle;
    this.pricingPackageDescriptionTv = pricingPackageDescriptionTv;
    this.packagePrice = packagePrice;
    this.distancePrice = distancePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReservationPricingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReservationPricingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_reservation_pricing_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReservationPricingInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers the descendants of rootView, not rootView itself.
      // ViewBindings.findChildViewById returns null for a root that is not a ViewGroup, which
      // makes this first lookup fail.
      id = R.id.touchArea;
      View touchArea = ViewBindings.findChildViewById(rootView, id);
      if (touchArea == null) {
        break missingId;
      }

      id = R.id.packageTitle;
      TextView packageTitle = ViewBindings.findChildViewById(rootView, id);
      if (packageTitle == null) {
        break missingId;
      }

      id = R.id.pricingPackageDescriptionTv;
      TextView pricingPackageDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (pricingPackageDescriptionTv == null) {
        break missingId;
      }

      id = R.id.packagePrice;
      TextView packagePrice = ViewBindings.findChildViewById(rootView, id);
      if (packagePrice == null) {
        break missingId;
      }

      id = R.id.distancePrice;
      TextView distancePrice = ViewBindings.findChildViewById(rootView, id);
      if (distancePrice == null) {
        break missingId;
      }

      // Reached only after every lookup above found its view, so the constructor receives five
      // non-null children.
      return new ViewReservationPricingInfoBinding((ConstraintLayout) rootView, touchArea, packageTitle, pricingPackageDescriptionTv, packagePrice, distancePrice);
    }
    // Runs only after a break out of the block; id then names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_car_info_pricing and gives typed access to its inner container, the pricing title,
 * the starting and distance cost texts, the two parking titles and the badge LinearLayout. inflate
 * inflates the layout using the parent's layout params, attaches it only on request, and passes
 * the root to bind. bind checks eight views and builds the binding from seven of them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

public final class ItemCarInfoPricingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * container is a child ConstraintLayout found through R.id.container and is a different object
   * from the private root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView distanceCostTv;

  @NonNull
  public final TextView freeParkingPricingTitleTv;

  @NonNull
  public final TextView parkingPricingTitleTv;

  /**
   * pricingBadgeContainer is resolved as a LinearLayout. If the layout declares that id on another
   * view type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout pricingBadgeContainer;

  @NonNull
  public final TextView pricingTitleTv;

  @NonNull
  public final TextView startingCostTv;

  /**
   * The root comes first, followed by the seven views in the same order as the field declarations.
   */
  public ItemCarInfoPricingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull TextView distanceCostTv,
      @NonNull TextView freeParkingPricingTitleTv,
      @NonNull TextView parkingPricingTitleTv,
      @NonNull LinearLayout pricingBadgeContainer,
      @NonNull TextView pricingTitleTv,
      @NonNull TextView startingCostTv) {
    this.rootView = rootView;
    this.container = container;
    this.distanceCostTv = distanceCostTv;
    this.freeParkingPricingTitleTv = freeParkingPricingTitleTv;
    this.parkingPricingTitleTv = parkingPricingTitleTv;
    this.pricingBadgeContainer = pricingBadgeContainer;
    this.pricingTitleTv = pricingTitleTv;
    this.startingCostTv = startingCostTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarInfoPricingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarInfoPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. With attachToParent set to true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_car_info_pricing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarInfoPricingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so a break leaves id pointing at the missing view, and
    // the lines after the block report it.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.distanceCostTv;
      TextView distanceCostTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceCostTv == null) {
        break missingId;
      }

      id = R.id.freeParkingPricingTitleTv;
      TextView freeParkingPricingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (freeParkingPricingTitleTv == null) {
        break missingId;
      }

      id = R.id.parkingPricingTitleTv;
      TextView parkingPricingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (parkingPricingTitleTv == null) {
        break missingId;
      }

      id = R.id.pricingBadgeContainer;
      LinearLayout pricingBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (pricingBadgeContainer == null) {
        break missingId;
      }

      id = R.id.pricingTitleTv;
      TextView pricingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pricingTitleTv == null) {
        break missingId;
      }

      // pricing_badgeTv must exist, but only its presence is checked; no field keeps it.
      id = R.id.pricing_badgeTv;
      TextView check_pricing_badgeTv = ViewBindings.findChildViewById(rootView, id);
      if (check_pricing_badgeTv == null) {
        break missingId;
      }

      id = R.id.startingCostTv;
      TextView startingCostTv = ViewBindings.findChildViewById(rootView, id);
      if (startingCostTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different top-level type fails here.
      return new ItemCarInfoPricingBinding((ConstraintLayout) rootView, container, distanceCostTv, freeParkingPricingTitleTv, parkingPricingTitleTv, pricingBadgeContainer, pricingTitleTv, startingCostTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the fixed prefix followed by the missing view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_pricing_details_bottom_sheet layout, a CoordinatorLayout holding a pricing
 * panel, in a holder with one final field per view. inflate creates the tree and passes its root
 * to bind, and bind can also run on an existing tree. bind looks up nine ids in a fixed order and
 * returns the holder only if all exist, so callers can set the price texts without null checks.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/** View binding for layout/fragment_pricing_details_bottom_sheet.xml. */
public final class FragmentPricingDetailsBottomSheetBinding implements ViewBinding {
  /**
   * Root returned by getRoot; typed as CoordinatorLayout because bind casts the root to it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Found by id beneath the root, so it is a separate view from rootView even though its name
   * echoes the layout's.
   */
  @NonNull
  public final LinearLayout pricingDetailsBottomSheet;

  /**
   * Distinct from standardDistancePriceValue below: each has its own id and lookup, so both must
   * exist in the layout.
   */
  @NonNull
  public final TextView standardDistancePrice;

  @NonNull
  public final TextView standardDistancePriceValue;

  @NonNull
  public final TextView standardHoldDayPriceValue;

  @NonNull
  public final TextView standardHoldNightPriceValue;

  @NonNull
  public final LinearLayout standardPackageLayout;

  @NonNull
  public final TextView standardPricingSubtitle;

  @NonNull
  public final TextView standardStartPriceValue;

  /**
   * Public so a caller with the nine views in hand can build a holder; the arguments are stored
   * unchecked in declared order.
   */
  public FragmentPricingDetailsBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton cancelButton,
      @NonNull LinearLayout pricingDetailsBottomSheet,
      @NonNull TextView standardDistancePrice,
      @NonNull TextView standardDistancePriceValue,
      @NonNull TextView standardHoldDayPriceValue,
      @NonNull TextView standardHoldNightPriceValue,
      @NonNull LinearLayout standardPackageLayout,
      @NonNull TextView standardPricingSubtitle,
      @NonNull TextView standardStartPriceValue) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.pricingDetailsBottomSheet = pricingDetailsBottomSheet;
    this.standardDistancePrice = standardDistancePrice;
    this.standardDistancePriceValue = standardDistancePriceValue;
    this.standardHoldDayPriceValue = standardHoldDayPriceValue;
    this.standardHoldNightPriceValue = standardHoldNightPriceValue;
    this.standardPackageLayout = standardPackageLayout;
    this.standardPricingSubtitle = standardPricingSubtitle;
    this.standardStartPriceValue = standardStartPriceValue;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPricingDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPricingDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the new root rather than the parent, which is
    // what bind needs; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.fragment_pricing_details_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPricingDetailsBottomSheetBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can read the id that failed.
    int id;
    missingId: {
      // Nine lookups run in a row, and any null stops the chain. If standardHoldNightPriceValue is
      // absent, the five views already found are dropped and id is left at
      // R.id.standardHoldNightPriceValue.
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.pricingDetailsBottomSheet;
      LinearLayout pricingDetailsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (pricingDetailsBottomSheet == null) {
        break missingId;
      }

      id = R.id.standardDistancePrice;
      TextView standardDistancePrice = ViewBindings.findChildViewById(rootView, id);
      if (standardDistancePrice == null) {
        break missingId;
      }

      id = R.id.standardDistancePriceValue;
      TextView standardDistancePriceValue = ViewBindings.findChildViewById(rootView, id);
      if (standardDistancePriceValue == null) {
        break missingId;
      }

      id = R.id.standardHoldDayPriceValue;
      TextView standardHoldDayPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (standardHoldDayPriceValue == null) {
        break missingId;
      }

      id = R.id.standardHoldNightPriceValue;
      TextView standardHoldNightPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (standardHoldNightPriceValue == null) {
        break missingId;
      }

      id = R.id.standardPackageLayout;
      LinearLayout standardPackageLayout = ViewBindings.findChildViewById(rootView, id);
      if (standardPackageLayout == null) {
        break missingId;
      }

      id = R.id.standardPricingSubtitle;
      TextView standardPricingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (standardPricingSubtitle == null) {
        break missingId;
      }

      id = R.id.standardStartPriceValue;
      TextView standardStartPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (standardStartPriceValue == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the root to be a
      // CoordinatorLayout.
      return new FragmentPricingDetailsBottomSheetBinding((CoordinatorLayout) rootView, cancelButton, pricingDetailsBottomSheet, standardDistancePrice, standardDistancePriceValue, standardHoldDayPriceValue, standardHoldNightPriceValue, standardPackageLayout, standardPricingSubtitle, standardStartPriceValue);
    }
    // getResourceName turns the failed id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

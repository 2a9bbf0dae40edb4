/*
 * Wraps the car reservation v2 layout and exposes nineteen child views beyond the root. Seven are
 * plain views: the sheet, its content container, the drag handle, two dividers, the expandable
 * frame and the button loader view. The remaining twelve are included layouts, each wrapped in its
 * own binding. Three binding types occur twice, once for a regular item and once for a
 * placeholder, so those pairs are separate objects bound to separate views. Inflating always goes
 * through bind, which checks the ids in field order and throws on the first id it cannot find.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.DiscountAmountBinding;
import pl.calnenex.carsharing.util.views.ViewConfirmationLoaderView;
import pl.express.traficar.R;

/**
 * View binding of fragment_car_reservation_v2.xml, the reservation sheet of CarReservationFragment;
 * its cards are included layouts with their own bindings.
 */
public final class FragmentCarReservationV2Binding implements ViewBinding {

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout ReservationSheet;

  @NonNull
  public final LinearLayout sheetContent;

  @NonNull
  public final View dragHandle;

  @NonNull
  public final ViewReservationPanelBinding carReservationPanel;

  @NonNull
  public final ViewReservationCarInfoBigBinding carInfoBigItem;

  @NonNull
  public final ViewReservationCarInfoSmallBinding carInfoSmallItem;

  @NonNull
  public final ViewReservationScooterInfoBinding scooterInfoItem;

  @NonNull
  public final View standardDivider;

  @NonNull
  public final DiscountAmountBinding discountItem;

  @NonNull
  public final ViewReservationPricingInfoBinding pricingInfoItem;

  @NonNull
  public final ViewReservationPaymentTypeBinding paymentTypeItem;

  @NonNull
  public final ViewReservationSolveToBinding solveToItem;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final ViewReservationScooterMaintenanceBinding scooterMaintenanceItem;

  @NonNull
  public final FrameLayout expandableLayout;

  @NonNull
  public final ViewConfirmationLoaderView buttonsLayout;

  @NonNull
  public final ViewReservationCarInfoBigBinding carBigPlaceholder;

  @NonNull
  public final ViewReservationSolveToBinding ogarniamPlaceHolder;

  @NonNull
  public final ViewReservationScooterMaintenanceBinding scooterMaintenancePlaceHolder;

  public FragmentCarReservationV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout ReservationSheet,
      @NonNull LinearLayout sheetContent,
      @NonNull View dragHandle,
      @NonNull ViewReservationPanelBinding carReservationPanel,
      @NonNull ViewReservationCarInfoBigBinding carInfoBigItem,
      @NonNull ViewReservationCarInfoSmallBinding carInfoSmallItem,
      @NonNull ViewReservationScooterInfoBinding scooterInfoItem,
      @NonNull View standardDivider,
      @NonNull DiscountAmountBinding discountItem,
      @NonNull ViewReservationPricingInfoBinding pricingInfoItem,
      @NonNull ViewReservationPaymentTypeBinding paymentTypeItem,
      @NonNull ViewReservationSolveToBinding solveToItem,
      @NonNull View dividerSecond,
      @NonNull ViewReservationScooterMaintenanceBinding scooterMaintenanceItem,
      @NonNull FrameLayout expandableLayout,
      @NonNull ViewConfirmationLoaderView buttonsLayout,
      @NonNull ViewReservationCarInfoBigBinding carBigPlaceholder,
      @NonNull ViewReservationSolveToBinding ogarniamPlaceHolder,
      @NonNull ViewReservationScooterMaintenanceBinding scooterMaintenancePlaceHolder) {
    this.rootView = rootView;
    this.ReservationSheet = ReservationSheet;
    this.sheetContent = sheetContent;
    this.dragHandle = dragHandle;
    this.carReservationPanel = carReservationPanel;
    this.carInfoBigItem = carInfoBigItem;
    this.carInfoSmallItem = carInfoSmallItem;
    this.scooterInfoItem = scooterInfoItem;
    this.standardDivider = standardDivider;
    this.discountItem = discountItem;
    this.pricingInfoItem = pricingInfoItem;
    this.paymentTypeItem = paymentTypeItem;
    this.solveToItem = solveToItem;
    this.dividerSecond = dividerSecond;
    this.scooterMaintenanceItem = scooterMaintenanceItem;
    this.expandableLayout = expandableLayout;
    this.buttonsLayout = buttonsLayout;
    this.carBigPlaceholder = carBigPlaceholder;
    this.ogarniamPlaceHolder = ogarniamPlaceHolder;
    this.scooterMaintenancePlaceHolder = scooterMaintenancePlaceHolder;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarReservationV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarReservationV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects, never the
    // parent.
    View root = inflater.inflate(R.layout.fragment_car_reservation_v2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarReservationV2Binding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the throw after the block reports the id whose lookup
    // failed.
    int id;
    // Nineteen lookups run in field order; the first null breaks out, and the lookups after it are
    // skipped.
    missingId: {
      id = R.id.ReservationSheet;
      // Found among the root's descendants; findChildViewById does not return the root itself,
      // even if the root had this id.
      ConstraintLayout ReservationSheet = ViewBindings.findChildViewById(rootView, id);
      if (ReservationSheet == null) {
        break missingId;
      }

      id = R.id.sheetContent;
      LinearLayout sheetContent = ViewBindings.findChildViewById(rootView, id);
      if (sheetContent == null) {
        break missingId;
      }

      id = R.id.dragHandle;
      View dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.carReservationPanel;
      View carReservationPanelView = ViewBindings.findChildViewById(rootView, id);
      if (carReservationPanelView == null) {
        break missingId;
      }
      // Each nested binding is built only after its view passed the null check.
      ViewReservationPanelBinding carReservationPanel = ViewReservationPanelBinding.bind(carReservationPanelView);

      id = R.id.carInfoBigItem;
      View carInfoBigItemView = ViewBindings.findChildViewById(rootView, id);
      if (carInfoBigItemView == null) {
        break missingId;
      }
      ViewReservationCarInfoBigBinding carInfoBigItem = ViewReservationCarInfoBigBinding.bind(carInfoBigItemView);

      id = R.id.carInfoSmallItem;
      View carInfoSmallItemView = ViewBindings.findChildViewById(rootView, id);
      if (carInfoSmallItemView == null) {
        break missingId;
      }
      ViewReservationCarInfoSmallBinding carInfoSmallItem = ViewReservationCarInfoSmallBinding.bind(carInfoSmallItemView);

      id = R.id.scooterInfoItem;
      View scooterInfoItemView = ViewBindings.findChildViewById(rootView, id);
      if (scooterInfoItemView == null) {
        break missingId;
      }
      // Uses the same binding type as the v3 car-info layout's scooter item, but the instance is
      // wrapped around this layout's own view.
      ViewReservationScooterInfoBinding scooterInfoItem = ViewReservationScooterInfoBinding.bind(scooterInfoItemView);

      id = R.id.standardDivider;
      View standardDivider = ViewBindings.findChildViewById(rootView, id);
      if (standardDivider == null) {
        break missingId;
      }

      id = R.id.discountItem;
      View discountItemView = ViewBindings.findChildViewById(rootView, id);
      if (discountItemView == null) {
        break missingId;
      }
      // The discount row reuses a binding type from the app.ui.binding package.
      DiscountAmountBinding discountItem = DiscountAmountBinding.bind(discountItemView);

      id = R.id.pricingInfoItem;
      View pricingInfoItemView = ViewBindings.findChildViewById(rootView, id);
      if (pricingInfoItemView == null) {
        break missingId;
      }
      ViewReservationPricingInfoBinding pricingInfoItem = ViewReservationPricingInfoBinding.bind(pricingInfoItemView);

      id = R.id.paymentTypeItem;
      View paymentTypeItemView = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeItemView == null) {
        break missingId;
      }
      ViewReservationPaymentTypeBinding paymentTypeItem = ViewReservationPaymentTypeBinding.bind(paymentTypeItemView);

      id = R.id.solveToItem;
      View solveToItemView = ViewBindings.findChildViewById(rootView, id);
      if (solveToItemView == null) {
        break missingId;
      }
      ViewReservationSolveToBinding solveToItem = ViewReservationSolveToBinding.bind(solveToItemView);

      id = R.id.dividerSecond;
      View dividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerSecond == null) {
        break missingId;
      }

      id = R.id.scooterMaintenanceItem;
      View scooterMaintenanceItemView = ViewBindings.findChildViewById(rootView, id);
      if (scooterMaintenanceItemView == null) {
        break missingId;
      }
      ViewReservationScooterMaintenanceBinding scooterMaintenanceItem = ViewReservationScooterMaintenanceBinding.bind(scooterMaintenanceItemView);

      id = R.id.expandableLayout;
      FrameLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      ViewConfirmationLoaderView buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.carBigPlaceholder;
      View carBigPlaceholderView = ViewBindings.findChildViewById(rootView, id);
      if (carBigPlaceholderView == null) {
        break missingId;
      }
      // A second, independent instance of ViewReservationCarInfoBigBinding, distinct from
      // carInfoBigItem's.
      ViewReservationCarInfoBigBinding carBigPlaceholder = ViewReservationCarInfoBigBinding.bind(carBigPlaceholderView);

      id = R.id.ogarniamPlaceHolder;
      View ogarniamPlaceHolderView = ViewBindings.findChildViewById(rootView, id);
      if (ogarniamPlaceHolderView == null) {
        break missingId;
      }
      // Wrapped with the same binding type as solveToItem, but over the view found by
      // R.id.ogarniamPlaceHolder.
      ViewReservationSolveToBinding ogarniamPlaceHolder = ViewReservationSolveToBinding.bind(ogarniamPlaceHolderView);

      id = R.id.scooterMaintenancePlaceHolder;
      View scooterMaintenancePlaceHolderView = ViewBindings.findChildViewById(rootView, id);
      if (scooterMaintenancePlaceHolderView == null) {
        break missingId;
      }
      // Checked last; it is reported missing only when all eighteen lookups before it succeeded.
      ViewReservationScooterMaintenanceBinding scooterMaintenancePlaceHolder = ViewReservationScooterMaintenanceBinding.bind(scooterMaintenancePlaceHolderView);

      // Casts the root to CoordinatorLayout only now, so a root of another type passes every
      // lookup and then throws ClassCastException.
      return new FragmentCarReservationV2Binding((CoordinatorLayout) rootView,
          ReservationSheet,
          sheetContent,
          dragHandle,
          carReservationPanel,
          carInfoBigItem,
          carInfoSmallItem,
          scooterInfoItem,
          standardDivider,
          discountItem,
          pricingInfoItem,
          paymentTypeItem,
          solveToItem,
          dividerSecond,
          scooterMaintenanceItem,
          expandableLayout,
          buttonsLayout,
          carBigPlaceholder,
          ogarniamPlaceHolder,
          scooterMaintenancePlaceHolder);
    }
    // Resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the car-info v3 layout and gives callers typed access to fourteen child views beyond the
 * root. Five are held as plain views: the bottom sheet, the scroll view, the pricing list, the
 * divider and the bottom button. The other nine are included layouts, each wrapped in its own
 * binding. Either inflate overload inflates the layout detached, attaches it only on request, and
 * passes the root to bind. bind checks each id in field order, and the constructor receives the
 * results in that same order.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.AccountItemBinding;
import app.ui.binding.DiscountAmountBinding;
import app.ui.binding.ParkingPricingBinding;
import app.ui.binding.PremiumCarInfoBinding;
import pl.calnenex.carsharing.util.views.DoubleTextLineButton;
import pl.express.traficar.R;

/**
 * View binding of fragment_car_info_v3.xml, the vehicle sheet of CarInfoFragment; its rows are
 * included layouts with their own bindings.
 */
public final class FragmentCarInfoV3Binding implements ViewBinding {

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout carDetailBottomSheet;

  @NonNull
  public final NestedScrollView itemsScrollView;

  @NonNull
  public final ViewCarInfoSmallBinding carInfoSmallItem;

  @NonNull
  public final ViewReservationScooterInfoBinding scooterInfoItem;

  @NonNull
  public final PremiumCarInfoBinding selraLixInfoItem;

  @NonNull
  public final RecyclerView carPricingRv;

  @NonNull
  public final ParkingPricingBinding carPricingItem;

  @NonNull
  public final DiscountAmountBinding discountItem;

  @NonNull
  public final View dividerFirst;

  @NonNull
  public final ViewReservationPricingInfoBinding pricingInfoItem;

  @NonNull
  public final AccountItemBinding accountTypeItem;

  @NonNull
  public final ViewCarInfoSolveToBinding solveToItem;

  @NonNull
  public final ViewReservationScooterMaintenanceBinding scooterMaintenanceItem;

  @NonNull
  public final DoubleTextLineButton bottomButtonContainer;

  public FragmentCarInfoV3Binding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout carDetailBottomSheet,
      @NonNull NestedScrollView itemsScrollView,
      @NonNull ViewCarInfoSmallBinding carInfoSmallItem,
      @NonNull ViewReservationScooterInfoBinding scooterInfoItem,
      @NonNull PremiumCarInfoBinding selraLixInfoItem,
      @NonNull RecyclerView carPricingRv,
      @NonNull ParkingPricingBinding carPricingItem,
      @NonNull DiscountAmountBinding discountItem,
      @NonNull View dividerFirst,
      @NonNull ViewReservationPricingInfoBinding pricingInfoItem,
      @NonNull AccountItemBinding accountTypeItem,
      @NonNull ViewCarInfoSolveToBinding solveToItem,
      @NonNull ViewReservationScooterMaintenanceBinding scooterMaintenanceItem,
      @NonNull DoubleTextLineButton bottomButtonContainer) {
    this.rootView = rootView;
    this.carDetailBottomSheet = carDetailBottomSheet;
    this.itemsScrollView = itemsScrollView;
    this.carInfoSmallItem = carInfoSmallItem;
    this.scooterInfoItem = scooterInfoItem;
    this.selraLixInfoItem = selraLixInfoItem;
    this.carPricingRv = carPricingRv;
    this.carPricingItem = carPricingItem;
    this.discountItem = discountItem;
    this.dividerFirst = dividerFirst;
    this.pricingInfoItem = pricingInfoItem;
    this.accountTypeItem = accountTypeItem;
    this.solveToItem = solveToItem;
    this.scooterMaintenanceItem = scooterMaintenanceItem;
    this.bottomButtonContainer = bottomButtonContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarInfoV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving layout params and placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarInfoV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the sheet's root and not the parent; this keeps
    // the root passed to bind the same whether or not attaching is wanted.
    View root = inflater.inflate(R.layout.fragment_car_info_v3, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarInfoV3Binding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when a break happens it still holds the id that
    // failed.
    int id;
    // Every null result breaks to the throw after this block; only a full pass through all
    // fourteen lookups reaches the constructor.
    missingId: {
      id = R.id.carDetailBottomSheet;
      ConstraintLayout carDetailBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (carDetailBottomSheet == null) {
        break missingId;
      }

      id = R.id.itemsScrollView;
      NestedScrollView itemsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (itemsScrollView == null) {
        break missingId;
      }

      id = R.id.carInfoSmallItem;
      View carInfoSmallItemView = ViewBindings.findChildViewById(rootView, id);
      if (carInfoSmallItemView == null) {
        break missingId;
      }
      // Each nested binding is created right after its view passes the null check, so a later
      // failure discards the bindings already built.
      ViewCarInfoSmallBinding carInfoSmallItem = ViewCarInfoSmallBinding.bind(carInfoSmallItemView);

      id = R.id.scooterInfoItem;
      View scooterInfoItemView = ViewBindings.findChildViewById(rootView, id);
      if (scooterInfoItemView == null) {
        break missingId;
      }
      ViewReservationScooterInfoBinding scooterInfoItem = ViewReservationScooterInfoBinding.bind(scooterInfoItemView);

      id = R.id.selraLixInfoItem;
      View selraLixInfoItemView = ViewBindings.findChildViewById(rootView, id);
      if (selraLixInfoItemView == null) {
        break missingId;
      }
      PremiumCarInfoBinding selraLixInfoItem = PremiumCarInfoBinding.bind(selraLixInfoItemView);

      id = R.id.carPricingRv;
      // The list is kept as a raw view, not wrapped in a nested binding like the included rows
      // around it.
      RecyclerView carPricingRv = ViewBindings.findChildViewById(rootView, id);
      if (carPricingRv == null) {
        break missingId;
      }

      id = R.id.carPricingItem;
      View carPricingItemView = ViewBindings.findChildViewById(rootView, id);
      if (carPricingItemView == null) {
        break missingId;
      }
      ParkingPricingBinding carPricingItem = ParkingPricingBinding.bind(carPricingItemView);

      id = R.id.discountItem;
      View discountItemView = ViewBindings.findChildViewById(rootView, id);
      if (discountItemView == null) {
        break missingId;
      }
      DiscountAmountBinding discountItem = DiscountAmountBinding.bind(discountItemView);

      id = R.id.dividerFirst;
      // Only its presence is required; the found view is stored unchanged.
      View dividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerFirst == null) {
        break missingId;
      }

      id = R.id.pricingInfoItem;
      View pricingInfoItemView = ViewBindings.findChildViewById(rootView, id);
      if (pricingInfoItemView == null) {
        break missingId;
      }
      ViewReservationPricingInfoBinding pricingInfoItem = ViewReservationPricingInfoBinding.bind(pricingInfoItemView);

      id = R.id.accountTypeItem;
      View accountTypeItemView = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeItemView == null) {
        break missingId;
      }
      AccountItemBinding accountTypeItem = AccountItemBinding.bind(accountTypeItemView);

      id = R.id.solveToItem;
      View solveToItemView = ViewBindings.findChildViewById(rootView, id);
      if (solveToItemView == null) {
        break missingId;
      }
      ViewCarInfoSolveToBinding solveToItem = ViewCarInfoSolveToBinding.bind(solveToItemView);

      id = R.id.scooterMaintenanceItem;
      View scooterMaintenanceItemView = ViewBindings.findChildViewById(rootView, id);
      if (scooterMaintenanceItemView == null) {
        break missingId;
      }
      ViewReservationScooterMaintenanceBinding scooterMaintenanceItem = ViewReservationScooterMaintenanceBinding.bind(scooterMaintenanceItemView);

      id = R.id.bottomButtonContainer;
      // Checked last, so it is named in an error only when all thirteen views before it exist.
      DoubleTextLineButton bottomButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonContainer == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout after all lookups, so a root of another type passes
      // every check and then throws ClassCastException here.
      return new FragmentCarInfoV3Binding((CoordinatorLayout) rootView,
          carDetailBottomSheet,
          itemsScrollView,
          carInfoSmallItem,
          scooterInfoItem,
          selraLixInfoItem,
          carPricingRv,
          carPricingItem,
          discountItem,
          dividerFirst,
          pricingInfoItem,
          accountTypeItem,
          solveToItem,
          scooterMaintenanceItem,
          bottomButtonContainer);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException even though no null was dereferenced; callers catching a
    // specific type must catch this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_discount layout to three MaterialButtons, two TextViews and a RecyclerView
 * under a ConstraintLayout root. inflate builds the tree and calls bind, which looks the six views
 * up in layout order. bind constructs the holder only if all six are found and otherwise throws a
 * NullPointerException naming the first missing ID. getRoot returns the same root that was bound.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_discount.
 */
public final class FragmentDiscountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton changeVehicleTypeBtn;

  @NonNull
  public final TextView discountsTitleTV;

  @NonNull
  public final TextView noDiscountsInfoTv;

  @NonNull
  public final RecyclerView discountRv;

  @NonNull
  public final MaterialButton insertPromoCodeBtn;

  @NonNull
  public final MaterialButton discountFreeRidesBtn;

  /**
   * Three parameters share the MaterialButton type (changeVehicleTypeBtn, discountFreeRidesBtn,
   * insertPromoCodeBtn) and two share TextView; the order is alphabetical, so swapping same-typed
   * arguments compiles but wires fields to the wrong views.
   */
  public FragmentDiscountBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton changeVehicleTypeBtn, @NonNull MaterialButton discountFreeRidesBtn, @NonNull RecyclerView discountRv, @NonNull TextView discountsTitleTV, @NonNull MaterialButton insertPromoCodeBtn, @NonNull TextView noDiscountsInfoTv) {
    this.rootView = rootView;
    this.changeVehicleTypeBtn = changeVehicleTypeBtn;
    this.discountFreeRidesBtn = discountFreeRidesBtn;
    this.discountRv = discountRv;
    this.discountsTitleTV = discountsTitleTV;
    this.insertPromoCodeBtn = insertPromoCodeBtn;
    this.noDiscountsInfoTv = noDiscountsInfoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller adds the root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind; attaching
    // afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookup order is changeVehicleTypeBtn, discountsTitleTV, noDiscountsInfoTv, discountRv,
      // insertPromoCodeBtn, discountFreeRidesBtn; this is the order that decides which ID a
      // failure reports.
      id = R.id.changeVehicleTypeBtn;
      MaterialButton changeVehicleTypeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeVehicleTypeBtn == null) {
        break missingId;
      }
      id = R.id.discountsTitleTV;
      TextView discountsTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (discountsTitleTV == null) {
        break missingId;
      }
      id = R.id.noDiscountsInfoTv;
      TextView noDiscountsInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (noDiscountsInfoTv == null) {
        break missingId;
      }
      // For example, if both discountRv and discountFreeRidesBtn are missing, the break happens
      // here with id set to R.id.discountRv, and only that name appears in the message.
      id = R.id.discountRv;
      RecyclerView discountRv = ViewBindings.findChildViewById(rootView, id);
      if (discountRv == null) {
        break missingId;
      }
      id = R.id.insertPromoCodeBtn;
      MaterialButton insertPromoCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (insertPromoCodeBtn == null) {
        break missingId;
      }
      id = R.id.discountFreeRidesBtn;
      MaterialButton discountFreeRidesBtn = ViewBindings.findChildViewById(rootView, id);
      if (discountFreeRidesBtn == null) {
        break missingId;
      }
      // The root is cast only after all six lookups succeed.
      return new FragmentDiscountBinding((ConstraintLayout) rootView, changeVehicleTypeBtn, discountFreeRidesBtn, discountRv, discountsTitleTV, insertPromoCodeBtn, noDiscountsInfoTv);
    }
    // The ID left in id is turned into its resource name so the thrown message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_purchased_packages layout, a row for one purchased package, exposing its checkbox
 * and five text views as public fields. inflate builds the tree and passes it to bind, which looks
 * up all six children by id in a fixed order. Only if every one is found does bind hand them, with
 * the root, to the constructor; otherwise it throws an exception naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

public final class PurchasedPackageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox purchasedPackageCb;

  @NonNull
  public final TextView purchasedPackageDistanceValue;

  @NonNull
  public final TextView purchasedPackageEndDateValue;

  @NonNull
  public final TextView purchasedPackagePriceTv;

  @NonNull
  public final TextView purchasedPackageStartDateValue;

  @NonNull
  public final TextView purchasedPackageTitleTv;

  /**
   * Assigns the references without validation; the root is kept private and is reached through
   * getRoot.
   */
  public PurchasedPackageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox purchasedPackageCb,
      @NonNull TextView purchasedPackageDistanceValue,
      @NonNull TextView purchasedPackageEndDateValue,
      @NonNull TextView purchasedPackagePriceTv,
      @NonNull TextView purchasedPackageStartDateValue,
      @NonNull TextView purchasedPackageTitleTv) {
    this.rootView = rootView;
    this.purchasedPackageCb = purchasedPackageCb;
    this.purchasedPackageDistanceValue = purchasedPackageDistanceValue;
    this.purchasedPackageEndDateValue = purchasedPackageEndDateValue;
    this.purchasedPackagePriceTv = purchasedPackagePriceTv;
    this.purchasedPackageStartDateValue = purchasedPackageStartDateValue;
    this.purchasedPackageTitleTv = purchasedPackageTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attachment by forwarding to the three-argument overload.
   */
  @NonNull
  public static PurchasedPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasedPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params, while leaving the addView, if any, to the next lines; those lines need a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_purchased_packages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasedPackageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id variable is declared outside the block so the code after it can report which lookup
    // failed; each check breaks out on null and skips the return.
    missingId: {
      id = R.id.purchasedPackageCb;
      CheckBox purchasedPackageCb = ViewBindings.findChildViewById(rootView, id);
      if (purchasedPackageCb == null) {
        break missingId;
      }

      id = R.id.purchasedPackageDistanceValue;
      TextView purchasedPackageDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (purchasedPackageDistanceValue == null) {
        break missingId;
      }

      id = R.id.purchasedPackageEndDateValue;
      TextView purchasedPackageEndDateValue = ViewBindings.findChildViewById(rootView, id);
      if (purchasedPackageEndDateValue == null) {
        break missingId;
      }

      id = R.id.purchasedPackagePriceTv;
      TextView purchasedPackagePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (purchasedPackagePriceTv == null) {
        break missingId;
      }

      id = R.id.purchasedPackageStartDateValue;
      TextView purchasedPackageStartDateValue = ViewBindings.findChildViewById(rootView, id);
      if (purchasedPackageStartDateValue == null) {
        break missingId;
      }

      id = R.id.purchasedPackageTitleTv;
      TextView purchasedPackageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (purchasedPackageTitleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type makes this throw
      // ClassCastException even when all children were found.
      return new PurchasedPackageItemBinding((ConstraintLayout) rootView, purchasedPackageCb, purchasedPackageDistanceValue, purchasedPackageEndDateValue, purchasedPackagePriceTv, purchasedPackageStartDateValue, purchasedPackageTitleTv);
    }
    // getResourceName turns the id into its full resource name for the message; failure surfaces
    // as an exception, so bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

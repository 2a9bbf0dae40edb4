/*
 * Gives typed access to the five text views of one available package item: title, price, distance,
 * validity and bought state. Either inflate overload builds the item from item_available_packages
 * and passes the root to bind. bind checks the five ids in alphabetical order of their names and
 * throws with the first one absent. The constructor receives the views in that same order.
 */
package app.ui.binding;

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
 * All five fields are final and set once, so a binding always refers to the one tree that bind
 * searched.
 */
public final class ItemAvailablePackagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availablePackageBoughtTv;

  @NonNull
  public final TextView availablePackageDistanceTv;

  @NonNull
  public final TextView availablePackagePriceTv;

  @NonNull
  public final TextView availablePackageTitleTv;

  @NonNull
  public final TextView availablePackageValidityTv;

  public ItemAvailablePackagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availablePackageBoughtTv,
      @NonNull TextView availablePackageDistanceTv,
      @NonNull TextView availablePackagePriceTv,
      @NonNull TextView availablePackageTitleTv,
      @NonNull TextView availablePackageValidityTv) {
    this.rootView = rootView;
    this.availablePackageBoughtTv = availablePackageBoughtTv;
    this.availablePackageDistanceTv = availablePackageDistanceTv;
    this.availablePackagePriceTv = availablePackagePriceTv;
    this.availablePackageTitleTv = availablePackageTitleTv;
    this.availablePackageValidityTv = availablePackageValidityTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailablePackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailablePackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the item's own root, which bind expects, while
    // parent still shapes its layout parameters; a true flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_available_packages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvailablePackagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before the lookup, so after a break id names exactly the view that
    // failed. Example: with every id present except availablePackageTitleTv, the first three
    // lookups succeed and the fourth breaks with id set to R.id.availablePackageTitleTv.
    missingId: {
      id = R.id.availablePackageBoughtTv;
      TextView availablePackageBoughtTv = ViewBindings.findChildViewById(rootView, id);
      if (availablePackageBoughtTv == null) {
        break missingId;
      }

      id = R.id.availablePackageDistanceTv;
      TextView availablePackageDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (availablePackageDistanceTv == null) {
        break missingId;
      }

      id = R.id.availablePackagePriceTv;
      TextView availablePackagePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (availablePackagePriceTv == null) {
        break missingId;
      }

      id = R.id.availablePackageTitleTv;
      TextView availablePackageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (availablePackageTitleTv == null) {
        break missingId;
      }

      id = R.id.availablePackageValidityTv;
      TextView availablePackageValidityTv = ViewBindings.findChildViewById(rootView, id);
      if (availablePackageValidityTv == null) {
        break missingId;
      }

      // All five lookups have succeeded here; the cast throws ClassCastException if the item root
      // is not a ConstraintLayout.
      return new ItemAvailablePackagesBinding((ConstraintLayout) rootView, availablePackageBoughtTv, availablePackageDistanceTv, availablePackagePriceTv, availablePackageTitleTv, availablePackageValidityTv);
    }
    // getResourceName turns the stored id into a readable name for the message, and it runs only
    // on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

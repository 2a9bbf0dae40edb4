/*
 * Binds the fragment_confirm_scooter_relocation_maintenance layout: a sheet with a title, a
 * subtitle, a scooter number and one button. bind looks up the five children in the order they are
 * declared. Only when all are present does it pass them to the public constructor, whose
 * parameters are in alphabetical order rather than lookup order. The first missing ID is reported
 * by name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_confirm_scooter_relocation_maintenance.
 */
public final class FragmentConfirmScooterRelocationMaintenanceBinding implements ViewBinding {
  /**
   * Cast from the bound view in bind, so the layout root must be a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout carEndRentalBottomSheet;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView scooterNumber;

  @NonNull
  public final MaterialButton button;

  /**
   * Parameters run button, sheet, scooterNumber, subtitle, title; three of them are TextView, so
   * passing them in field order would still compile but bind the wrong texts.
   */
  public FragmentConfirmScooterRelocationMaintenanceBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton button, @NonNull ConstraintLayout carEndRentalBottomSheet, @NonNull TextView scooterNumber, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.carEndRentalBottomSheet = carEndRentalBottomSheet;
    this.scooterNumber = scooterNumber;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied to the root.
   */
  @NonNull
  public static FragmentConfirmScooterRelocationMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmScooterRelocationMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added separately, so the method
    // returns the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_confirm_scooter_relocation_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmScooterRelocationMaintenanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets every failed lookup jump to the same error path with id already set
    // to the ID that failed.
    missingId: {
      id = R.id.carEndRentalBottomSheet;
      ConstraintLayout carEndRentalBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (carEndRentalBottomSheet == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.scooterNumber;
      TextView scooterNumber = ViewBindings.findChildViewById(rootView, id);
      if (scooterNumber == null) {
        break missingId;
      }
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      // Arguments are reordered here to match the constructor's alphabetical order.
      return new FragmentConfirmScooterRelocationMaintenanceBinding((CoordinatorLayout) rootView, button, carEndRentalBottomSheet, scooterNumber, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

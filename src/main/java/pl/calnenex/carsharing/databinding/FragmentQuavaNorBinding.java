/*
 * Binds a layout with a CoordinatorLayout root that holds a sheet container, a project-defined
 * ViewConfirmationLoaderView and three price text views. The inflate overloads inflate the layout
 * resource and pass it to bind. bind resolves the IDs in declaration order and builds the binding
 * only when every lookup succeeds; otherwise it throws with the name of the first missing ID.
 */
package pl.calnenex.carsharing.databinding;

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
import pl.calnenex.carsharing.util.views.ViewConfirmationLoaderView;
import pl.express.traficar.R;

/** View binding for layout/fragment_quava_nor.xml. */
public final class FragmentQuavaNorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Looked up under the plain ID buttons; the view at that ID must be a ViewConfirmationLoaderView
   * or bind fails with a ClassCastException.
   */
  @NonNull
  public final ViewConfirmationLoaderView buttons;

  /**
   * Only the sheet container is held; its children other than those bound here are reached through
   * it.
   */
  @NonNull
  public final ConstraintLayout quavaNorSheet;

  @NonNull
  public final TextView standardDistancePriceValue;

  @NonNull
  public final TextView standardHoldDayPriceValue;

  @NonNull
  public final TextView standardHoldNightPriceValue;

  public FragmentQuavaNorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewConfirmationLoaderView buttons,
      @NonNull ConstraintLayout quavaNorSheet,
      @NonNull TextView standardDistancePriceValue,
      @NonNull TextView standardHoldDayPriceValue,
      @NonNull TextView standardHoldNightPriceValue) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.quavaNorSheet = quavaNorSheet;
    this.standardDistancePriceValue = standardDistancePriceValue;
    this.standardHoldDayPriceValue = standardHoldDayPriceValue;
    this.standardHoldNightPriceValue = standardHoldNightPriceValue;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuavaNorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuavaNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the layout's own root as the return value even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_quava_nor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuavaNorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block; id is assigned just before each lookup so it
    // always names the one that failed.
    missingId: {
      id = R.id.buttons;
      ViewConfirmationLoaderView buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.quavaNorSheet;
      ConstraintLayout quavaNorSheet = ViewBindings.findChildViewById(rootView, id);
      if (quavaNorSheet == null) {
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

      // Reached only after all five lookups succeed; the root cast requires a CoordinatorLayout.
      return new FragmentQuavaNorBinding((CoordinatorLayout) rootView, buttons, quavaNorSheet, standardDistancePriceValue, standardHoldDayPriceValue, standardHoldNightPriceValue);
    }
    // Example: if standardHoldDayPriceValue is missing, buttons, quavaNorSheet and
    // standardDistancePriceValue were found, and the exception message names
    // standardHoldDayPriceValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

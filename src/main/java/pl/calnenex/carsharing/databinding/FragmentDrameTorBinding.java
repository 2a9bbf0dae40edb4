/*
 * Binds the fragment_drame_tor layout to a ConstraintLayout, a TextView and a
 * ViewConfirmationLoaderView found under a CoordinatorLayout root. inflate creates the tree and
 * calls bind, which checks the three views in layout order. It builds the holder only when all
 * three exist and otherwise throws with the first missing ID.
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

/**
 * View binding of the layout fragment_drame_tor.
 */
public final class FragmentDrameTorBinding implements ViewBinding {
  /**
   * The root is a CoordinatorLayout, and getRoot returns it with that type.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout scooterSuspensionLayout;

  @NonNull
  public final TextView tooltip;

  @NonNull
  public final ViewConfirmationLoaderView buttons;

  /**
   * Parameters after the root are alphabetical (buttons, scooterSuspensionLayout, tooltip), not
   * lookup order; all three types differ, so a positional mistake fails to compile.
   */
  public FragmentDrameTorBinding(@NonNull CoordinatorLayout rootView, @NonNull ViewConfirmationLoaderView buttons, @NonNull ConstraintLayout scooterSuspensionLayout, @NonNull TextView tooltip) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.scooterSuspensionLayout = scooterSuspensionLayout;
    this.tooltip = tooltip;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrameTorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no layout params are derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrameTorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the inflated root; attaching
    // afterwards fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_drame_tor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrameTorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run scooterSuspensionLayout, tooltip, buttons; the first null ends the search and
      // id keeps that view's ID for the message.
      id = R.id.scooterSuspensionLayout;
      ConstraintLayout scooterSuspensionLayout = ViewBindings.findChildViewById(rootView, id);
      if (scooterSuspensionLayout == null) {
        break missingId;
      }
      id = R.id.tooltip;
      TextView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }
      id = R.id.buttons;
      ViewConfirmationLoaderView buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }
      // The root cast to CoordinatorLayout is the last step, reached only once all three children
      // are found.
      return new FragmentDrameTorBinding((CoordinatorLayout) rootView, buttons, scooterSuspensionLayout, tooltip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

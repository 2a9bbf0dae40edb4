/*
 * Binds the fragment_end_rental_info layout. It has a sheet with a title and a subtitle, four
 * texts named key, window, junk and items, a warning block, and confirm and cancel buttons. bind
 * resolves the ten children by ID in that order and builds the binding only when every one exists.
 * The first missing ID is reported by name in a NullPointerException. The public constructor lists
 * its parameters alphabetically, so bind reorders its locals when calling it.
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
 * View binding of the layout fragment_end_rental_info.
 */
public final class FragmentEndRentalInfoBinding implements ViewBinding {
  /**
   * Root view, which bind casts to CoordinatorLayout.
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
  public final TextView keyTV;

  @NonNull
  public final TextView windowTV;

  @NonNull
  public final TextView junkTV;

  @NonNull
  public final TextView itemsTV;

  /**
   * warningView is a ConstraintLayout, not a TextView, so it groups several views; changing its
   * visibility affects everything inside it.
   */
  @NonNull
  public final ConstraintLayout warningView;

  /**
   * Both buttons are MaterialButton; the constructor takes cancelButton first and confirmButton
   * third, so the two are easy to swap.
   */
  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Alphabetical parameter order: cancelButton, carEndRentalBottomSheet, confirmButton, itemsTV,
   * junkTV, keyTV, subtitle, title, warningView, windowTV.
   */
  public FragmentEndRentalInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton cancelButton, @NonNull ConstraintLayout carEndRentalBottomSheet, @NonNull MaterialButton confirmButton, @NonNull TextView itemsTV, @NonNull TextView junkTV, @NonNull TextView keyTV, @NonNull TextView subtitle, @NonNull TextView title, @NonNull ConstraintLayout warningView, @NonNull TextView windowTV) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.carEndRentalBottomSheet = carEndRentalBottomSheet;
    this.confirmButton = confirmButton;
    this.itemsTV = itemsTV;
    this.junkTV = junkTV;
    this.keyTV = keyTV;
    this.subtitle = subtitle;
    this.title = title;
    this.warningView = warningView;
    this.windowTV = windowTV;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEndRentalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEndRentalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; attaching, if requested, happens
    // just below.
    View root = inflater.inflate(R.layout.fragment_end_rental_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEndRentalInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If any lookup fails, control leaves this block with id set to that view's ID and falls
    // through to the throw.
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
      id = R.id.keyTV;
      TextView keyTV = ViewBindings.findChildViewById(rootView, id);
      if (keyTV == null) {
        break missingId;
      }
      id = R.id.windowTV;
      TextView windowTV = ViewBindings.findChildViewById(rootView, id);
      if (windowTV == null) {
        break missingId;
      }
      id = R.id.junkTV;
      TextView junkTV = ViewBindings.findChildViewById(rootView, id);
      if (junkTV == null) {
        break missingId;
      }
      id = R.id.itemsTV;
      TextView itemsTV = ViewBindings.findChildViewById(rootView, id);
      if (itemsTV == null) {
        break missingId;
      }
      id = R.id.warningView;
      ConstraintLayout warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }
      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      // Locals are passed in the constructor's alphabetical order, with cancelButton first and
      // confirmButton third.
      return new FragmentEndRentalInfoBinding((CoordinatorLayout) rootView, cancelButton, carEndRentalBottomSheet, confirmButton, itemsTV, junkTV, keyTV, subtitle, title, warningView, windowTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException even though no null is dereferenced, so callers must
    // catch that type to handle a layout that lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

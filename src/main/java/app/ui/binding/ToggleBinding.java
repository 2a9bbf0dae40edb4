/*
 * Binds a ToggleView to a divider and two MaterialButtons from the toggle layout. inflate adds the
 * layout's children into the given parent and then binds that same parent, so the parent must be
 * the ToggleView the buttons belong to. bind finds the divider and both buttons in order, throws
 * naming the first one missing, and casts the root to ToggleView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.calnenex.carsharing.util.views.ToggleView;
import pl.express.traficar.R;

public final class ToggleBinding implements ViewBinding {
  @NonNull
  public final ToggleView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  public ToggleBinding(@NonNull ToggleView rootView, @NonNull View divider,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with the parameter name before inflation, since the annotation alone does not
    // stop a null argument at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_toggle, parent);
    return bind(parent);
  }

  @NonNull
  public static ToggleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // A root that is any ViewGroup other than a ToggleView passes the lookups but fails this
      // cast with ClassCastException.
      return new ToggleBinding((ToggleView) rootView, divider, primaryButton, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

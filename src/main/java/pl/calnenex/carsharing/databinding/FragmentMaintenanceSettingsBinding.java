/*
 * Binds fragment_maintenance_settings, a ConstraintLayout root with one TextView and one
 * MaterialButton. inflate builds the view tree and hands it to bind. bind checks for both children
 * by id before constructing the binding, and throws NullPointerException with the resource name of
 * whichever is missing first.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_maintenance_settings.
 */
public final class FragmentMaintenanceSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView workAddressTV;

  @NonNull
  public final MaterialButton preferredWorkAddressEditButton;

  /**
   * The button comes before the text view here, by alphabetical name, while bind looks up
   * workAddressTV first. The two types differ, so swapping them does not compile.
   */
  public FragmentMaintenanceSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton preferredWorkAddressEditButton, @NonNull TextView workAddressTV) {
    this.rootView = rootView;
    this.preferredWorkAddressEditButton = preferredWorkAddressEditButton;
    this.workAddressTV = workAddressTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintenanceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintenanceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is this layout's own root, whatever
    // parent is.
    View root = inflater.inflate(R.layout.fragment_maintenance_settings, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintenanceSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If workAddressTV is missing, the button is never looked up, so the error names only
    // workAddressTV even when both are absent.
    missingId: {
      id = R.id.workAddressTV;
      TextView workAddressTV = ViewBindings.findChildViewById(rootView, id);
      if (workAddressTV == null) {
        break missingId;
      }
      id = R.id.preferredWorkAddressEditButton;
      MaterialButton preferredWorkAddressEditButton = ViewBindings.findChildViewById(rootView, id);
      if (preferredWorkAddressEditButton == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentMaintenanceSettingsBinding((ConstraintLayout) rootView, preferredWorkAddressEditButton, workAddressTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

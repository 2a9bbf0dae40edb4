/*
 * Binds fragment_maintenance_service_picker: a ConstraintLayout root holding two RecyclerViews and
 * two MaterialButtons. The static inflate methods produce a root view and pass it to bind. bind
 * resolves the four children by id and either returns a complete binding or throws
 * NullPointerException naming the first id it could not find. The binding only stores references;
 * it sets no adapters or listeners.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_maintenance_service_picker.
 */
public final class FragmentMaintenanceServicePickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView maintenanceList;

  @NonNull
  public final RecyclerView additionalStepsList;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton abandonWorkButton;

  /**
   * The arguments after rootView are in alphabetical order, and they come in same-typed pairs: two
   * RecyclerViews and two MaterialButtons. Swapping backButton and abandonWorkButton, for example,
   * compiles and leaves each field on the other view.
   */
  public FragmentMaintenanceServicePickerBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton abandonWorkButton, @NonNull RecyclerView additionalStepsList, @NonNull MaterialButton backButton, @NonNull RecyclerView maintenanceList) {
    this.rootView = rootView;
    this.abandonWorkButton = abandonWorkButton;
    this.additionalStepsList = additionalStepsList;
    this.backButton = backButton;
    this.maintenanceList = maintenanceList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintenanceServicePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintenanceServicePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the inflated ConstraintLayout even when a
    // parent is given.
    View root = inflater.inflate(R.layout.fragment_maintenance_service_picker, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintenanceServicePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run as maintenanceList, additionalStepsList, backButton, abandonWorkButton. Only the
    // first one missing is reported; for example, if both lists are missing, only maintenanceList
    // is named.
    missingId: {
      id = R.id.maintenanceList;
      RecyclerView maintenanceList = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceList == null) {
        break missingId;
      }
      id = R.id.additionalStepsList;
      RecyclerView additionalStepsList = ViewBindings.findChildViewById(rootView, id);
      if (additionalStepsList == null) {
        break missingId;
      }
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.abandonWorkButton;
      MaterialButton abandonWorkButton = ViewBindings.findChildViewById(rootView, id);
      if (abandonWorkButton == null) {
        break missingId;
      }
      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentMaintenanceServicePickerBinding((ConstraintLayout) rootView, abandonWorkButton, additionalStepsList, backButton, maintenanceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the full resource name, such as a name ending in
    // id/backButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the car maintenance comment dialog layout: a ConstraintLayout root with a
 * cancel button, an OK button and two text inputs, one for a comment and one for pricing. inflate
 * builds the layout unattached and passes its root to bind. bind resolves the four children in
 * order and throws on the first one missing, naming its id.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

public final class DialogCarMaintenanceCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton maintenanceCancelBtn;

  @NonNull
  public final EditText maintenanceCommentET;

  @NonNull
  public final MaterialButton maintenanceOkBtn;

  @NonNull
  public final EditText maintenancePricingET;

  public DialogCarMaintenanceCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton maintenanceCancelBtn,
      @NonNull EditText maintenanceCommentET,
      @NonNull MaterialButton maintenanceOkBtn,
      @NonNull EditText maintenancePricingET) {
    this.rootView = rootView;
    this.maintenanceCancelBtn = maintenanceCancelBtn;
    this.maintenanceCommentET = maintenanceCommentET;
    this.maintenanceOkBtn = maintenanceOkBtn;
    this.maintenancePricingET = maintenancePricingET;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCarMaintenanceCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCarMaintenanceCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so parent only supplies layout params. When attachToParent
    // is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.dialog_car_maintenance_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCarMaintenanceCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in field order. If maintenanceCommentET is absent, for example, the error
    // names it and the remaining two views are never searched.
    missingId: {
      id = R.id.maintenanceCancelBtn;
      MaterialButton maintenanceCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceCancelBtn == null) {
        break missingId;
      }

      id = R.id.maintenanceCommentET;
      EditText maintenanceCommentET = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceCommentET == null) {
        break missingId;
      }

      id = R.id.maintenanceOkBtn;
      MaterialButton maintenanceOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceOkBtn == null) {
        break missingId;
      }

      id = R.id.maintenancePricingET;
      EditText maintenancePricingET = ViewBindings.findChildViewById(rootView, id);
      if (maintenancePricingET == null) {
        break missingId;
      }

      // All four views are present at this point. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new DialogCarMaintenanceCommentBinding((ConstraintLayout) rootView, maintenanceCancelBtn, maintenanceCommentET, maintenanceOkBtn, maintenancePricingET);
    }
    // getResourceName gives the readable name of the id that failed, which becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

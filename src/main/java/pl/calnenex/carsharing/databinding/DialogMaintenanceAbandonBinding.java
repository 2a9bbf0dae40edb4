/*
 * Wraps the dialog_maintenance_abandon layout in typed references to its reason text box, close
 * button and confirm button. Both inflate overloads end in bind. bind finds each required view by
 * ID and either builds the holder or throws, naming the first ID it could not find.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

public final class DialogMaintenanceAbandonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText abandonReasonEditText;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final MaterialButton confirmAbandonButton;

  public DialogMaintenanceAbandonBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText abandonReasonEditText,
      @NonNull ImageButton closeButton,
      @NonNull MaterialButton confirmAbandonButton) {
    this.rootView = rootView;
    this.abandonReasonEditText = abandonReasonEditText;
    this.closeButton = closeButton;
    this.confirmAbandonButton = confirmAbandonButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaintenanceAbandonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater makes no layout params for the root, so the root's layout_
    // attributes are ignored until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaintenanceAbandonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root itself, not the parent.
    // Attaching is done below instead, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_maintenance_abandon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaintenanceAbandonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every lookup, so a break leaves it holding the first missing view's ID.
    // Views after that one are not checked.
    missingId: {
      id = R.id.abandonReasonEditText;
      EditText abandonReasonEditText = ViewBindings.findChildViewById(rootView, id);
      if (abandonReasonEditText == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmAbandonButton;
      MaterialButton confirmAbandonButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmAbandonButton == null) {
        break missingId;
      }

      return new DialogMaintenanceAbandonBinding((ConstraintLayout) rootView, abandonReasonEditText, closeButton, confirmAbandonButton);
    }
    // Yields the package:id/name form, so a missing closeButton gives a message ending in
    // id/closeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

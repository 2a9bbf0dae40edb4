/*
 * Binds fragment_belre_rio: a ConstraintLayout root with a carPricingRv list and cancel and
 * confirm buttons. inflate builds the tree, bind locates the three views by id and builds the
 * binding, and getRoot returns the root for the caller to display. A layout lacking any of the
 * three makes bind throw instead of returning.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_belre_rio.
 */
public final class FragmentBelreRioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView carPricingRv;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  /**
   * Both buttons share the Button type, so the cancel and confirm arguments must follow this
   * alphabetical order; a swap would compile.
   */
  public FragmentBelreRioBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelButton, @NonNull RecyclerView carPricingRv, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.carPricingRv = carPricingRv;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBelreRioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBelreRioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_belre_rio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBelreRioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup goes list, cancel, confirm. If both buttons are missing, id still holds cancelButton
    // when the break happens, so that id is the one reported.
    missingId: {
      id = R.id.carPricingRv;
      RecyclerView carPricingRv = ViewBindings.findChildViewById(rootView, id);
      if (carPricingRv == null) {
        break missingId;
      }
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      // Reached only when all three lookups succeeded; the root itself must be a ConstraintLayout
      // for the cast.
      return new FragmentBelreRioBinding((ConstraintLayout) rootView, cancelButton, carPricingRv, confirmButton);
    }
    // The numeric id is mapped back to its resource name so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

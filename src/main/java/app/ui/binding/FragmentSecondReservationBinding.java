/*
 * Binds the fragment_second_reservation layout, keeping a cancel button and a circular progress
 * indicator under a ConstraintLayout root. bind checks four child ids in order, including a cost
 * title and a cost text that must exist but are not kept in fields. The first missing id stops the
 * lookups and is reported by resource name in a NullPointerException. Both inflate overloads reach
 * the same bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import pl.express.traficar.R;

/** View binding for layout/fragment_second_reservation.xml. */
public final class FragmentSecondReservationBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button carSecondReservationCancelReservationBtn;

  @NonNull
  public final CircularProgressIndicator carSecondReservationLoadingPb;

  public FragmentSecondReservationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button carSecondReservationCancelReservationBtn,
      @NonNull CircularProgressIndicator carSecondReservationLoadingPb) {
    this.rootView = rootView;
    this.carSecondReservationCancelReservationBtn = carSecondReservationCancelReservationBtn;
    this.carSecondReservationLoadingPb = carSecondReservationLoadingPb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. addView below attaches when asked and requires a non-null parent in
    // that case.
    View root = inflater.inflate(R.layout.fragment_second_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondReservationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carSecondReservationCancelReservationBtn;
      Button carSecondReservationCancelReservationBtn = ViewBindings.findChildViewById(rootView, id);
      if (carSecondReservationCancelReservationBtn == null) {
        break missingId;
      }

      // Checked only for presence: bind requires this view but never passes it to the constructor.
      id = R.id.carSecondReservationCostTitle;
      View carSecondReservationCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (carSecondReservationCostTitle == null) {
        break missingId;
      }

      // Same presence-only check as the cost title, so a layout missing it fails with the name of
      // R.id.carSecondReservationCostTv.
      id = R.id.carSecondReservationCostTv;
      View carSecondReservationCostTv = ViewBindings.findChildViewById(rootView, id);
      if (carSecondReservationCostTv == null) {
        break missingId;
      }

      id = R.id.carSecondReservationLoadingPb;
      CircularProgressIndicator carSecondReservationLoadingPb = ViewBindings.findChildViewById(rootView, id);
      if (carSecondReservationLoadingPb == null) {
        break missingId;
      }

      // Only the button and the progress indicator are kept, and the cast needs a ConstraintLayout
      // root.
      return new FragmentSecondReservationBinding((ConstraintLayout) rootView, carSecondReservationCancelReservationBtn, carSecondReservationLoadingPb);
    }
    // Names the id left by the break, so the error tells which of the four views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_ralle_rix_list layout: a TextView, a MaterialButton and a RecyclerView under
 * a ConstraintLayout root. inflate creates the tree and passes its root to bind, which requires
 * all three children before the constructor stores them; getRoot returns that root.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/** View binding for layout/fragment_ralle_rix_list.xml. */
public final class FragmentRalleRixListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noVehiclesText;

  @NonNull
  public final MaterialButton planReservationBtn;

  /**
   * Only the view is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView reservationList;

  public FragmentRalleRixListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noVehiclesText,
      @NonNull MaterialButton planReservationBtn,
      @NonNull RecyclerView reservationList) {
    this.rootView = rootView;
    this.noVehiclesText = noVehiclesText;
    this.planReservationBtn = planReservationBtn;
    this.reservationList = reservationList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRalleRixListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached and no parent supplies
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRalleRixListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ralle_rix_list, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRalleRixListBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order. A break on the first null skips the rest and leaves id set to
    // that view's id for the error below.
    missingId: {
      id = R.id.noVehiclesText;
      TextView noVehiclesText = ViewBindings.findChildViewById(rootView, id);
      if (noVehiclesText == null) {
        break missingId;
      }

      id = R.id.planReservationBtn;
      MaterialButton planReservationBtn = ViewBindings.findChildViewById(rootView, id);
      if (planReservationBtn == null) {
        break missingId;
      }

      id = R.id.reservationList;
      RecyclerView reservationList = ViewBindings.findChildViewById(rootView, id);
      if (reservationList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentRalleRixListBinding((ConstraintLayout) rootView, noVehiclesText, planReservationBtn, reservationList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException although nothing was dereferenced; the message
    // carries the resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the banner's title and subtitle texts and its three icon images, each looked up once and
 * kept in a final field. The binding comes from inflate or bind. bind requires all five children
 * and stops at the first one missing, throwing NullPointerException with that child's resource
 * name. No field can be replaced after construction, so a binding stays tied to the view tree it
 * was made from.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/**
 * View binding of view_reservation_solve_to.xml: the pro programme banner of the reservation sheet
 */
public final class ViewReservationSolveToBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView subTitleTv;

  /**
   * The three icons are ImageViews; a child of another class under one of these IDs fails in bind
   * with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ImageView refuelingIc;

  @NonNull
  public final ImageView relocationIc;

  @NonNull
  public final ImageView cleaningIc;

  public ViewReservationSolveToBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleTv, @NonNull TextView subTitleTv, @NonNull ImageView refuelingIc, @NonNull ImageView relocationIc, @NonNull ImageView cleaningIc) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.subTitleTv = subTitleTv;
    this.refuelingIc = refuelingIc;
    this.relocationIc = relocationIc;
    this.cleaningIc = cleaningIc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReservationSolveToBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReservationSolveToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_reservation_solve_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReservationSolveToBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order, texts first and then icons, so an error for an icon means
    // both texts were found.
    missingId: {
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.refuelingIc;
      ImageView refuelingIc = ViewBindings.findChildViewById(rootView, id);
      if (refuelingIc == null) {
        break missingId;
      }

      id = R.id.relocationIc;
      ImageView relocationIc = ViewBindings.findChildViewById(rootView, id);
      if (relocationIc == null) {
        break missingId;
      }

      id = R.id.cleaningIc;
      ImageView cleaningIc = ViewBindings.findChildViewById(rootView, id);
      if (cleaningIc == null) {
        break missingId;
      }

      return new ViewReservationSolveToBinding((ConstraintLayout) rootView, titleTv, subTitleTv, refuelingIc, relocationIc, cleaningIc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name, for example "Missing required
    // view with ID: <package>:id/titleTv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

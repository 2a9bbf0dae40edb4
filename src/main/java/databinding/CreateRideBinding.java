/*
 * Binds the create-ride card: a ConstraintLayout whose root is also exposed as xCreateRideCl, with
 * start, end and destination texts and three buttons for the date and times. bind checks eight IDs
 * in a fixed order. pointsIv and xEndDateTV must exist but are not kept; the rest become fields.
 * The binding can be inflated on its own, or applied to an existing view, as
 * CsbFragmentBusinessReservationDetailsBinding does with its xCreateRideCv card.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

public final class CreateRideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root twice, so this field and
   * getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout xCreateRideCl;

  @NonNull
  public final TextView xDestinationPointTv;

  @NonNull
  public final Button xEndDateBtn;

  @NonNull
  public final TextView xEndPointTV;

  @NonNull
  public final Button xFromTimeBtn;

  @NonNull
  public final TextView xStartPointTv;

  @NonNull
  public final Button xToTimeBtn;

  /**
   * The constructor is public, so a direct caller could pass different views for rootView and
   * xCreateRideCl; only bind ties them together.
   */
  public CreateRideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout xCreateRideCl,
      @NonNull TextView xDestinationPointTv,
      @NonNull Button xEndDateBtn,
      @NonNull TextView xEndPointTV,
      @NonNull Button xFromTimeBtn,
      @NonNull TextView xStartPointTv,
      @NonNull Button xToTimeBtn) {
    this.rootView = rootView;
    this.xCreateRideCl = xCreateRideCl;
    this.xDestinationPointTv = xDestinationPointTv;
    this.xEndDateBtn = xEndDateBtn;
    this.xEndPointTV = xEndPointTV;
    this.xFromTimeBtn = xFromTimeBtn;
    this.xStartPointTv = xStartPointTv;
    this.xToTimeBtn = xToTimeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. Setting attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.create_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateRideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The IDs are checked in this order. For example, with both xEndDateBtn and xToTimeBtn absent,
    // the break happens at xEndDateBtn, and that is the ID the exception names.
    missingId: {
      // pointsIv is only tested for presence; the ImageView is dropped once found.
      id = R.id.pointsIv;
      ImageView check_pointsIv = ViewBindings.findChildViewById(rootView, id);
      if (check_pointsIv == null) {
        break missingId;
      }

      id = R.id.xDestinationPointTv;
      TextView xDestinationPointTv = ViewBindings.findChildViewById(rootView, id);
      if (xDestinationPointTv == null) {
        break missingId;
      }

      id = R.id.xEndDateBtn;
      Button xEndDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (xEndDateBtn == null) {
        break missingId;
      }

      // xEndDateTV, like pointsIv, must be present but gets no field.
      id = R.id.xEndDateTV;
      TextView check_xEndDateTV = ViewBindings.findChildViewById(rootView, id);
      if (check_xEndDateTV == null) {
        break missingId;
      }

      id = R.id.xEndPointTV;
      TextView xEndPointTV = ViewBindings.findChildViewById(rootView, id);
      if (xEndPointTV == null) {
        break missingId;
      }

      id = R.id.xFromTimeBtn;
      Button xFromTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (xFromTimeBtn == null) {
        break missingId;
      }

      id = R.id.xStartPointTv;
      TextView xStartPointTv = ViewBindings.findChildViewById(rootView, id);
      if (xStartPointTv == null) {
        break missingId;
      }

      id = R.id.xToTimeBtn;
      Button xToTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (xToTimeBtn == null) {
        break missingId;
      }

      // No separate container ID is looked up; the root cast twice serves as xCreateRideCl. A root
      // that is not a ConstraintLayout throws ClassCastException.
      return new CreateRideBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, xDestinationPointTv, xEndDateBtn, xEndPointTV, xFromTimeBtn, xStartPointTv, xToTimeBtn);
    }
    // This is reached only through a break from one of the eight checks above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

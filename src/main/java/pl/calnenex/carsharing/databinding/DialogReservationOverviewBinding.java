/*
 * Wraps the dialog_reservation_overview layout in typed references to a car image, a close button
 * and five title texts. bind walks twenty-one IDs in a fixed order. It keeps seven and discards
 * fourteen after a presence check, including the cancelRental button, which gets no field at all.
 * A layout missing any of the twenty-one makes bind throw with that ID's resource name, so
 * removing even an unused icon breaks binding.
 */
package pl.calnenex.carsharing.databinding;

import android.widget.Button;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

public final class DialogReservationOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only locates this ImageView; nothing here sets its content.
   */
  @NonNull
  public final ImageView carImage;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final TextView packageTitle;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView vehicleModelTitle;

  /**
   * Seven view arguments, one per public field. The check-only views are not passed and cannot be
   * reached through this object.
   */
  public DialogReservationOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView carImage,
      @NonNull ImageButton closeBtn,
      @NonNull TextView dateTitle,
      @NonNull TextView locationTitle,
      @NonNull TextView packageTitle,
      @NonNull TextView priceTitle,
      @NonNull TextView vehicleModelTitle) {
    this.rootView = rootView;
    this.carImage = carImage;
    this.closeBtn = closeBtn;
    this.dateTitle = dateTitle;
    this.locationTitle = locationTitle;
    this.packageTitle = packageTitle;
    this.priceTitle = priceTitle;
    this.vehicleModelTitle = vehicleModelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReservationOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root with no parent layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReservationOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate hand back the layout's root for bind rather than the parent. A true
    // attachToParent then adds it below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_reservation_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReservationOverviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before searching, so a break leaves the failing ID behind. For a layout
    // lacking priceIconTv, fourteen checks pass and the fifteenth breaks with id =
    // R.id.priceIconTv.
    missingId: {
      id = R.id.calendarIconTv;
      ImageView check_calendarIconTv = ViewBindings.findChildViewById(rootView, id);
      if (check_calendarIconTv == null) {
        break missingId;
      }

      id = R.id.cancelRental;
      // Assigning to Button means a view of another class at this ID fails with
      // ClassCastException, even though the result is discarded.
      Button check_cancelRental = ViewBindings.findChildViewById(rootView, id);
      if (check_cancelRental == null) {
        break missingId;
      }

      id = R.id.carIconTv;
      ImageView check_carIconTv = ViewBindings.findChildViewById(rootView, id);
      if (check_carIconTv == null) {
        break missingId;
      }

      id = R.id.carImage;
      ImageView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.dateDescription;
      TextView check_dateDescription = ViewBindings.findChildViewById(rootView, id);
      if (check_dateDescription == null) {
        break missingId;
      }

      id = R.id.dateTitle;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.locationDescription;
      TextView check_locationDescription = ViewBindings.findChildViewById(rootView, id);
      if (check_locationDescription == null) {
        break missingId;
      }

      id = R.id.locationIconTv;
      ImageView check_locationIconTv = ViewBindings.findChildViewById(rootView, id);
      if (check_locationIconTv == null) {
        break missingId;
      }

      id = R.id.locationTitle;
      TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.packageDescription;
      TextView check_packageDescription = ViewBindings.findChildViewById(rootView, id);
      if (check_packageDescription == null) {
        break missingId;
      }

      id = R.id.packageTitle;
      TextView packageTitle = ViewBindings.findChildViewById(rootView, id);
      if (packageTitle == null) {
        break missingId;
      }

      // Looked up as R.id.pakcageIconTv; the layout's ID must carry exactly this spelling.
      id = R.id.pakcageIconTv;
      ImageView check_pakcageIconTv = ViewBindings.findChildViewById(rootView, id);
      if (check_pakcageIconTv == null) {
        break missingId;
      }

      id = R.id.priceDescription;
      TextView check_priceDescription = ViewBindings.findChildViewById(rootView, id);
      if (check_priceDescription == null) {
        break missingId;
      }

      id = R.id.priceIconTv;
      ImageView check_priceIconTv = ViewBindings.findChildViewById(rootView, id);
      if (check_priceIconTv == null) {
        break missingId;
      }

      id = R.id.priceTitle;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      // timeTv is bound as an ImageView, so the layout element at this ID must be an ImageView or
      // a subclass of it.
      id = R.id.timeTv;
      ImageView check_timeTv = ViewBindings.findChildViewById(rootView, id);
      if (check_timeTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView check_title = ViewBindings.findChildViewById(rootView, id);
      if (check_title == null) {
        break missingId;
      }

      id = R.id.vehicleBaseTxt;
      TextView check_vehicleBaseTxt = ViewBindings.findChildViewById(rootView, id);
      if (check_vehicleBaseTxt == null) {
        break missingId;
      }

      id = R.id.vehicleModelDescription;
      TextView check_vehicleModelDescription = ViewBindings.findChildViewById(rootView, id);
      if (check_vehicleModelDescription == null) {
        break missingId;
      }

      id = R.id.vehicleModelTitle;
      TextView vehicleModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleModelTitle == null) {
        break missingId;
      }

      // Runs only after all twenty-one lookups succeed; the root cast requires a ConstraintLayout
      // root element.
      return new DialogReservationOverviewBinding((ConstraintLayout) rootView, carImage, closeBtn, dateTitle, locationTitle, packageTitle, priceTitle, vehicleModelTitle);
    }
    // Converts the failing ID to package:id/name so the message names the layout entry, for
    // example id/priceIconTv in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

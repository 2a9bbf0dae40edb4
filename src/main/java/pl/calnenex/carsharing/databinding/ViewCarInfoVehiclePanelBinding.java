/*
 * Binds the vehicle panel layout of the car info screen to typed fields. A ConstraintLayout root
 * holds two ImageViews, six TextViews and one LinearLayout. The inflate overloads inflate the
 * panel and pass its root to bind. bind resolves nine child ids in a fixed order and constructs
 * the binding only after every one is found. Otherwise it throws an exception carrying the
 * resource name of the first id that was missing. Callers then set content on the public final
 * fields.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/** View binding for layout/view_car_info_vehicle_panel.xml. */
public final class ViewCarInfoVehiclePanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ids here, such as carIconIv, match those in the small car info row. Each binding searches
   * only under its own root, so the matching names do not clash.
   */
  @NonNull
  public final ImageView carIconIv;

  @NonNull
  public final TextView carLocationTV;

  @NonNull
  public final TextView carModelNameTV;

  @NonNull
  public final TextView carSideIdDescriptionTextView;

  @NonNull
  public final TextView carSideIdTextView;

  /**
   * distanceToCarLayout is a LinearLayout found by its own id. distanceToCarTextView is looked up
   * separately, and the code does not check that it lies inside this layout.
   */
  @NonNull
  public final LinearLayout distanceToCarLayout;

  @NonNull
  public final TextView distanceToCarTextView;

  @NonNull
  public final ImageView fuelRemainingIcon;

  @NonNull
  public final TextView fuelRemainingTextView;

  /**
   * Nine views follow the root, six of them TextViews, so argument order is the only thing that
   * keeps each text in its intended place. No checks are made here; bind supplies only views it
   * has found.
   */
  public ViewCarInfoVehiclePanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView carIconIv,
      @NonNull TextView carLocationTV,
      @NonNull TextView carModelNameTV,
      @NonNull TextView carSideIdDescriptionTextView,
      @NonNull TextView carSideIdTextView,
      @NonNull LinearLayout distanceToCarLayout,
      @NonNull TextView distanceToCarTextView,
      @NonNull ImageView fuelRemainingIcon,
      @NonNull TextView fuelRemainingTextView) {
    this.rootView = rootView;
    this.carIconIv = carIconIv;
    this.carLocationTV = carLocationTV;
    this.carModelNameTV = carModelNameTV;
    this.carSideIdDescriptionTextView = carSideIdDescriptionTextView;
    this.carSideIdTextView = carSideIdTextView;
    this.distanceToCarLayout = distanceToCarLayout;
    this.distanceToCarTextView = distanceToCarTextView;
    this.fuelRemainingIcon = fuelRemainingIcon;
    this.fuelRemainingTextView = fuelRemainingTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarInfoVehiclePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Called without a parent, the panel is returned detached and lacks layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarInfoVehiclePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. The parent, when non-null, is used only so the root
    // receives layout params that fit it.
    View root = inflater.inflate(R.layout.view_car_info_vehicle_panel, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarInfoVehiclePanelBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order the fields are declared. The first null breaks out of the block
    // with id pointing at that view, so later views are not searched. If carLocationTV and
    // fuelRemainingIcon were both absent, only carLocationTV would be reported.
    missingId: {
      id = R.id.carIconIv;
      ImageView carIconIv = ViewBindings.findChildViewById(rootView, id);
      if (carIconIv == null) {
        break missingId;
      }

      id = R.id.carLocationTV;
      TextView carLocationTV = ViewBindings.findChildViewById(rootView, id);
      if (carLocationTV == null) {
        break missingId;
      }

      id = R.id.carModelNameTV;
      TextView carModelNameTV = ViewBindings.findChildViewById(rootView, id);
      if (carModelNameTV == null) {
        break missingId;
      }

      id = R.id.carSideIdDescriptionTextView;
      TextView carSideIdDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (carSideIdDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.carSideIdTextView;
      TextView carSideIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (carSideIdTextView == null) {
        break missingId;
      }

      id = R.id.distanceToCarLayout;
      LinearLayout distanceToCarLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceToCarLayout == null) {
        break missingId;
      }

      id = R.id.distanceToCarTextView;
      TextView distanceToCarTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceToCarTextView == null) {
        break missingId;
      }

      id = R.id.fuelRemainingIcon;
      ImageView fuelRemainingIcon = ViewBindings.findChildViewById(rootView, id);
      if (fuelRemainingIcon == null) {
        break missingId;
      }

      id = R.id.fuelRemainingTextView;
      TextView fuelRemainingTextView = ViewBindings.findChildViewById(rootView, id);
      if (fuelRemainingTextView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. Swapping any of the six TextViews, for
      // instance carSideIdDescriptionTextView with carSideIdTextView, would compile but put the
      // texts in the wrong views. The root must be a ConstraintLayout for the cast.
      return new ViewCarInfoVehiclePanelBinding((ConstraintLayout) rootView, carIconIv, carLocationTV, carModelNameTV, carSideIdDescriptionTextView, carSideIdTextView, distanceToCarLayout, distanceToCarTextView, fuelRemainingIcon, fuelRemainingTextView);
    }
    // getResourceName turns the failed id into a name of the form
    // package:id/fuelRemainingTextView, which is appended to the message of the
    // NullPointerException thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

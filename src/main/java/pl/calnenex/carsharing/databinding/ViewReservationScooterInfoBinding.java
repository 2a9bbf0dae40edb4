/*
 * Gives typed access to the eight child views of the scooter card, among them a progress bar with
 * its own text and an image button. inflate inflates the layout and calls bind, and bind can also
 * wrap an existing tree. bind looks up each child below the root in field order and builds the
 * binding only if all of them exist. Otherwise it throws NullPointerException with the resource
 * name of the first one missing.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/**
 * View binding of view_reservation_scooter_info.xml: the scooter card of the reservation sheet
 */
public final class ViewReservationScooterInfoBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView carIconIv;

  @NonNull
  public final TextView carModelNameText;

  @NonNull
  public final TextView carSideIdText;

  @NonNull
  public final TextView fuelRemainingText;

  @NonNull
  public final TextView distanceToCarText;

  /**
   * progressBar and progressText are separate views and bind requires both, so a layout that drops
   * the text fails even when the bar is there.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  /**
   * findChildViewById casts its generic result unchecked, so a view of another class under this ID
   * gets past the lookup and fails with ClassCastException when bind assigns it to the ImageButton
   * variable.
   */
  @NonNull
  public final ImageButton ringButton;

  /**
   * Takes the views in the same order bind finds them and does not check them for null.
   */
  public ViewReservationScooterInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView carIconIv, @NonNull TextView carModelNameText, @NonNull TextView carSideIdText, @NonNull TextView fuelRemainingText, @NonNull TextView distanceToCarText, @NonNull ProgressBar progressBar, @NonNull TextView progressText, @NonNull ImageButton ringButton) {
    this.rootView = rootView;
    this.carIconIv = carIconIv;
    this.carModelNameText = carModelNameText;
    this.carSideIdText = carSideIdText;
    this.fuelRemainingText = fuelRemainingText;
    this.distanceToCarText = distanceToCarText;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.ringButton = ringButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReservationScooterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReservationScooterInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent this throws at addView; with false, parent only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.view_reservation_scooter_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReservationScooterInfoBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups guard the block, and the first null breaks out with id naming that view.
    // Example: a layout lacking only the ring button passes seven lookups and reports the name of
    // R.id.ringButton.
    missingId: {
      id = R.id.carIconIv;
      ImageView carIconIv = ViewBindings.findChildViewById(rootView, id);
      if (carIconIv == null) {
        break missingId;
      }

      id = R.id.carModelNameText;
      TextView carModelNameText = ViewBindings.findChildViewById(rootView, id);
      if (carModelNameText == null) {
        break missingId;
      }

      id = R.id.carSideIdText;
      TextView carSideIdText = ViewBindings.findChildViewById(rootView, id);
      if (carSideIdText == null) {
        break missingId;
      }

      id = R.id.fuelRemainingText;
      TextView fuelRemainingText = ViewBindings.findChildViewById(rootView, id);
      if (fuelRemainingText == null) {
        break missingId;
      }

      id = R.id.distanceToCarText;
      TextView distanceToCarText = ViewBindings.findChildViewById(rootView, id);
      if (distanceToCarText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.ringButton;
      ImageButton ringButton = ViewBindings.findChildViewById(rootView, id);
      if (ringButton == null) {
        break missingId;
      }

      // Every field is non-null here; the root is cast, not looked up.
      return new ViewReservationScooterInfoBinding((ConstraintLayout) rootView, carIconIv, carModelNameText, carSideIdText, fuelRemainingText, distanceToCarText, progressBar, progressText, ringButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects the views of a ConstraintLayout panel into public fields: four text views, the icon
 * timeExceededIcon and two MaterialButtons, carRentalSwitchPrivateButton and
 * carRentalCancelRentalButton. The constructor is private, so instances come only from inflate or
 * bind. bind looks up all seven children by id in a fixed order and builds the binding only when
 * all are present; otherwise it throws with the first missing id's name. The binding stores
 * references only.
 */
package app.ui.binding;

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
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/**
 * View binding of the layout view_business_rental_panel, the business-rental panel of the rental sheet.
 */
public final class ViewBusinessRentalPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView carSideIdTextView;

  @NonNull
  public final ImageView timeExceededIcon;

  @NonNull
  public final TextView carRentalRentalTimerTv;

  @NonNull
  public final TextView carRentalActivePackageMainTv;

  @NonNull
  public final TextView carRentalDistanceTextView;

  @NonNull
  public final MaterialButton carRentalSwitchPrivateButton;

  @NonNull
  public final MaterialButton carRentalCancelRentalButton;

  /**
   * Private: since only bind calls it, every instance has all seven views found under the same
   * root.
   */
  private ViewBusinessRentalPanelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView carSideIdTextView, @NonNull ImageView timeExceededIcon, @NonNull TextView carRentalRentalTimerTv, @NonNull TextView carRentalActivePackageMainTv, @NonNull TextView carRentalDistanceTextView, @NonNull MaterialButton carRentalSwitchPrivateButton, @NonNull MaterialButton carRentalCancelRentalButton) {
    this.rootView = rootView;
    this.carSideIdTextView = carSideIdTextView;
    this.timeExceededIcon = timeExceededIcon;
    this.carRentalRentalTimerTv = carRentalRentalTimerTv;
    this.carRentalActivePackageMainTv = carRentalActivePackageMainTv;
    this.carRentalDistanceTextView = carRentalDistanceTextView;
    this.carRentalSwitchPrivateButton = carRentalSwitchPrivateButton;
    this.carRentalCancelRentalButton = carRentalCancelRentalButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form: the result is detached, and its root has no layout params from a parent.
   */
  @NonNull
  public static ViewBusinessRentalPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBusinessRentalPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which is
    // what bind must receive; any attaching is then done by hand.
    View root = inflater.inflate(R.layout.view_business_rental_panel, parent, false);
    // addView needs parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBusinessRentalPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // break missingId jumps past the return to the exception code, leaving in id whichever lookup
    // failed first.
    missingId: {
      id = R.id.carSideIdTextView;
      TextView carSideIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (carSideIdTextView == null) {
        break missingId;
      }

      // Example: if carSideIdTextView is found but timeExceededIcon is not, id holds
      // R.id.timeExceededIcon at the break, and the message names timeExceededIcon rather than any
      // later view.
      id = R.id.timeExceededIcon;
      ImageView timeExceededIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeExceededIcon == null) {
        break missingId;
      }

      id = R.id.carRentalRentalTimerTv;
      TextView carRentalRentalTimerTv = ViewBindings.findChildViewById(rootView, id);
      if (carRentalRentalTimerTv == null) {
        break missingId;
      }

      id = R.id.carRentalActivePackageMainTv;
      TextView carRentalActivePackageMainTv = ViewBindings.findChildViewById(rootView, id);
      if (carRentalActivePackageMainTv == null) {
        break missingId;
      }

      id = R.id.carRentalDistanceTextView;
      TextView carRentalDistanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (carRentalDistanceTextView == null) {
        break missingId;
      }

      id = R.id.carRentalSwitchPrivateButton;
      MaterialButton carRentalSwitchPrivateButton = ViewBindings.findChildViewById(rootView, id);
      if (carRentalSwitchPrivateButton == null) {
        break missingId;
      }

      id = R.id.carRentalCancelRentalButton;
      MaterialButton carRentalCancelRentalButton = ViewBindings.findChildViewById(rootView, id);
      if (carRentalCancelRentalButton == null) {
        break missingId;
      }

      // Only reached with all seven views non-null; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ViewBusinessRentalPanelBinding((ConstraintLayout) rootView, carSideIdTextView, timeExceededIcon, carRentalRentalTimerTv, carRentalActivePackageMainTv, carRentalDistanceTextView, carRentalSwitchPrivateButton, carRentalCancelRentalButton);
    }
    // getResourceName resolves the id to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

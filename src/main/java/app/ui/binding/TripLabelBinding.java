/*
 * Inflates and binds a trip label layout with an icon, start and end times, a status text and a
 * next image. inflate creates the view unattached, looks up each required child by ID in a fixed
 * order, and throws on the first one missing. It builds the binding only when all are found. The
 * three-argument inflate wraps it and may add the root to the parent afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

public final class TripLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView businessTripIcon;

  @NonNull
  public final TextView endRentTime;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final TextView startRentTime;

  @NonNull
  public final TextView tripStatus;

  public TripLabelBinding(@NonNull ImageView businessTripIcon, @NonNull ImageView nextButton,
      @NonNull TextView endRentTime, @NonNull TextView startRentTime,
      @NonNull TextView tripStatus, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.businessTripIcon = businessTripIcon;
    this.endRentTime = endRentTime;
    this.nextButton = nextButton;
    this.startRentTime = startRentTime;
    this.tripStatus = tripStatus;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TripLabelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // attachToRoot is false, so the parent only supplies layout parameters and the returned root
    // stays unparented.
    View rootView = inflater.inflate(R.layout.view_trip_label, parent, false);
    // id is set just before each lookup, so after a break it still holds the ID that failed. For
    // example, if endRentTime is missing, id is R.id.endRentTime and the message ends with that
    // resource's name.
    int id;
    missingId: {
      id = R.id.businessTripIcon;
      ImageView businessTripIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.businessTripIcon);
      if (businessTripIcon == null) {
        break missingId;
      }

      // divider and tripTimeLabel are looked up only to confirm they exist; neither is passed to
      // the constructor or kept in a field.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.endRentTime;
      TextView endRentTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.endRentTime);
      if (endRentTime == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ImageView nextButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.nextButton);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.startRentTime;
      TextView startRentTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.startRentTime);
      if (startRentTime == null) {
        break missingId;
      }

      id = R.id.tripStatus;
      TextView tripStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.tripStatus);
      if (tripStatus == null) {
        break missingId;
      }

      id = R.id.tripTimeLabel;
      LinearLayout tripTimeLabel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.tripTimeLabel);
      if (tripTimeLabel == null) {
        break missingId;
      }

      return new TripLabelBinding(businessTripIcon, nextButton, endRentTime, startRentTime,
          tripStatus, (ConstraintLayout) rootView);
    }
    // Reached only through a break, so one required view was absent; getResourceName turns the
    // integer ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TripLabelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    TripLabelBinding binding = inflate(inflater, parent);
    // When attachToParent is true, parent must be non-null because addView is called on it. With
    // false, parent may be null and is only passed to the inflater.
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}

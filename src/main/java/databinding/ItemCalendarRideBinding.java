/*
 * Binds the csb_item_calendar_ride layout, whose root is a CardView, and exposes nine of its views
 * as fields: the driver, date, time, route point and passenger count texts, plus an inner
 * ConstraintLayout. inflate inflates the layout and hands the root to bind. bind checks twelve
 * views in a fixed order and fails on the first one missing, so dropping or renaming any of them
 * in the layout breaks binding at runtime.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

public final class ItemCalendarRideBinding implements ViewBinding {
  /**
   * The root is typed as CardView, and getRoot returns that same type, so callers get the card
   * without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView xDriverTv;

  @NonNull
  public final TextView xEndDateTv;

  @NonNull
  public final TextView xEndRoutePointTV;

  @NonNull
  public final TextView xMidRoutePoint;

  @NonNull
  public final TextView xPassengerAmountTv;

  /**
   * xRideItemCl is a ConstraintLayout nested inside the card and is a different object from the
   * root.
   */
  @NonNull
  public final ConstraintLayout xRideItemCl;

  @NonNull
  public final TextView xStartRoutePointTv;

  @NonNull
  public final TextView xToTimeTv;

  @NonNull
  public final TextView xfromTimeTv;

  /**
   * The root comes first, then the nine views in the same order as the field declarations; bind
   * passes them in this order.
   */
  public ItemCalendarRideBinding(@NonNull CardView rootView,
      @NonNull TextView xDriverTv,
      @NonNull TextView xEndDateTv,
      @NonNull TextView xEndRoutePointTV,
      @NonNull TextView xMidRoutePoint,
      @NonNull TextView xPassengerAmountTv,
      @NonNull ConstraintLayout xRideItemCl,
      @NonNull TextView xStartRoutePointTv,
      @NonNull TextView xToTimeTv,
      @NonNull TextView xfromTimeTv) {
    this.rootView = rootView;
    this.xDriverTv = xDriverTv;
    this.xEndDateTv = xEndDateTv;
    this.xEndRoutePointTV = xEndRoutePointTV;
    this.xMidRoutePoint = xMidRoutePoint;
    this.xPassengerAmountTv = xPassengerAmountTv;
    this.xRideItemCl = xRideItemCl;
    this.xStartRoutePointTv = xStartRoutePointTv;
    this.xToTimeTv = xToTimeTv;
    this.xfromTimeTv = xfromTimeTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.csb_item_calendar_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarRideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in the order written, so when several views are absent the message names the
    // first one in this order. For example, if both pointsIv and xDriverTv are gone, the error
    // names pointsIv.
    missingId: {
      // passengerIv and pointsIv are only checked for presence; neither gets a field.
      id = R.id.passengerIv;
      ImageView check_passengerIv = ViewBindings.findChildViewById(rootView, id);
      if (check_passengerIv == null) {
        break missingId;
      }

      id = R.id.pointsIv;
      ImageView check_pointsIv = ViewBindings.findChildViewById(rootView, id);
      if (check_pointsIv == null) {
        break missingId;
      }

      id = R.id.xDriverTv;
      TextView xDriverTv = ViewBindings.findChildViewById(rootView, id);
      if (xDriverTv == null) {
        break missingId;
      }

      id = R.id.xEndDateTv;
      TextView xEndDateTv = ViewBindings.findChildViewById(rootView, id);
      if (xEndDateTv == null) {
        break missingId;
      }

      id = R.id.xEndRoutePointTV;
      TextView xEndRoutePointTV = ViewBindings.findChildViewById(rootView, id);
      if (xEndRoutePointTV == null) {
        break missingId;
      }

      id = R.id.xMidRoutePoint;
      TextView xMidRoutePoint = ViewBindings.findChildViewById(rootView, id);
      if (xMidRoutePoint == null) {
        break missingId;
      }

      id = R.id.xPassengerAmountTv;
      TextView xPassengerAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (xPassengerAmountTv == null) {
        break missingId;
      }

      // xPassengerIv is required in the layout but is also only checked and not stored in this
      // binding.
      id = R.id.xPassengerIv;
      ImageView check_xPassengerIv = ViewBindings.findChildViewById(rootView, id);
      if (check_xPassengerIv == null) {
        break missingId;
      }

      id = R.id.xRideItemCl;
      ConstraintLayout xRideItemCl = ViewBindings.findChildViewById(rootView, id);
      if (xRideItemCl == null) {
        break missingId;
      }

      id = R.id.xStartRoutePointTv;
      TextView xStartRoutePointTv = ViewBindings.findChildViewById(rootView, id);
      if (xStartRoutePointTv == null) {
        break missingId;
      }

      id = R.id.xToTimeTv;
      TextView xToTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (xToTimeTv == null) {
        break missingId;
      }

      id = R.id.xfromTimeTv;
      TextView xfromTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (xfromTimeTv == null) {
        break missingId;
      }

      // The root is cast to CardView, so a layout with a different top view type throws
      // ClassCastException at this point.
      return new ItemCalendarRideBinding((CardView) rootView, xDriverTv, xEndDateTv, xEndRoutePointTV, xMidRoutePoint, xPassengerAmountTv, xRideItemCl, xStartRoutePointTv, xToTimeTv, xfromTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of whichever id was last assigned before the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the twenty TextViews of the view_history_overview layout under its
 * LinearLayout root. The views are mostly label, value and price texts for one history entry. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up every id in a
 * fixed order and either returns a fully populated binding or throws. Callers read the public
 * final fields after that, and getRoot hands back the container to place in the screen.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/** View binding for layout/view_history_overview.xml. */
public final class ViewHistoryOverviewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as a LinearLayout. bind
   * casts the view it is given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public TextView below is final and non-null once bind succeeds, and it matches the layout
   * view with the same id. The set is fixed: adding a view to the layout means adding a field, a
   * constructor parameter and a lookup in bind.
   */
  @NonNull
  public final TextView historyOverviewDays;

  @NonNull
  public final TextView historyOverviewDiscount;

  @NonNull
  public final TextView historyOverviewDistance;

  @NonNull
  public final TextView historyOverviewDistancePrice;

  @NonNull
  public final TextView historyOverviewDrivingTime;

  @NonNull
  public final TextView historyOverviewDrivingTimePrice;

  @NonNull
  public final TextView historyOverviewNumber;

  @NonNull
  public final TextView historyOverviewNumberLabel;

  /**
   * The paid reservation rows use three views (label, price, time). Relocation and start use a
   * label and a price. Distance, driving time and waiting time pair a value with a price. Each
   * part is its own field and can be changed apart from its partner.
   */
  @NonNull
  public final TextView historyOverviewPaidReservationLabel;

  @NonNull
  public final TextView historyOverviewPaidReservationPrice;

  @NonNull
  public final TextView historyOverviewPaidReservationTime;

  @NonNull
  public final TextView historyOverviewPriceAfterDiscount;

  @NonNull
  public final TextView historyOverviewPriceBeforeDiscount;

  @NonNull
  public final TextView historyOverviewRegistrationNumber;

  @NonNull
  public final TextView historyOverviewRelocationPrice;

  @NonNull
  public final TextView historyOverviewRelocationPriceLabel;

  @NonNull
  public final TextView historyOverviewStartLabel;

  @NonNull
  public final TextView historyOverviewStartPrice;

  @NonNull
  public final TextView historyOverviewWaitingTime;

  @NonNull
  public final TextView historyOverviewWaitingTimePrice;

  /**
   * The arguments are positional, and all but the root share the TextView type. A swapped pair in
   * the call at the end of bind would still compile and would show text in the wrong place, so
   * keep the order identical to the field order.
   */
  public ViewHistoryOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView historyOverviewDays,
      @NonNull TextView historyOverviewDiscount,
      @NonNull TextView historyOverviewDistance,
      @NonNull TextView historyOverviewDistancePrice,
      @NonNull TextView historyOverviewDrivingTime,
      @NonNull TextView historyOverviewDrivingTimePrice,
      @NonNull TextView historyOverviewNumber,
      @NonNull TextView historyOverviewNumberLabel,
      @NonNull TextView historyOverviewPaidReservationLabel,
      @NonNull TextView historyOverviewPaidReservationPrice,
      @NonNull TextView historyOverviewPaidReservationTime,
      @NonNull TextView historyOverviewPriceAfterDiscount,
      @NonNull TextView historyOverviewPriceBeforeDiscount,
      @NonNull TextView historyOverviewRegistrationNumber,
      @NonNull TextView historyOverviewRelocationPrice,
      @NonNull TextView historyOverviewRelocationPriceLabel,
      @NonNull TextView historyOverviewStartLabel,
      @NonNull TextView historyOverviewStartPrice,
      @NonNull TextView historyOverviewWaitingTime,
      @NonNull TextView historyOverviewWaitingTimePrice) {
    this.rootView = rootView;
    this.historyOverviewDays = historyOverviewDays;
    this.historyOverviewDiscount = historyOverviewDiscount;
    this.historyOverviewDistance = historyOverviewDistance;
    this.historyOverviewDistancePrice = historyOverviewDistancePrice;
    this.historyOverviewDrivingTime = historyOverviewDrivingTime;
    this.historyOverviewDrivingTimePrice = historyOverviewDrivingTimePrice;
    this.historyOverviewNumber = historyOverviewNumber;
    this.historyOverviewNumberLabel = historyOverviewNumberLabel;
    this.historyOverviewPaidReservationLabel = historyOverviewPaidReservationLabel;
    this.historyOverviewPaidReservationPrice = historyOverviewPaidReservationPrice;
    this.historyOverviewPaidReservationTime = historyOverviewPaidReservationTime;
    this.historyOverviewPriceAfterDiscount = historyOverviewPriceAfterDiscount;
    this.historyOverviewPriceBeforeDiscount = historyOverviewPriceBeforeDiscount;
    this.historyOverviewRegistrationNumber = historyOverviewRegistrationNumber;
    this.historyOverviewRelocationPrice = historyOverviewRelocationPrice;
    this.historyOverviewRelocationPriceLabel = historyOverviewRelocationPriceLabel;
    this.historyOverviewStartLabel = historyOverviewStartLabel;
    this.historyOverviewStartPrice = historyOverviewStartPrice;
    this.historyOverviewWaitingTime = historyOverviewWaitingTime;
    this.historyOverviewWaitingTimePrice = historyOverviewWaitingTimePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ViewHistoryOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHistoryOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater would return the parent instead of the layout root.
    // Passing false keeps root as the layout's own top view, which bind requires.
    View root = inflater.inflate(R.layout.view_history_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from either overload or from elsewhere. rootView must be a LinearLayout that
   * contains all twenty ids, or bind throws.
   */
  @NonNull
  public static ViewHistoryOverviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight past the remaining ones and the
    // constructor call to the error lines. id keeps the value of the lookup that failed.
    missingId: {
      id = R.id.historyOverviewDays;
      TextView historyOverviewDays = ViewBindings.findChildViewById(rootView, id);
      if (historyOverviewDays == null) {
        break missingId;
      }

      id = R.id.historyOverviewDiscount;
      TextView historyOverviewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (historyOverviewDiscount == null) {
        break missingId;
      }

      id = R.id.historyOverviewDistance;
      TextView historyOverviewDistance = ViewBindings.findChildViewById(rootView, id);
      if (historyOverviewDistance == null) {
        break missingId;
      }

      id = R.id.historyOverviewDistancePrice;
      TextView historyOverviewDistancePrice = ViewBindings.findChildViewById(rootView, id);
      if (historyOverviewDistancePrice == null) {
        break missingId;
      }

      id = R.id.historyOverviewDrivingTime;
      TextView historyOverviewDrivingTime = ViewBindings.findChildViewById(rootView, id);
      if (historyOverviewDrivingTime == null) {
        break missingId;
      }

      id = R.id.historyOverviewDrivingTimePrice;
      TextView historyOverviewDrivingTimePrice = ViewBindings.findChildViewById(rootView, id);
      if (historyOverviewDrivingTimePrice == null) {
        break missingId;
      }

      id = R.id.historyOverviewNumber;
      TextView historyOverviewNumber = ViewBindings.findChildViewById(rootView, id);
      if (historyOverviewNumber == null) {
        break missingId;
      }

      id = R.id.historyOverviewNumberLabel;
      TextView historyOverviewNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (historyOverviewNumberLabel == null) {
        break missingId;
      }

      // Example: if only historyOverviewPaidReservationLabel is absent, the eight earlier lookups
      // succeed, this one returns null, and the break skips the eleven later lookups and the
      // construction. The exception then names this id.
      id = R.id.historyOverviewPaidReservationLabel;
      TextView historyOverviewPaidReservationLabel = ViewBindings.findChildViewById(rootView, id);
      if (historyOverviewPaidReservationLabel == null) {
        break missingId;
      }

      id = R.id.historyOverviewPaidReservationPrice;
      TextView historyOverviewPaidReservationPrice = ViewBindings.findChildViewById(rootView, id);
      if (historyOverviewPaidReservationPrice == null) {
        break missingId;
      }

      id = R.id.historyOverviewPaidReservationTime;
      TextView historyOverviewPaidReservationTime = ViewBindings.findChildViewById(rootView, id);
      if (historyOverviewPaidReservationTime == null) {
        break missingId;
      }

      id = R.id.historyOverviewPriceAfterDiscount;
      TextView historyOverviewPriceAfterDiscount = ViewBindings.findChildViewById(rootView, id);
      if (historyOverviewPriceAfterDiscount == null) {
        break missingId;
      }

      id = R.id.historyOverviewPriceBeforeDiscount;
      TextView historyOverviewPriceBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (historyOverviewPriceBeforeDiscount == null) {
        break missingId;
      }

      id = R.id.historyOverviewRegistrationNumber;
      TextView historyOverviewRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (historyOverviewRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.historyOverviewRelocationPrice;
      TextView historyOverviewRelocationPrice = ViewBindings.findChildViewById(rootView, id);
      if (historyOverviewRelocationPrice == null) {
        break missingId;
      }

      id = R.id.historyOverviewRelocationPriceLabel;
      TextView historyOverviewRelocationPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (historyOverviewRelocationPriceLabel == null) {
        break missingId;
      }

      id = R.id.historyOverviewStartLabel;
      TextView historyOverviewStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (historyOverviewStartLabel == null) {
        break missingId;
      }

      id = R.id.historyOverviewStartPrice;
      TextView historyOverviewStartPrice = ViewBindings.findChildViewById(rootView, id);
      if (historyOverviewStartPrice == null) {
        break missingId;
      }

      id = R.id.historyOverviewWaitingTime;
      TextView historyOverviewWaitingTime = ViewBindings.findChildViewById(rootView, id);
      if (historyOverviewWaitingTime == null) {
        break missingId;
      }

      id = R.id.historyOverviewWaitingTimePrice;
      TextView historyOverviewWaitingTimePrice = ViewBindings.findChildViewById(rootView, id);
      if (historyOverviewWaitingTimePrice == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view. The cast throws ClassCastException
      // if rootView is some other type.
      return new ViewHistoryOverviewBinding((LinearLayout) rootView, historyOverviewDays, historyOverviewDiscount, historyOverviewDistance, historyOverviewDistancePrice, historyOverviewDrivingTime, historyOverviewDrivingTimePrice, historyOverviewNumber, historyOverviewNumberLabel, historyOverviewPaidReservationLabel, historyOverviewPaidReservationPrice, historyOverviewPaidReservationTime, historyOverviewPriceAfterDiscount, historyOverviewPriceBeforeDiscount, historyOverviewRegistrationNumber, historyOverviewRelocationPrice, historyOverviewRelocationPriceLabel, historyOverviewStartLabel, historyOverviewStartPrice, historyOverviewWaitingTime, historyOverviewWaitingTimePrice);
    }
    // getResourceName returns the full name in the form package:id/entry, so the message points at
    // the first missing view rather than at a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is thrown instead of returning null. Callers therefore get
    // either a complete binding or an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

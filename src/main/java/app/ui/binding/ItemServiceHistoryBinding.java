/*
 * Wraps the item_service_history layout in typed fields for a date, a price, five star images and
 * a counter text. The single inflate overload passes the inflated root to bind, which resolves
 * eight children by id and stops at the first one absent. getRoot is declared to return View, so a
 * caller that needs the ConstraintLayout type reads the public rootView field instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.express.traficar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * One service of the service history: its date, price, service count and five rating stars.
 */
public final class ItemServiceHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView historyDateValue;

  @NonNull
  public final TextView historyPriceValue;

  @NonNull
  public final ImageView historyRatingStarOne;

  @NonNull
  public final ImageView historyRatingStarTwo;

  @NonNull
  public final ImageView historyRatingStarThree;

  @NonNull
  public final ImageView historyRatingStarFour;

  @NonNull
  public final ImageView historyRatingStarFive;

  @NonNull
  public final TextView serviceCounter;

  /**
   * Arguments are positional and most share a type, so a swapped pair of TextViews or ImageViews
   * would still compile; keep this order in step with the call in bind.
   */
  public ItemServiceHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView historyDateValue, @NonNull TextView historyPriceValue,
      @NonNull ImageView historyRatingStarOne, @NonNull ImageView historyRatingStarTwo,
      @NonNull ImageView historyRatingStarThree, @NonNull ImageView historyRatingStarFour,
      @NonNull ImageView historyRatingStarFive, @NonNull TextView serviceCounter) {
    this.rootView = rootView;
    this.historyDateValue = historyDateValue;
    this.historyPriceValue = historyPriceValue;
    this.historyRatingStarOne = historyRatingStarOne;
    this.historyRatingStarTwo = historyRatingStarTwo;
    this.historyRatingStarThree = historyRatingStarThree;
    this.historyRatingStarFour = historyRatingStarFour;
    this.historyRatingStarFive = historyRatingStarFive;
    this.serviceCounter = serviceCounter;
  }

  /**
   * Final and typed as View although the stored root is a ConstraintLayout; the narrower type is
   * available only through rootView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload; a caller without a parent passes null with attachToParent
   * false, because true with a null parent fails at addView.
   */
  @NonNull
  public static ItemServiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the row itself rather than the parent.
    View root = inflater.inflate(R.layout.item_service_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block means a required child is missing; id names it.
    missingId: {
      id = R.id.historyDateValue;
      TextView historyDateValue = ViewBindings.findChildViewById(rootView, id);
      if (historyDateValue == null) {
        break missingId;
      }
      id = R.id.historyPriceValue;
      TextView historyPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (historyPriceValue == null) {
        break missingId;
      }
      id = R.id.historyRatingStarOne;
      ImageView historyRatingStarOne = ViewBindings.findChildViewById(rootView, id);
      if (historyRatingStarOne == null) {
        break missingId;
      }
      id = R.id.historyRatingStarTwo;
      ImageView historyRatingStarTwo = ViewBindings.findChildViewById(rootView, id);
      if (historyRatingStarTwo == null) {
        break missingId;
      }
      id = R.id.historyRatingStarThree;
      ImageView historyRatingStarThree = ViewBindings.findChildViewById(rootView, id);
      if (historyRatingStarThree == null) {
        break missingId;
      }
      id = R.id.historyRatingStarFour;
      ImageView historyRatingStarFour = ViewBindings.findChildViewById(rootView, id);
      if (historyRatingStarFour == null) {
        break missingId;
      }
      id = R.id.historyRatingStarFive;
      ImageView historyRatingStarFive = ViewBindings.findChildViewById(rootView, id);
      if (historyRatingStarFive == null) {
        break missingId;
      }
      id = R.id.serviceCounter;
      TextView serviceCounter = ViewBindings.findChildViewById(rootView, id);
      if (serviceCounter == null) {
        break missingId;
      }
      // The cast runs only after every child is found, so a wrong root type shows up as
      // ClassCastException, not as a missing-id error.
      return new ItemServiceHistoryBinding((ConstraintLayout) rootView, historyDateValue,
          historyPriceValue, historyRatingStarOne, historyRatingStarTwo, historyRatingStarThree,
          historyRatingStarFour, historyRatingStarFive, serviceCounter);
    }
    // id holds the value set just before the failing lookup; if only the counter is absent, seven
    // lookups succeed and id is R.id.serviceCounter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

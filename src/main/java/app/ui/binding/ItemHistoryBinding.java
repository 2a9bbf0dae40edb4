/*
 * Gives typed access to the twelve required children of the item_history layout, whose root is a
 * LinearLayout. The constructor is private, so instances come only from bind. The inflate
 * overloads inflate the layout and pass its root to bind, which resolves each child by id before
 * building the object. The five star images and the historyRating layout are looked up as separate
 * children, so each needs its own id in the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stars are held one field each rather than as a list, so code that shows a rating must address
   * each of the five.
   */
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
  public final LinearLayout historyRating;

  @NonNull
  public final TextView historyKmValue;

  @NonNull
  public final ImageView vehicleIV;

  @NonNull
  public final TextView historyDateValue;

  @NonNull
  public final TextView historyTimeValue;

  @NonNull
  public final TextView historyRatingValue;

  @NonNull
  public final TextView historyPriceValue;

  /**
   * Private, so the non-null guarantee of every field rests solely on bind's checks.
   */
  private ItemHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView historyRatingStarOne, @NonNull ImageView historyRatingStarTwo, @NonNull ImageView historyRatingStarThree, @NonNull ImageView historyRatingStarFour, @NonNull ImageView historyRatingStarFive, @NonNull LinearLayout historyRating, @NonNull TextView historyKmValue, @NonNull ImageView vehicleIV, @NonNull TextView historyDateValue, @NonNull TextView historyTimeValue, @NonNull TextView historyRatingValue, @NonNull TextView historyPriceValue) {
    this.rootView = rootView;
    this.historyRatingStarOne = historyRatingStarOne;
    this.historyRatingStarTwo = historyRatingStarTwo;
    this.historyRatingStarThree = historyRatingStarThree;
    this.historyRatingStarFour = historyRatingStarFour;
    this.historyRatingStarFive = historyRatingStarFive;
    this.historyRating = historyRating;
    this.historyKmValue = historyKmValue;
    this.vehicleIV = vehicleIV;
    this.historyDateValue = historyDateValue;
    this.historyTimeValue = historyTimeValue;
    this.historyRatingValue = historyRatingValue;
    this.historyPriceValue = historyPriceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent although the three-argument overload's parent is not marked Nullable;
    // this works only because attachToParent is false, so addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never left to the inflater; adding with addView below keeps root pointing at
    // the inflated row, which is what bind must receive.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field declaration order; the first null leaves the block with id still set to
    // that view, and later ids are not searched. With only historyKmValue missing, six lookups
    // succeed and the error names historyKmValue.
    missingId: {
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

      id = R.id.historyRating;
      LinearLayout historyRating = ViewBindings.findChildViewById(rootView, id);
      if (historyRating == null) {
        break missingId;
      }

      id = R.id.historyKmValue;
      TextView historyKmValue = ViewBindings.findChildViewById(rootView, id);
      if (historyKmValue == null) {
        break missingId;
      }

      id = R.id.vehicleIV;
      ImageView vehicleIV = ViewBindings.findChildViewById(rootView, id);
      if (vehicleIV == null) {
        break missingId;
      }

      id = R.id.historyDateValue;
      TextView historyDateValue = ViewBindings.findChildViewById(rootView, id);
      if (historyDateValue == null) {
        break missingId;
      }

      id = R.id.historyTimeValue;
      TextView historyTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (historyTimeValue == null) {
        break missingId;
      }

      id = R.id.historyRatingValue;
      TextView historyRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (historyRatingValue == null) {
        break missingId;
      }

      id = R.id.historyPriceValue;
      TextView historyPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (historyPriceValue == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type, even after all
      // twelve children were found.
      return new ItemHistoryBinding((LinearLayout) rootView, historyRatingStarOne, historyRatingStarTwo, historyRatingStarThree, historyRatingStarFour, historyRatingStarFive, historyRating, historyKmValue, vehicleIV, historyDateValue, historyTimeValue, historyRatingValue, historyPriceValue);
    }
    // Reached only through a break, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

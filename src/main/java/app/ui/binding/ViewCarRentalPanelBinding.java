/*
 * Collects the views of a ConstraintLayout rental panel into public fields: a ShimmerFrameLayout,
 * the LinearLayout mainContainer, five text views and a cancel MaterialButton. Instances come only
 * from inflate, which builds the tree and delegates, or from bind. bind looks up the eight
 * children by id in field order and calls the private constructor once all are found. A missing
 * child makes bind throw with that id's resource name, so callers never receive a binding with an
 * absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import pl.express.traficar.R;

/**
 * View binding of the layout view_car_rental_panel, the car panel of the rental sheet.
 */
public final class ViewCarRentalPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * shimmerLayout and mainContainer are each found by id from the root like the other views, so
   * each lookup succeeds wherever the view sits below the root.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final TextView carSideIdTextView;

  @NonNull
  public final TextView carRentalRentalTimerTv;

  @NonNull
  public final TextView carRentalActivePackageMainTv;

  @NonNull
  public final TextView carRentalDistanceTextView;

  @NonNull
  public final TextView carRentalPriceTextView;

  @NonNull
  public final MaterialButton carRentalCancelRentalButton;

  /**
   * Private, so the eight references can only come from bind's lookups under one root.
   */
  private ViewCarRentalPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull LinearLayout mainContainer, @NonNull TextView carSideIdTextView, @NonNull TextView carRentalRentalTimerTv, @NonNull TextView carRentalActivePackageMainTv, @NonNull TextView carRentalDistanceTextView, @NonNull TextView carRentalPriceTextView, @NonNull MaterialButton carRentalCancelRentalButton) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.mainContainer = mainContainer;
    this.carSideIdTextView = carSideIdTextView;
    this.carRentalRentalTimerTv = carRentalRentalTimerTv;
    this.carRentalActivePackageMainTv = carRentalActivePackageMainTv;
    this.carRentalDistanceTextView = carRentalDistanceTextView;
    this.carRentalPriceTextView = carRentalPriceTextView;
    this.carRentalCancelRentalButton = carRentalCancelRentalButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Forwards with a null parent and no attachment.
   */
  @NonNull
  public static ViewCarRentalPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarRentalPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the layout's own root, which bind expects; passing parent
    // still lets the inflater apply its layout params.
    View root = inflater.inflate(R.layout.view_car_rental_panel, parent, false);
    // A true flag with a null parent would fail at addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarRentalPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, starting with shimmerLayout; the first null breaks out with id
    // naming that view, and the rest are not searched.
    missingId: {
      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // Example: with shimmerLayout present but mainContainer absent, the break leaves id equal to
      // R.id.mainContainer, and the thrown message holds mainContainer's resource name.
      id = R.id.mainContainer;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.carSideIdTextView;
      TextView carSideIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (carSideIdTextView == null) {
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

      id = R.id.carRentalPriceTextView;
      TextView carRentalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (carRentalPriceTextView == null) {
        break missingId;
      }

      id = R.id.carRentalCancelRentalButton;
      MaterialButton carRentalCancelRentalButton = ViewBindings.findChildViewById(rootView, id);
      if (carRentalCancelRentalButton == null) {
        break missingId;
      }

      // All eight children are non-null here; the root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new ViewCarRentalPanelBinding((ConstraintLayout) rootView, shimmerLayout, mainContainer, carSideIdTextView, carRentalRentalTimerTv, carRentalActivePackageMainTv, carRentalDistanceTextView, carRentalPriceTextView, carRentalCancelRentalButton);
    }
    // Only the first missing view is reported, even if others are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

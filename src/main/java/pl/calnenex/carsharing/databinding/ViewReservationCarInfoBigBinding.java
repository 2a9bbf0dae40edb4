/*
 * Wraps the view_reservation_car_info_big layout: a ConstraintLayout root with twelve children of
 * five view types, including a ShimmerFrameLayout and an inner ConstraintLayout. All of them are
 * public final fields. Both inflate overloads inflate the layout and call bind. bind looks up all
 * twelve ids in declaration order and either constructs a binding with every view present or
 * throws naming the first missing id.
 */
package pl.calnenex.carsharing.databinding;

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
import com.facebook.shimmer.ShimmerFrameLayout;
import pl.express.traficar.R;

/**
 * View binding of view_reservation_car_info_big.xml: the big car card of the reservation sheet
 */
public final class ViewReservationCarInfoBigBinding implements ViewBinding {

  /**
   * Public as well as returned by getRoot. It is the outer root, distinct from mainContainer
   * below.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView carIconIv;

  @NonNull
  public final ImageView carInfoIcon;

  @NonNull
  public final TextView carModelNameText;

  @NonNull
  public final TextView carSideIdTextView;

  @NonNull
  public final TextView carSideIdDescriptionTextView;

  @NonNull
  public final TextView fuelRemainingText;

  @NonNull
  public final TextView distanceToCarText;

  @NonNull
  public final TextView carLocationTV;

  @NonNull
  public final ImageButton navigateButton;

  @NonNull
  public final TextView navigateText;

  /**
   * ShimmerFrameLayout comes from the Shimmer library. Like the other children, it must be in the
   * layout or bind fails.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * mainContainer is a second ConstraintLayout found by id under the root. It is not the root
   * itself, so code that changes one does not affect the other.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * The parameters are positional and mix ImageView, TextView, ImageButton, ShimmerFrameLayout and
   * ConstraintLayout. Swapping two of the same type, such as two TextViews, compiles but binds the
   * wrong view, so keep the order matching bind's call.
   */
  public ViewReservationCarInfoBigBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView carIconIv, @NonNull ImageView carInfoIcon, @NonNull TextView carModelNameText, @NonNull TextView carSideIdTextView, @NonNull TextView carSideIdDescriptionTextView, @NonNull TextView fuelRemainingText, @NonNull TextView distanceToCarText, @NonNull TextView carLocationTV, @NonNull ImageButton navigateButton, @NonNull TextView navigateText, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ConstraintLayout mainContainer) {
    this.rootView = rootView;
    this.carIconIv = carIconIv;
    this.carInfoIcon = carInfoIcon;
    this.carModelNameText = carModelNameText;
    this.carSideIdTextView = carSideIdTextView;
    this.carSideIdDescriptionTextView = carSideIdDescriptionTextView;
    this.fuelRemainingText = fuelRemainingText;
    this.distanceToCarText = distanceToCarText;
    this.carLocationTV = carLocationTV;
    this.navigateButton = navigateButton;
    this.navigateText = navigateText;
    this.shimmerLayout = shimmerLayout;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReservationCarInfoBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReservationCarInfoBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root stays the layout's own top view. The parent, if any,
    // supplies layout params and gets the view added below when attachToParent is true.
    View root = inflater.inflate(R.layout.view_reservation_car_info_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReservationCarInfoBigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carIconIv;
      ImageView carIconIv = ViewBindings.findChildViewById(rootView, id);
      if (carIconIv == null) {
        break missingId;
      }

      id = R.id.carInfoIcon;
      ImageView carInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (carInfoIcon == null) {
        break missingId;
      }

      id = R.id.carModelNameText;
      TextView carModelNameText = ViewBindings.findChildViewById(rootView, id);
      if (carModelNameText == null) {
        break missingId;
      }

      id = R.id.carSideIdTextView;
      TextView carSideIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (carSideIdTextView == null) {
        break missingId;
      }

      id = R.id.carSideIdDescriptionTextView;
      TextView carSideIdDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (carSideIdDescriptionTextView == null) {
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

      id = R.id.carLocationTV;
      TextView carLocationTV = ViewBindings.findChildViewById(rootView, id);
      if (carLocationTV == null) {
        break missingId;
      }

      id = R.id.navigateButton;
      ImageButton navigateButton = ViewBindings.findChildViewById(rootView, id);
      if (navigateButton == null) {
        break missingId;
      }

      id = R.id.navigateText;
      TextView navigateText = ViewBindings.findChildViewById(rootView, id);
      if (navigateText == null) {
        break missingId;
      }

      // Example: if every earlier view is found but shimmerLayout is not, this lookup returns
      // null. The break skips the mainContainer lookup and the construction, and the exception
      // names shimmerLayout.
      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. rootView must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ViewReservationCarInfoBigBinding((ConstraintLayout) rootView, carIconIv, carInfoIcon, carModelNameText, carSideIdTextView, carSideIdDescriptionTextView, fuelRemainingText, distanceToCarText, carLocationTV, navigateButton, navigateText, shimmerLayout, mainContainer);
    }
    // getResourceName turns the failing id into its full package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the car summary card: a ConstraintLayout holding model name, side id, location, distance
 * and fuel texts, icons, a navigate button and a ShimmerFrameLayout. bind looks up twenty-six
 * children under the root in a fixed order, stops at the first one missing, and throws naming that
 * resource. Twelve of the found views become fields, but every one of the twenty-six must exist
 * for binding to succeed. getRoot returns the root ConstraintLayout, a separate view from
 * mainContainer.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import pl.express.traficar.R;

public final class CarSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView carIcon;

  @NonNull
  public final ImageView carInfoIcon;

  @NonNull
  public final TextView carLocationText;

  @NonNull
  public final TextView carModelNameText;

  @NonNull
  public final TextView carSideIdDescriptionText;

  @NonNull
  public final TextView carSideIdText;

  @NonNull
  public final TextView distanceToCarText;

  @NonNull
  public final TextView fuelRemainingText;

  /**
   * A child ConstraintLayout found by its own id under the root, held apart from rootView.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ImageButton navigateButton;

  @NonNull
  public final TextView navigateText;

  /**
   * Found under the shimmer_layout id; as the last lookup in bind, its absence is reported only
   * when every earlier child exists.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Stores the views exactly as given; bind is the path that checks they exist, so direct callers
   * must supply matching views themselves.
   */
  public CarSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView carIcon,
      @NonNull ImageView carInfoIcon, @NonNull TextView carLocationText,
      @NonNull TextView carModelNameText, @NonNull TextView carSideIdDescriptionText,
      @NonNull TextView carSideIdText, @NonNull TextView distanceToCarText,
      @NonNull TextView fuelRemainingText, @NonNull ConstraintLayout mainContainer,
      @NonNull ImageButton navigateButton, @NonNull TextView navigateText,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.carIcon = carIcon;
    this.carInfoIcon = carInfoIcon;
    this.carLocationText = carLocationText;
    this.carModelNameText = carModelNameText;
    this.carSideIdDescriptionText = carSideIdDescriptionText;
    this.carSideIdText = carSideIdText;
    this.distanceToCarText = distanceToCarText;
    this.fuelRemainingText = fuelRemainingText;
    this.mainContainer = mainContainer;
    this.navigateButton = navigateButton;
    this.navigateText = navigateText;
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public static CarSummaryBinding bind(@NonNull View rootView) {
    // When a find returns null, the break leaves the block with id still set to that child. For
    // example, if navigateBtn is found but navigateTxt is not, the message names navigateTxt's
    // resource.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absence, so when several children are
      // missing only the earliest one is reported.
      id = R.id.carIconIv;
      ImageView carIconIv = ViewBindings.findChildViewById(rootView, id);
      if (carIconIv == null) {
        break missingId;
      }

      id = R.id.carInfoIconIv;
      ImageView carInfoIconIv = ViewBindings.findChildViewById(rootView, id);
      if (carInfoIconIv == null) {
        break missingId;
      }

      id = R.id.carLocationTV;
      TextView carLocationTV = ViewBindings.findChildViewById(rootView, id);
      if (carLocationTV == null) {
        break missingId;
      }

      // The shimmer, PH and placeholder lookups in this sequence are required like the rest, even
      // though their views are not passed to the constructor; removing one from the layout makes
      // bind throw.
      id = R.id.carModelNameShimmer;
      TextView carModelNameShimmer = ViewBindings.findChildViewById(rootView, id);
      if (carModelNameShimmer == null) {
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

      id = R.id.carSideIdDescriptionTextViewPH;
      TextView carSideIdDescriptionTextViewPH = ViewBindings.findChildViewById(rootView, id);
      if (carSideIdDescriptionTextViewPH == null) {
        break missingId;
      }

      id = R.id.carSideIdTextView;
      TextView carSideIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (carSideIdTextView == null) {
        break missingId;
      }

      id = R.id.carSideIdTextViewPH;
      TextView carSideIdTextViewPH = ViewBindings.findChildViewById(rootView, id);
      if (carSideIdTextViewPH == null) {
        break missingId;
      }

      id = R.id.carSideIdTextViewShimmer;
      TextView carSideIdTextViewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (carSideIdTextViewShimmer == null) {
        break missingId;
      }

      id = R.id.distanceToCarIcon;
      ImageView distanceToCarIcon = ViewBindings.findChildViewById(rootView, id);
      if (distanceToCarIcon == null) {
        break missingId;
      }

      id = R.id.distanceToCarIconPH;
      ImageView distanceToCarIconPH = ViewBindings.findChildViewById(rootView, id);
      if (distanceToCarIconPH == null) {
        break missingId;
      }

      id = R.id.distanceToCarLayout;
      LinearLayout distanceToCarLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceToCarLayout == null) {
        break missingId;
      }

      id = R.id.distanceToCarLayoutPlaceHolder;
      LinearLayout distanceToCarLayoutPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (distanceToCarLayoutPlaceHolder == null) {
        break missingId;
      }

      id = R.id.distanceToCarShimmer;
      TextView distanceToCarShimmer = ViewBindings.findChildViewById(rootView, id);
      if (distanceToCarShimmer == null) {
        break missingId;
      }

      id = R.id.distanceToCarTextView;
      TextView distanceToCarTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceToCarTextView == null) {
        break missingId;
      }

      id = R.id.distanceToCarTextViewPH;
      TextView distanceToCarTextViewPH = ViewBindings.findChildViewById(rootView, id);
      if (distanceToCarTextViewPH == null) {
        break missingId;
      }

      id = R.id.fuelRemainingIcon;
      ImageView fuelRemainingIcon = ViewBindings.findChildViewById(rootView, id);
      if (fuelRemainingIcon == null) {
        break missingId;
      }

      id = R.id.fuelRemainingIconPH;
      ImageView fuelRemainingIconPH = ViewBindings.findChildViewById(rootView, id);
      if (fuelRemainingIconPH == null) {
        break missingId;
      }

      id = R.id.fuelRemainingShimmer;
      TextView fuelRemainingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (fuelRemainingShimmer == null) {
        break missingId;
      }

      id = R.id.fuelRemainingTextView;
      TextView fuelRemainingTextView = ViewBindings.findChildViewById(rootView, id);
      if (fuelRemainingTextView == null) {
        break missingId;
      }

      id = R.id.fuelRemainingTextViewPH;
      TextView fuelRemainingTextViewPH = ViewBindings.findChildViewById(rootView, id);
      if (fuelRemainingTextViewPH == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.navigateBtn;
      ImageButton navigateBtn = ViewBindings.findChildViewById(rootView, id);
      if (navigateBtn == null) {
        break missingId;
      }

      id = R.id.navigateTxt;
      TextView navigateTxt = ViewBindings.findChildViewById(rootView, id);
      if (navigateTxt == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the cast requires the bound root
      // to be a ConstraintLayout.
      return new CarSummaryBinding((ConstraintLayout) rootView, carIconIv, carInfoIconIv,
          carLocationTV, carModelNameTV, carSideIdDescriptionTextView, carSideIdTextView,
          distanceToCarTextView, fuelRemainingTextView, mainContainer, navigateBtn, navigateTxt,
          shimmerLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; an id
    // unknown to the root's resources would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

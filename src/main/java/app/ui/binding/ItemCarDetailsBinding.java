/*
 * Binds the car details item: previous and next arrows, a car icon, name and number texts, a fuel
 * condition view, an arrival view and an about-car button. The constructor is private, so
 * instances come only from bind, called directly or through either inflate overload. bind looks up
 * the eight ids in the order of the fields and throws, naming the first absent id. A returned
 * binding therefore holds every view.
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
import pl.calnenex.carsharing.util.views.ArrivalView;
import pl.calnenex.carsharing.util.views.FuelConditionView;
import pl.express.traficar.R;

/**
 * View binding of the layout item_car_details.
 */
public final class ItemCarDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The previous and next controls are plain ImageViews, not buttons; bind accepts any ImageView
   * under these ids.
   */
  @NonNull
  public final ImageView carInfoPreviousBtn;

  @NonNull
  public final ImageView carInfoIconIv;

  @NonNull
  public final ImageView carInfoNextBtn;

  @NonNull
  public final TextView carInfoNameTv;

  @NonNull
  public final TextView carInfoNoTv;

  /**
   * Custom views from the util.views package; the type is checked on assignment in bind, so an id
   * on another view type raises ClassCastException.
   */
  @NonNull
  public final FuelConditionView carInfoFuelCondition;

  @NonNull
  public final ArrivalView carInfoArrival;

  @NonNull
  public final MaterialButton carInfoAboutCarButton;

  /**
   * Private, so code outside this class cannot pair views that did not come from a single lookup
   * in bind.
   */
  private ItemCarDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView carInfoPreviousBtn, @NonNull ImageView carInfoIconIv, @NonNull ImageView carInfoNextBtn, @NonNull TextView carInfoNameTv, @NonNull TextView carInfoNoTv, @NonNull FuelConditionView carInfoFuelCondition, @NonNull ArrivalView carInfoArrival, @NonNull MaterialButton carInfoAboutCarButton) {
    this.rootView = rootView;
    this.carInfoPreviousBtn = carInfoPreviousBtn;
    this.carInfoIconIv = carInfoIconIv;
    this.carInfoNextBtn = carInfoNextBtn;
    this.carInfoNameTv = carInfoNameTv;
    this.carInfoNoTv = carInfoNoTv;
    this.carInfoFuelCondition = carInfoFuelCondition;
    this.carInfoArrival = carInfoArrival;
    this.carInfoAboutCarButton = carInfoAboutCarButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that the returned View is the item root; when the
    // caller asks to attach, addView adds it afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.item_car_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the layout lacks carInfoArrival, the seven earlier lookups succeed and the break
    // leaves id at R.id.carInfoArrival. The message names that id, and carInfoAboutCarButton is
    // never searched.
    missingId: {
      id = R.id.carInfoPreviousBtn;
      ImageView carInfoPreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (carInfoPreviousBtn == null) {
        break missingId;
      }
      id = R.id.carInfoIconIv;
      ImageView carInfoIconIv = ViewBindings.findChildViewById(rootView, id);
      if (carInfoIconIv == null) {
        break missingId;
      }
      id = R.id.carInfoNextBtn;
      ImageView carInfoNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (carInfoNextBtn == null) {
        break missingId;
      }
      id = R.id.carInfoNameTv;
      TextView carInfoNameTv = ViewBindings.findChildViewById(rootView, id);
      if (carInfoNameTv == null) {
        break missingId;
      }
      id = R.id.carInfoNoTv;
      TextView carInfoNoTv = ViewBindings.findChildViewById(rootView, id);
      if (carInfoNoTv == null) {
        break missingId;
      }
      id = R.id.carInfoFuelCondition;
      FuelConditionView carInfoFuelCondition = ViewBindings.findChildViewById(rootView, id);
      if (carInfoFuelCondition == null) {
        break missingId;
      }
      id = R.id.carInfoArrival;
      ArrivalView carInfoArrival = ViewBindings.findChildViewById(rootView, id);
      if (carInfoArrival == null) {
        break missingId;
      }
      id = R.id.carInfoAboutCarButton;
      MaterialButton carInfoAboutCarButton = ViewBindings.findChildViewById(rootView, id);
      if (carInfoAboutCarButton == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemCarDetailsBinding((ConstraintLayout) rootView, carInfoPreviousBtn, carInfoIconIv, carInfoNextBtn, carInfoNameTv, carInfoNoTv, carInfoFuelCondition, carInfoArrival, carInfoAboutCarButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

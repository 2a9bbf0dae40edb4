/*
 * Binds a layout whose root is a custom FuelConditionView and exposes the fuel icon and text
 * inside it as typed fields. getRoot returns the root typed only as View, while the rootView field
 * keeps the FuelConditionView type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pl.calnenex.carsharing.util.views.FuelConditionView;

public final class FuelConditionBinding implements ViewBinding {
  @NonNull
  public final FuelConditionView rootView;

  @NonNull
  public final ImageView fuelIconIv;

  @NonNull
  public final TextView fuelTextView;

  public FuelConditionBinding(@NonNull FuelConditionView rootView,
      @NonNull ImageView fuelIconIv, @NonNull TextView fuelTextView) {
    this.rootView = rootView;
    this.fuelIconIv = fuelIconIv;
    this.fuelTextView = fuelTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

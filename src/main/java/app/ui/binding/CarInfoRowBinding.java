/*
 * Holds the four views of a car row and offers only bind, so it attaches to a row that already
 * exists inside another view, such as an include. bind looks up the icon, model name, side id and
 * fuel text by id. It throws, naming the first view that is missing.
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
import pl.express.traficar.R;

/**
 * Binding of an included car row: icon, model name, side number and remaining range.
 */
public final class CarInfoRowBinding implements ViewBinding {
  /**
   * Public and set by bind from the passed view, which must be a ConstraintLayout or the cast in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView carIcon;

  @NonNull
  public final TextView carModelName;

  @NonNull
  public final TextView carSideId;

  @NonNull
  public final TextView fuelRemaining;

  public CarInfoRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView carIcon, @NonNull TextView carModelName, @NonNull TextView carSideId, @NonNull TextView fuelRemaining) {
    this.rootView = rootView;
    this.carIcon = carIcon;
    this.carModelName = carModelName;
    this.carSideId = carSideId;
    this.fuelRemaining = fuelRemaining;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A root that isn't a ViewGroup has no children to search, so the first lookup returns null and
   * the error names carIcon.
   */
  @NonNull
  public static CarInfoRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.carIcon;
      ImageView carIcon = ViewBindings.findChildViewById(rootView, id);
      if (carIcon == null) {
        break missingId;
      }
      id = R.id.carModelName;
      TextView carModelName = ViewBindings.findChildViewById(rootView, id);
      if (carModelName == null) {
        break missingId;
      }
      id = R.id.carSideId;
      TextView carSideId = ViewBindings.findChildViewById(rootView, id);
      if (carSideId == null) {
        break missingId;
      }
      id = R.id.fuelRemaining;
      TextView fuelRemaining = ViewBindings.findChildViewById(rootView, id);
      if (fuelRemaining == null) {
        break missingId;
      }
      return new CarInfoRowBinding((ConstraintLayout) rootView, carIcon, carModelName, carSideId, fuelRemaining);
    }
    // id still holds the failed lookup's id, for example R.id.carSideId when the icon and model
    // name were found, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the car group picker view: its image, model text, name and select button. inflate creates
 * view_car_group_picker detached. bind then finds the four children by id and builds the binding,
 * or throws naming the first one missing.
 */
package app.ui.binding;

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
import pl.express.traficar.R;

public final class CarGroupItemBinding implements ViewBinding {
  /**
   * Private, unlike the other fields, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final TextView carModels;

  @NonNull
  public final TextView carName;

  @NonNull
  public final ImageButton selectCarBtn;

  public CarGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView carImage,
      @NonNull TextView carModels,
      @NonNull TextView carName,
      @NonNull ImageButton selectCarBtn) {
    this.rootView = rootView;
    this.carImage = carImage;
    this.carModels = carModels;
    this.carName = carName;
    this.selectCarBtn = selectCarBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, then added with addView when attachToParent is true; a
    // null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.view_car_group_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarGroupItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id left on that view. The error below therefore reports
    // only the first missing view, in the order carImage, carModels, carName, selectCarBtn.
    missingId: {
      id = R.id.carImage;
      ImageView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.carModels;
      TextView carModels = ViewBindings.findChildViewById(rootView, id);
      if (carModels == null) {
        break missingId;
      }

      id = R.id.carName;
      TextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      id = R.id.selectCarBtn;
      ImageButton selectCarBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectCarBtn == null) {
        break missingId;
      }

      // The cast needs the picker's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new CarGroupItemBinding((ConstraintLayout) rootView, carImage, carModels, carName, selectCarBtn);
    }
    // getResourceName turns the id into its package:id/name form for the message; for example, a
    // missing selectCarBtn gives a message ending in :id/selectCarBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

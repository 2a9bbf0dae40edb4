/*
 * Wraps the item_shared_trip layout, a list row with a car image and five text views, as public
 * fields. Both inflate overloads end in bind, which finds the six children by id and only then
 * calls the constructor, so a returned binding never carries a null field. A missing child stops
 * bind with an exception naming that child.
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

public final class SharedCarItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView carImageTv;

  @NonNull
  public final TextView carModelNameText;

  @NonNull
  public final TextView departureValueText;

  @NonNull
  public final TextView destinationValueText;

  @NonNull
  public final TextView driverNameText;

  @NonNull
  public final TextView returnValueText;

  /**
   * Public, so a binding can also be assembled from views found some other way; it does not check
   * that they belong to one tree.
   */
  public SharedCarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView carImageTv,
      @NonNull TextView carModelNameText,
      @NonNull TextView departureValueText,
      @NonNull TextView destinationValueText,
      @NonNull TextView driverNameText,
      @NonNull TextView returnValueText) {
    this.rootView = rootView;
    this.carImageTv = carImageTv;
    this.carModelNameText = carModelNameText;
    this.departureValueText = departureValueText;
    this.destinationValueText = destinationValueText;
    this.driverNameText = driverNameText;
    this.returnValueText = returnValueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedCarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the full overload with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching happens below, after inflation,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shared_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedCarItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow the field order; the first one that returns null breaks out with id still
    // holding that view's id, and no later lookup runs.
    missingId: {
      id = R.id.carImageTv;
      ImageView carImageTv = ViewBindings.findChildViewById(rootView, id);
      if (carImageTv == null) {
        break missingId;
      }

      id = R.id.carModelNameText;
      TextView carModelNameText = ViewBindings.findChildViewById(rootView, id);
      if (carModelNameText == null) {
        break missingId;
      }

      id = R.id.departureValueText;
      TextView departureValueText = ViewBindings.findChildViewById(rootView, id);
      if (departureValueText == null) {
        break missingId;
      }

      id = R.id.destinationValueText;
      TextView destinationValueText = ViewBindings.findChildViewById(rootView, id);
      if (destinationValueText == null) {
        break missingId;
      }

      id = R.id.driverNameText;
      TextView driverNameText = ViewBindings.findChildViewById(rootView, id);
      if (driverNameText == null) {
        break missingId;
      }

      id = R.id.returnValueText;
      TextView returnValueText = ViewBindings.findChildViewById(rootView, id);
      if (returnValueText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root itself is cast, not searched for.
      return new SharedCarItemBinding((ConstraintLayout) rootView, carImageTv, carModelNameText, departureValueText, destinationValueText, driverNameText, returnValueText);
    }
    // Converts the failing id to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

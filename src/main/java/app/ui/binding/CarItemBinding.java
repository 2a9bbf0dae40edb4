/*
 * Binds one car row. bind looks up six child views by ID in a fixed order and stops at the first
 * one that is absent, throwing with its resource name. If all six are found, it builds the binding
 * with rootView cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.express.traficar.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CarItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final TextView availabilityText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  /** The same view as imageView, under the name callers use. */
  @NonNull
  public final ImageView carImageTv;

  /**
   * Parameter order differs from field order: root comes last here, so callers must pass it sixth.
   */
  public CarItemBinding(@NonNull ImageView imageView, @NonNull ImageView nextButton,
      @NonNull TextView availabilityText, @NonNull TextView nameText,
      @NonNull TextView numberText, @NonNull ConstraintLayout root) {
    this.root = root;
    this.availabilityText = availabilityText;
    this.imageView = imageView;
    this.nameText = nameText;
    this.numberText = numberText;
    this.nextButton = nextButton;
    // carImageTv and imageView hold the same reference, so changing one changes what the other
    // shows.
    this.carImageTv = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static CarItemBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the view that was not found; a
    // missing carNameTv, for example, puts the carNameTv resource name into the message.
    int id;
    missingId: {
      id = R.id.carAvailability;
      TextView availabilityText = (TextView) ViewBindings.findChildViewById(rootView, R.id.carAvailability);
      if (availabilityText == null) {
        break missingId;
      }

      id = R.id.carImageTv;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.carImageTv);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.carNameTv;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.carNameTv);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.carNumberTv;
      TextView numberText = (TextView) ViewBindings.findChildViewById(rootView, R.id.carNumberTv);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ImageView nextButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.nextButton);
      if (nextButton == null) {
        break missingId;
      }

      // This sixth lookup must succeed for bind to return, but the view it finds is not passed to
      // the constructor.
      id = com.appsflyer.R.id.spacer;
      TextView spacer = (TextView) ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.spacer);
      if (spacer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new CarItemBinding(imageView, nextButton, availabilityText, nameText, numberText,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

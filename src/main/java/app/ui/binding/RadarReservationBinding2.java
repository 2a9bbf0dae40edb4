/*
 * Holds the views of a reservation screen on a CoordinatorLayout root. These are a
 * RadarReservationView, a ConstraintLayout container, an image, four texts, a close button, a
 * cancel button and a circular progress indicator. getRoot returns the CoordinatorLayout, and
 * container is a separate field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;
import pl.calnenex.carsharing.util.views.RadarReservationView;

public final class RadarReservationBinding2 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageButton descriptionCloseButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final RadarReservationView view;

  /**
   * The RadarReservationView comes second, right after rootView. Four TextView parameters appear
   * in the order description, label, value, hint, spread among other types. Passing two of them in
   * swapped order compiles but binds the texts to the wrong fields.
   */
  public RadarReservationBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull RadarReservationView view, @NonNull ConstraintLayout container,
      @NonNull ImageView imageView, @NonNull TextView descriptionText,
      @NonNull ImageButton descriptionCloseButton, @NonNull TextView labelText,
      @NonNull Button cancelButton, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull TextView valueText, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.container = container;
    this.descriptionCloseButton = descriptionCloseButton;
    this.descriptionText = descriptionText;
    this.hintText = hintText;
    this.imageView = imageView;
    this.labelText = labelText;
    this.progressIndicator = progressIndicator;
    this.valueText = valueText;
    this.view = view;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

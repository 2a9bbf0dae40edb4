/*
 * Holds a ConstraintLayout root with a RadarReservationWithBackgroundView, an ImageView, a Button
 * and four TextViews, each stored as the constructor receives it; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.calnenex.carsharing.util.views.RadarReservationWithBackgroundView;

import androidx.viewbinding.ViewBinding;

public final class RadarReservationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RadarReservationWithBackgroundView radarView;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * The four TextViews sit at positions four, five, seven and eight, with actionButton between the
   * second and third, so only their order maps them to firstText through fourthText.
   */
  public RadarReservationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadarReservationWithBackgroundView radarView, @NonNull ImageView iconImage,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull Button actionButton,
      @NonNull TextView thirdText, @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.iconImage = iconImage;
    this.radarView = radarView;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Holds direct references to the views of an action panel so callers can reach them without
 * repeated lookups. getRoot hands back the outer ConstraintLayout, which is the view to attach or
 * show.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ActionPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button speedupButton;

  @NonNull
  public final ImageButton speedupCloseButton;

  @NonNull
  public final TextView speedupPriceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timeTextHint;

  @NonNull
  public final TextView timeTextName;

  @NonNull
  public final TextView titleText;

  /**
   * Five parameters are TextViews, in the order price, time, hint, name, title, with the close and
   * speed-up buttons placed between them. Passing two same-typed arguments in swapped order still
   * compiles but binds the fields to the wrong views, so match this order exactly.
   */
  public ActionPanelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView speedupPriceText,
      @NonNull ImageButton speedupCloseButton, @NonNull TextView timeText,
      @NonNull Button speedupButton, @NonNull TextView timeTextHint,
      @NonNull TextView timeTextName, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.speedupButton = speedupButton;
    this.speedupCloseButton = speedupCloseButton;
    this.speedupPriceText = speedupPriceText;
    this.timeText = timeText;
    this.timeTextHint = timeTextHint;
    this.timeTextName = timeTextName;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

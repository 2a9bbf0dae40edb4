/*
 * Holds a ConstraintLayout root, a Button, an ImageButton, three text views, a ToggleView and a
 * nested DualProgressBinding, all set once by the constructor; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import pl.calnenex.carsharing.util.views.ToggleView;

public final class ToggleBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  /**
   * A nested binding, not a View; its views are reached through it.
   */
  @NonNull
  public final DualProgressBinding includedLayout;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final TextView firstTv;

  @NonNull
  public final ToggleView toggleView;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final TextView thirdTv;

  /**
   * toggleView comes last here though its field sits between firstTv and secondTv; the three
   * TextView parameters must stay in first, second, third order.
   */
  public ToggleBinding2(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull DualProgressBinding includedLayout, @NonNull ImageButton imageButton,
      @NonNull TextView firstTv, @NonNull TextView secondTv, @NonNull TextView thirdTv,
      @NonNull ToggleView toggleView) {
    this.rootView = rootView;
    this.button = button;
    this.includedLayout = includedLayout;
    this.imageButton = imageButton;
    this.firstTv = firstTv;
    this.secondTv = secondTv;
    this.thirdTv = thirdTv;
    this.toggleView = toggleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Holds an icon, a title, a subtitle and four MaterialButtons under a ConstraintLayout root. The
 * constructor stores each view, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class MaterialButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final MaterialButton fourthButton;

  /**
   * The four buttons share one type and are interleaved with the text views in the parameter list:
   * first, title, second, third, subtitle, fourth. A misordered call still compiles but binds the
   * wrong button to a field, so check positions against this order.
   */
  public MaterialButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull MaterialButton firstButton, @NonNull TextView titleView,
      @NonNull MaterialButton secondButton, @NonNull MaterialButton thirdButton,
      @NonNull TextView subtitleView, @NonNull MaterialButton fourthButton) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.firstButton = firstButton;
    this.titleView = titleView;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.subtitleView = subtitleView;
    this.fourthButton = fourthButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

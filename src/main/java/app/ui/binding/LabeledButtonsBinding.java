/*
 * Holds a layout with a title, a subtitle, an icon, a plain Button, a MaterialButton, an inner
 * ConstraintLayout container and a nested GradePairBinding, all under a ConstraintLayout root. The
 * constructor assigns each argument to its field, and getRoot returns the outer root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class LabeledButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * includedBinding is another binding object, not a view, so its views are reached through its
   * own members.
   */
  @NonNull
  public final GradePairBinding includedBinding;

  /**
   * container and rootView share the ConstraintLayout type. Swapping those two arguments compiles
   * but makes getRoot return the inner layout.
   */
  @NonNull
  public final ConstraintLayout container;

  public LabeledButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subtitleView, @NonNull TextView titleView,
      @NonNull Button confirmButton, @NonNull ImageView iconView,
      @NonNull MaterialButton actionButton, @NonNull GradePairBinding includedBinding,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.confirmButton = confirmButton;
    this.iconView = iconView;
    this.actionButton = actionButton;
    this.includedBinding = includedBinding;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

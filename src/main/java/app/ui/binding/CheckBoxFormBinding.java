package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CheckBoxFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageButton iconButton;

  @NonNull
  public final TextView label;

  /**
   * Parameter order (iconButton, label, actionButton, checkBox) differs from field order. Call
   * sites have to follow this order, not the fields.
   */
  public CheckBoxFormBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageButton iconButton, @NonNull final TextView label,
      @NonNull final Button actionButton, @NonNull final CheckBox checkBox) {
    this.rootView = rootView;
    this.iconButton = iconButton;
    this.label = label;
    this.actionButton = actionButton;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Exposes only its ConstraintLayout root. The constructor accepts a set of child views but keeps
 * none of them, so getRoot is the one way this class gives access to the hierarchy.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class PlaceholderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Every argument other than rootView is left unused after the call, and no field refers to those
   * views.
   */
  public PlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ImageView headerImageView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView statusView,
      @NonNull View divider, @NonNull ImageView iconView, @NonNull Button actionOneButton,
      @NonNull Button actionTwoButton, @NonNull TextView messageView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

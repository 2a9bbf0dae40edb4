package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;

/**
 * The only binding here whose root is a CoordinatorLayout rather than a ConstraintLayout.
 */
public final class CoordinatorFormBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView title;

  /**
   * Eleven parameters with same-typed pairs: primaryButton and secondaryButton, actionButton and
   * cancelButton, and image and logo. A swapped pair still compiles, so call sites must keep this
   * order.
   */
  public CoordinatorFormBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final ConstraintLayout container, @NonNull final Button primaryButton,
      @NonNull final Button secondaryButton, @NonNull final TextView title,
      @NonNull final MaterialButton actionButton, @NonNull final MaterialButton cancelButton,
      @NonNull final ImageView image, @NonNull final Group group, @NonNull final ImageView logo,
      @NonNull final CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.container = container;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.title = title;
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.image = image;
    this.group = group;
    this.logo = logo;
    this.progress = progress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

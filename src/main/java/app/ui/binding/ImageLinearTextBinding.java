/*
 * Holds a ConstraintLayout root with an icon, a TextView and two LinearLayouts, keeping only
 * references; getRoot returns the root for attaching to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageLinearTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final TextView text;

  /**
   * leftContainer and rightContainer share a type and are separated by text in this list, so
   * passing them in swapped order compiles and flips the two fields.
   */
  public ImageLinearTextBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView icon, @NonNull final LinearLayout leftContainer,
      @NonNull final TextView text, @NonNull final LinearLayout rightContainer) {
    this.rootView = rootView;
    this.icon = icon;
    this.leftContainer = leftContainer;
    this.text = text;
    this.rightContainer = rightContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Holds a ConstraintLayout root, an ImageView, a TextView and a LinearLayout so code can reach
 * them by field; getRoot hands back the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextLinearBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  /**
   * The arguments run root, image, text, container, which is not the field order above, so callers
   * must follow this list.
   */
  public ImageTextLinearBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView image, @NonNull final TextView text,
      @NonNull final LinearLayout container) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

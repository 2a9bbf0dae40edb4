/*
 * Holds an ImageView and a TextView together with their ConstraintLayout root, exposing them as
 * final fields and the root through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  /**
   * Unlike the other constructors in these bindings, the root comes last here: image, then text,
   * then rootView.
   */
  public ImageTextLayoutBinding(@NonNull final ImageView image, @NonNull final TextView text,
      @NonNull final ConstraintLayout rootView) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

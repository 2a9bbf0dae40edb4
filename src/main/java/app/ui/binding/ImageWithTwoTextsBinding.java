/*
 * Binds an image view and two text views under a ConstraintLayout root, with getRoot returning
 * that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageWithTwoTextsBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Root is the last parameter here, unlike most bindings in this package that take it first.
   * primaryText and secondaryText share a type, so their order must be kept by hand.
   */
  public ImageWithTwoTextsBinding(@NonNull ImageView imageView, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull ConstraintLayout root) {
    this.root = root;
    this.imageView = imageView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}

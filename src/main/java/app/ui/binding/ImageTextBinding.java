/*
 * Holds an image and two text views under a ConstraintLayout root, which getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView titleView;

  /**
   * rootView is the last parameter here, while most bindings in this package take it first. The
   * types differ, so a misplaced argument fails to compile rather than binding the wrong view.
   */
  public ImageTextBinding(@NonNull ImageView imageView, @NonNull TextView secondTextView,
      @NonNull TextView titleView, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.secondTextView = secondTextView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

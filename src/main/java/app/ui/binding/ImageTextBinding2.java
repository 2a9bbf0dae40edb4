/*
 * Exposes the ImageView and ConstraintLayout root of a layout whose constructor also takes two
 * TextViews; getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  // The two text views are accepted but not kept.
  public ImageTextBinding2(@NonNull ImageView imageView, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull ConstraintLayout rootView) {
    // Unlike the other bindings here, rootView is the last constructor argument rather than the
    // first, so call sites must pass it at the end.
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * The root is itself the only view, an ImageView, with no children bound.
 */
public final class SingleImageBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public SingleImageBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * The root and primaryProgress share a type, so swapping the two constructor arguments compiles
 * but binds the wrong indicator.
 */
public final class DualProgressBinding implements ViewBinding {
  @NonNull
  public final LinearProgressIndicator rootView;

  @NonNull
  public final LinearProgressIndicator primaryProgress;

  public DualProgressBinding(@NonNull LinearProgressIndicator rootView,
      @NonNull LinearProgressIndicator primaryProgress) {
    this.rootView = rootView;
    this.primaryProgress = primaryProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

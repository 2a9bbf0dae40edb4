package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps only the root ConstraintLayout, with no child views and no bind method. getRoot returns
 * the same ConstraintLayout on every call.
 */
public final class SimpleLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SimpleLayoutBinding(@NonNull final ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}

/*
 * Wraps a layout whose root is itself a LinearProgressIndicator. inflate builds the layout,
 * optionally adds it to a parent, and passes it to bind. bind casts the root and stores it as both
 * rootView and secondaryProgress, so both fields point at the same indicator.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import pl.express.traficar.R;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * The root and secondaryProgress share a type, so swapping the two constructor arguments compiles
 * but binds the wrong indicator.
 */
public final class DualProgressBinding implements ViewBinding {
  @NonNull
  public final LinearProgressIndicator rootView;

  @NonNull
  public final LinearProgressIndicator secondaryProgress;

  public DualProgressBinding(@NonNull LinearProgressIndicator rootView,
      @NonNull LinearProgressIndicator secondaryProgress) {
    this.rootView = rootView;
    this.secondaryProgress = secondaryProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DualProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters; attaching is always false at this step,
    // and the add is done explicitly below.
    View root = inflater.inflate(R.layout.dual_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualProgressBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException naming rootView even when a caller ignores
    // the NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearProgressIndicator secondaryProgress = (LinearProgressIndicator) rootView;

    return new DualProgressBinding((LinearProgressIndicator) rootView, secondaryProgress);
  }
}

/*
 * Gives a ConstraintLayout root a ViewBinding wrapper with no child lookups; bind only checks for
 * null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/**
 * Binding of an included label whose only part in use is its root.
 */
public final class SpotLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SpotLabelBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpotLabelBinding bind(@NonNull View rootView) {
    // Checked despite @NonNull, so a null from a caller that ignores the annotation fails here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No ids are looked up, so any ConstraintLayout is accepted; another view type throws
    // ClassCastException.
    return new SpotLabelBinding((ConstraintLayout) rootView);
  }
}

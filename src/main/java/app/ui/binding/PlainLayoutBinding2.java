/*
 * Holds only a ConstraintLayout root passed to the constructor, so the layout can be handled
 * through the ViewBinding interface; getRoot returns it unchanged.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PlainLayoutBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PlainLayoutBinding2(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

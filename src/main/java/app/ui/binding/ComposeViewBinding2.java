/*
 * Wraps a ConstraintLayout root and its ComposeView. Besides the constructor, it can build itself
 * from an existing view tree through bind, which finds the ComposeView by its resource ID.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

public final class ComposeViewBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  public ComposeViewBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  /**
   * bind searches beneath rootView for the compose_view ID and throws a NullPointerException
   * naming that resource if nothing is found. It then casts rootView to ConstraintLayout, so a
   * root of any other type ends in a ClassCastException.
   */
  @NonNull
  public static ComposeViewBinding2 bind(@NonNull View rootView) {
    ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.compose_view);
    if (composeView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.compose_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ComposeViewBinding2((ConstraintLayout) rootView, composeView);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

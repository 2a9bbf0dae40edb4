/*
 * Wraps a ConstraintLayout root and the ViewConfirmationLoaderView inside it. bind finds the
 * loader by id under an already inflated root and either returns the binding or throws with the
 * resource name of the missing id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.calnenex.carsharing.util.views.ViewConfirmationLoaderView;
import pl.express.traficar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewConfirmationLoaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewConfirmationLoaderView loaderView;

  public ViewConfirmationLoaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewConfirmationLoaderView loaderView) {
    this.rootView = rootView;
    this.loaderView = loaderView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfirmationLoaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewConfirmationLoader;
      ViewConfirmationLoaderView loaderView =
          (ViewConfirmationLoaderView) ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      // The cast needs rootView itself to be a ConstraintLayout; any other root type throws
      // ClassCastException even after the loader is found.
      return new ViewConfirmationLoaderBinding((ConstraintLayout) rootView, loaderView);
    }
    // Reached only through the break when the lookup returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

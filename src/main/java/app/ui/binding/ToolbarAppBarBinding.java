/*
 * Binds a toolbar and its AppBarLayout wrapper found under a root view. bind looks up the toolbar
 * first and then the wrapper, throwing a NullPointerException that names the first missing ID. The
 * root is kept as a plain View and is never cast.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

import pl.calnenex.carsharing.util.views.ToolbarView;
import pl.express.traficar.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarAppBarBinding implements ViewBinding {

  @NonNull
  public final View root;

  @NonNull
  public final AppBarLayout toolbarWrapper;

  @NonNull
  public final ToolbarView toolbarView;

  /**
   * toolbarView comes before toolbarWrapper here, the reverse of the field order.
   */
  public ToolbarAppBarBinding(@NonNull View root, @NonNull ToolbarView toolbarView,
      @NonNull AppBarLayout toolbarWrapper) {
    this.root = root;
    this.toolbarView = toolbarView;
    this.toolbarWrapper = toolbarWrapper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarAppBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      ToolbarView toolbarView = (ToolbarView) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.toolbarWrapper;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.toolbarWrapper);
      if (appBarLayout == null) {
        break missingId;
      }

      // Because root is stored as a View, rootView can be any view type that contains both
      // children.
      return new ToolbarAppBarBinding(rootView, toolbarView, appBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

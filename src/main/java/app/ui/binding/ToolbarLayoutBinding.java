/*
 * Binds a FrameLayout root and its single required child, dragHandle, into public fields. inflate
 * creates the tree and calls bind, which throws an exception naming the id if dragHandle is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/**
 * View binding of the layout toolbar_layout: the drag handle above a sheet's toolbar.
 */
public final class ToolbarLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View dragHandle;

  public ToolbarLayoutBinding(@NonNull FrameLayout rootView, @NonNull View dragHandle) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument overload exists here; pass null and false for a detached view.
   */
  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    // With one required view the lookup is a plain if, and the id is resolved to its resource name
    // only on failure.
    int id = R.id.dragHandle;
    View dragHandle = ViewBindings.findChildViewById(rootView, id);
    if (dragHandle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be a FrameLayout.
    return new ToolbarLayoutBinding((FrameLayout) rootView, dragHandle);
  }
}

/*
 * Holds a NestedScrollView root and the LinearLayout inside it. getRoot returns the scroll view,
 * while the inner layout is reached only through its field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

public final class ScrollLinearBinding implements ViewBinding {

  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final LinearLayout linearLayout;

  public ScrollLinearBinding(@NonNull NestedScrollView root, @NonNull LinearLayout linearLayout) {
    this.root = root;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}

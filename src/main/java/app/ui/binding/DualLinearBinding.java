/*
 * Holds an outer LinearLayout root and an inner LinearLayout. getRoot returns the outer one, so
 * the inner layout is reachable only through its field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class DualLinearBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout linearLayout;

  public DualLinearBinding(@NonNull LinearLayout root, @NonNull LinearLayout linearLayout) {
    this.root = root;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}

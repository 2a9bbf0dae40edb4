/*
 * Holds a root typed as a plain View, unlike the ConstraintLayout roots of its neighbours, plus a
 * TextView and a Group; getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

public final class ViewTextGroupBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final TextView textView;

  /**
   * textView precedes group among the parameters, the reverse of the field order.
   */
  public ViewTextGroupBinding(@NonNull View rootView, @NonNull TextView textView,
      @NonNull Group group) {
    this.rootView = rootView;
    this.group = group;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

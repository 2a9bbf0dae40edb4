/*
 * Exposes a RecyclerView and a LinearLayout from a ConstraintLayout screen, so the list and its
 * companion container can be reached without lookups. getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerLl;

  @NonNull
  public final RecyclerView listRv;

  /**
   * listRv comes before containerLl here, which is the reverse of the field order.
   */
  public ListContainerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView listRv,
      @NonNull LinearLayout containerLl) {
    this.rootView = rootView;
    this.containerLl = containerLl;
    this.listRv = listRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

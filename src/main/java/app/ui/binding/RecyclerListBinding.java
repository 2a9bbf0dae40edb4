/*
 * Holds a ConstraintLayout root with a MaterialButton and a RecyclerView, giving typed access to
 * both. The constructor does no lookup and accepts any three views, so the fields match the layout
 * only if the caller passes views taken from it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RecyclerView list;

  public RecyclerListBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton button, @NonNull final RecyclerView list) {
    this.rootView = rootView;
    this.button = button;
    this.list = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

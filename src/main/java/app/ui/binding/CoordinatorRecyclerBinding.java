/*
 * Keeps a CoordinatorLayout root together with a RecyclerView and two buttons. getRoot returns the
 * coordinator, and the other fields give direct access to the list and to the continue and skip
 * buttons.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorRecyclerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final Button buttonSkip;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The recyclerView parameter sits between the two buttons, so the Button arguments must come in
   * continue-then-skip order. Swapping them compiles but binds each button to the other field.
   */
  public CoordinatorRecyclerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonContinue, @NonNull RecyclerView recyclerView,
      @NonNull Button buttonSkip) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.buttonSkip = buttonSkip;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

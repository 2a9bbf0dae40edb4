package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import pl.calnenex.carsharing.util.views.SolveToItemView;

public final class SolveToBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Group group;

  @NonNull
  public final SolveToItemView itemOne;

  @NonNull
  public final SolveToItemView itemThree;

  @NonNull
  public final SolveToItemView itemTwo;

  @NonNull
  public final SolveToItemView itemTwoN;

  /**
   * The four SolveToItemView parameters share a type and come in the order one, three, two,
   * twoN. Passing them in numeric order still compiles but swaps itemTwo and itemThree. The group
   * comes last.
   */
  public SolveToBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeButton,
      @NonNull SolveToItemView itemOne, @NonNull SolveToItemView itemThree,
      @NonNull SolveToItemView itemTwo, @NonNull SolveToItemView itemTwoN,
      @NonNull Group group) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.group = group;
    this.itemOne = itemOne;
    this.itemThree = itemThree;
    this.itemTwo = itemTwo;
    this.itemTwoN = itemTwoN;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

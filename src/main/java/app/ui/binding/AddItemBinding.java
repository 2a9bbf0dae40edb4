/*
 * Holds the views of a scrolling add-item screen in final fields so callers reach them without
 * lookups: four ConstraintLayout sections, an AddButtonView, a RecyclerView list and a confirm
 * Button. The constructor only stores what it is given and searches for nothing, so whoever builds
 * it must pass views already found under the NestedScrollView root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import pl.calnenex.carsharing.util.views.AddButtonView;
import androidx.viewbinding.ViewBinding;

public final class AddItemBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout sectionOne;

  @NonNull
  public final ConstraintLayout sectionTwo;

  @NonNull
  public final ConstraintLayout sectionThree;

  @NonNull
  public final ConstraintLayout sectionFour;

  @NonNull
  public final AddButtonView addButton;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final Button confirmButton;

  public AddItemBinding(@NonNull NestedScrollView rootView, @NonNull ConstraintLayout sectionOne,
      @NonNull ConstraintLayout sectionTwo, @NonNull ConstraintLayout sectionThree,
      @NonNull ConstraintLayout sectionFour, @NonNull AddButtonView addButton,
      @NonNull RecyclerView itemList, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.addButton = addButton;
    this.itemList = itemList;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the outermost NestedScrollView, which is the view a caller attaches to its screen.
    return rootView;
  }

}

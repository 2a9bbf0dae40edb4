/*
 * Binds a list screen with five FilterView fields, a RecyclerView, a button, a toolbar and a
 * container under a CoordinatorLayout root. Each field is final and assigned once in the
 * constructor. getRoot returns the CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import pl.calnenex.carsharing.util.views.FilterView;
import pl.calnenex.carsharing.util.views.ToolbarView;
import androidx.viewbinding.ViewBinding;

public final class FilterListScreenBinding implements ViewBinding {

  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FilterView filterFifth;

  @NonNull
  public final FilterView filterFirst;

  @NonNull
  public final FilterView filterFourth;

  @NonNull
  public final FilterView filterSecond;

  @NonNull
  public final FilterView filterThird;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarView toolbarView;

  /**
   * The five filters are not passed in sequence: filterFourth comes eighth and filterFifth comes
   * last, after toolbarView. All five share the FilterView type, so a positional mistake still
   * compiles.
   */
  public FilterListScreenBinding(@NonNull CoordinatorLayout root,
      @NonNull ConstraintLayout container, @NonNull FilterView filterFirst,
      @NonNull FilterView filterSecond, @NonNull FilterView filterThird,
      @NonNull Button button, @NonNull RecyclerView recyclerView,
      @NonNull FilterView filterFourth, @NonNull ToolbarView toolbarView,
      @NonNull FilterView filterFifth) {
    this.root = root;
    this.button = button;
    this.container = container;
    this.filterFifth = filterFifth;
    this.filterFirst = filterFirst;
    this.filterFourth = filterFourth;
    this.filterSecond = filterSecond;
    this.filterThird = filterThird;
    this.recyclerView = recyclerView;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}

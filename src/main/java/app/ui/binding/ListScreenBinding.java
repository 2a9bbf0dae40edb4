/*
 * Holds a list screen's views under a ConstraintLayout root: a RecyclerView, two EditTexts, three
 * TextViews, a ViewConfirmationLoaderView, five inner ConstraintLayouts and the nested
 * SegmentedControlBinding stored as adapter. The constructor stores each of its fourteen arguments
 * unchanged, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import pl.calnenex.carsharing.util.views.ViewConfirmationLoaderView;

import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * adapter is a nested view binding, not a RecyclerView.Adapter; the RecyclerView itself is
   * listView.
   */
  @NonNull
  public final SegmentedControlBinding adapter;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView inputLabel;

  @NonNull
  public final ViewConfirmationLoaderView loaderView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final ConstraintLayout searchLayout;

  /**
   * Arguments follow neither field order nor type grouping; with five ConstraintLayout children,
   * two EditTexts and three TextViews sharing types, a swapped pair such as emptyLayout and
   * headerLayout still compiles and binds the wrong views.
   */
  public ListScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ViewConfirmationLoaderView loaderView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView bottomText,
      @NonNull EditText firstInput, @NonNull TextView emptyTitle,
      @NonNull ConstraintLayout emptyLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull RecyclerView listView, @NonNull SegmentedControlBinding adapter,
      @NonNull EditText secondInput, @NonNull ConstraintLayout searchLayout,
      @NonNull TextView inputLabel) {
    this.rootView = rootView;
    this.adapter = adapter;
    this.bottomLayout = bottomLayout;
    this.bottomText = bottomText;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.emptyTitle = emptyTitle;
    this.firstInput = firstInput;
    this.headerLayout = headerLayout;
    this.inputLabel = inputLabel;
    this.loaderView = loaderView;
    this.listView = listView;
    this.secondInput = secondInput;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

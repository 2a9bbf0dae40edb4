/*
 * Bundles a ConstraintLayout root with two RecyclerViews, a title text view and a button; the
 * constructor stores each reference once and getRoot returns the root as a View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListPairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Button actionButton;

  /**
   * firstList and secondList are both RecyclerView and positional, so the argument order alone
   * decides which field gets which list; no null checks are made.
   */
  public ListPairBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList, @NonNull TextView titleTv,
      @NonNull Button actionButton) {
    this.rootView = rootView;
    this.firstList = firstList;
    this.secondList = secondList;
    this.titleTv = titleTv;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

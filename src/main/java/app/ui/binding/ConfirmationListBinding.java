/*
 * Keeps the views of a list screen with a confirmation loader: a CoordinatorLayout root, a
 * ViewConfirmationLoaderView, a RecyclerView, a ConstraintLayout and an action Button. The
 * constructor stores its arguments without lookup or validation, and getRoot exposes the
 * coordinator.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import pl.calnenex.carsharing.util.views.ViewConfirmationLoaderView;
import androidx.viewbinding.ViewBinding;

public final class ConfirmationListBinding implements ViewBinding {

 @NonNull
 public final CoordinatorLayout rootView;

 @NonNull
 public final ViewConfirmationLoaderView confirmationLoader;

 /**
  * Holds only the RecyclerView; this class sets no adapter or layout manager on it, so the caller
  * has to.
  */
 @NonNull
 public final RecyclerView recyclerView;

 @NonNull
 public final ConstraintLayout contentContainer;

 @NonNull
 public final Button actionButton;

 public ConfirmationListBinding(
         @NonNull CoordinatorLayout rootView,
         @NonNull ViewConfirmationLoaderView confirmationLoader,
         @NonNull RecyclerView recyclerView,
         @NonNull ConstraintLayout contentContainer,
         @NonNull Button actionButton) {

  this.rootView = rootView;
  this.confirmationLoader = confirmationLoader;
  this.recyclerView = recyclerView;
  this.contentContainer = contentContainer;
  this.actionButton = actionButton;
 }

 @Override
 @NonNull
 public final View getRoot() {
  return rootView;
 }
}

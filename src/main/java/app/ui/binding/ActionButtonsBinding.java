/*
 * Holds direct references to one screen's views: a CoordinatorLayout root, a ConstraintLayout
 * container, two MaterialButtons and two TextViews. The constructor only stores what it is given,
 * and getRoot returns the coordinator rather than contentContainer.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ActionButtonsBinding implements ViewBinding {

 @NonNull
 public final CoordinatorLayout rootView;

 @NonNull
 public final MaterialButton buttonOne;

 @NonNull
 public final MaterialButton buttonTwo;

 @NonNull
 public final ConstraintLayout contentContainer;

 @NonNull
 public final TextView textOne;

 @NonNull
 public final TextView textTwo;

 public ActionButtonsBinding(
         @NonNull CoordinatorLayout rootView,
         @NonNull MaterialButton buttonOne,
         @NonNull MaterialButton buttonTwo,
         @NonNull ConstraintLayout contentContainer,
         @NonNull TextView textOne,
         @NonNull TextView textTwo) {
  this.rootView = rootView;
  this.buttonOne = buttonOne;
  this.buttonTwo = buttonTwo;
  this.contentContainer = contentContainer;
  this.textOne = textOne;
  this.textTwo = textTwo;
 }

 @Override
 @NonNull
 public final View getRoot() {
  return rootView;
 }
}

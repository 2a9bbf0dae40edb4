/*
 * Holds a screen made of a ToolbarView, two RadioGroups, a confirm Button and a ConstraintLayout
 * under a CoordinatorLayout root. The constructor stores each argument unchanged, and getRoot
 * returns the coordinator. No selection state or listener is kept here, so reading the chosen
 * options goes through the radio group fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import pl.calnenex.carsharing.util.views.ToolbarView;
import androidx.viewbinding.ViewBinding;

public final class ToolbarRadioBinding implements ViewBinding {

 @NonNull
 public final CoordinatorLayout rootView;

 @NonNull
 public final RadioGroup firstRadioGroup;

 @NonNull
 public final ConstraintLayout contentContainer;

 @NonNull
 public final Button confirmButton;

 @NonNull
 public final ToolbarView toolbar;

 @NonNull
 public final RadioGroup secondRadioGroup;

 /**
  * firstRadioGroup and secondRadioGroup are not adjacent parameters but share a type, so passing
  * them in reverse still compiles.
  */
 public ToolbarRadioBinding(
         @NonNull CoordinatorLayout rootView,
         @NonNull RadioGroup firstRadioGroup,
         @NonNull ConstraintLayout contentContainer,
         @NonNull Button confirmButton,
         @NonNull ToolbarView toolbar,
         @NonNull RadioGroup secondRadioGroup) {
  this.rootView = rootView;
  this.firstRadioGroup = firstRadioGroup;
  this.contentContainer = contentContainer;
  this.confirmButton = confirmButton;
  this.toolbar = toolbar;
  this.secondRadioGroup = secondRadioGroup;
 }

 @Override
 @NonNull
 public final View getRoot() {
  return rootView;
 }
}

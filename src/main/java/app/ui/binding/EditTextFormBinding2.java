/*
 * Holds a CoordinatorLayout root, an EditText and a ConstraintLayout container exactly as passed
 * to the constructor. Reading or watching input goes through editText, while attaching the screen
 * goes through getRoot, which returns the coordinator.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

public final class EditTextFormBinding2 implements ViewBinding {

 @NonNull
 public final CoordinatorLayout rootView;

 @NonNull
 public final EditText editText;

 @NonNull
 public final ConstraintLayout contentContainer;

 public EditTextFormBinding2(
         @NonNull CoordinatorLayout rootView,
         @NonNull EditText editText,
         @NonNull ConstraintLayout contentContainer) {
  this.rootView = rootView;
  this.editText = editText;
  this.contentContainer = contentContainer;
 }

 @Override
 @NonNull
 public final View getRoot() {
  return rootView;
 }
}

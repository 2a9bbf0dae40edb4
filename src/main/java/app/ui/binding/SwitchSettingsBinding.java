/*
 * Keeps three SwitchMaterial toggles and their ConstraintLayout root as passed to the constructor.
 * No listeners or checked states are set here, so callers read and change each switch through its
 * field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;

public final class SwitchSettingsBinding implements ViewBinding {

 @NonNull
 public final ConstraintLayout rootView;

 @NonNull
 public final SwitchMaterial switchOne;

 @NonNull
 public final SwitchMaterial switchTwo;

 @NonNull
 public final SwitchMaterial switchThree;

 /**
  * The three switch parameters share one type, so their order alone decides which field gets which
  * switch.
  */
 public SwitchSettingsBinding(
         @NonNull ConstraintLayout rootView,
         @NonNull SwitchMaterial switchOne,
         @NonNull SwitchMaterial switchTwo,
         @NonNull SwitchMaterial switchThree) {
  this.rootView = rootView;
  this.switchOne = switchOne;
  this.switchTwo = switchTwo;
  this.switchThree = switchThree;
 }

 @Override
 @NonNull
 public final View getRoot() {
  return rootView;
 }
}

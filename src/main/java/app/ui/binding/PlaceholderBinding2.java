package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot is the only view this binding exposes. Callers cannot reach the other views through it.
 */
public final class PlaceholderBinding2 implements ViewBinding {

 @NonNull
 public final ConstraintLayout rootView;

 // Only the root view is stored; the other views are accepted but not kept.
 public PlaceholderBinding2(
         @NonNull ConstraintLayout rootView,
         @NonNull ConstraintLayout contentContainer,
         @NonNull ImageView downloadIcon,
         @NonNull TextView horizontalGuideline) {
  this.rootView = rootView;
 }

 @Override
 @NonNull
 public final View getRoot() {
  return rootView;
 }
}

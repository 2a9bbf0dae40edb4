/*
 * Groups the views of a camera screen under a ConstraintLayout root: a CameraX PreviewView, two
 * FrameLayouts, a Lottie animation, several ImageViews and TextViews, a MaterialButton and a
 * nested BareLayoutBinding. Instances are built only through the constructor, which stores each
 * argument in the field of the same name. getRoot returns the root for attaching to a window or
 * parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class CameraScanBinding implements ViewBinding {

 @NonNull
 public final ConstraintLayout rootView;

 @NonNull
 public final FrameLayout overlayFrame;

 @NonNull
 public final FrameLayout previewFrame;

 @NonNull
 public final ImageView iconImage;

 @NonNull
 public final MaterialButton actionButton;

 @NonNull
 public final LottieAnimationView animationView;

 @NonNull
 public final ImageView imageViewOne;

 @NonNull
 public final ImageView imageViewTwo;

 @NonNull
 public final ImageView imageViewThree;

 @NonNull
 public final TextView titleText;

 /**
  * Unlike the other fields this holds a BareLayoutBinding object rather than a View, so its views
  * are reached through that object's own members.
  */
 @NonNull
 public final BareLayoutBinding includedLayout;

 @NonNull
 public final ConstraintLayout contentContainer;

 @NonNull
 public final TextView textViewOne;

 @NonNull
 public final TextView textViewTwo;

 @NonNull
 public final PreviewView cameraPreview;

 @NonNull
 public final TextView textViewThree;

 /**
  * imageViewOne to imageViewThree are adjacent ImageView parameters, and textViewOne and
  * textViewTwo are adjacent TextViews, so swapping two of them still compiles and quietly wires a
  * field to the wrong view.
  */
 public CameraScanBinding(
          @NonNull ConstraintLayout rootView,
          @NonNull FrameLayout overlayFrame,
          @NonNull FrameLayout previewFrame,
          @NonNull ImageView iconImage,
          @NonNull MaterialButton actionButton,
          @NonNull LottieAnimationView animationView,
          @NonNull ImageView imageViewOne,
          @NonNull ImageView imageViewTwo,
          @NonNull ImageView imageViewThree,
          @NonNull TextView titleText,
          @NonNull BareLayoutBinding includedLayout,
          @NonNull ConstraintLayout contentContainer,
          @NonNull TextView textViewOne,
          @NonNull TextView textViewTwo,
          @NonNull PreviewView cameraPreview,
          @NonNull TextView textViewThree) {
  this.rootView = rootView;
  this.overlayFrame = overlayFrame;
  this.previewFrame = previewFrame;
  this.iconImage = iconImage;
  this.actionButton = actionButton;
  this.animationView = animationView;
  this.imageViewOne = imageViewOne;
  this.imageViewTwo = imageViewTwo;
  this.imageViewThree = imageViewThree;
  this.titleText = titleText;
  this.includedLayout = includedLayout;
  this.contentContainer = contentContainer;
  this.textViewOne = textViewOne;
  this.textViewTwo = textViewTwo;
  this.cameraPreview = cameraPreview;
  this.textViewThree = textViewThree;
 }

 /**
  * Returns rootView; contentContainer is a separate reference and is never returned here.
  */
 @Override
 @NonNull
 public final View getRoot() {
  return rootView;
 }
}

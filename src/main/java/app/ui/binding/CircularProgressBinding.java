/*
 * Holds direct references to the root ConstraintLayout and ten child views of one screen: a
 * circular progress indicator, an OtpView, four TextViews, two Groups, a Button and an
 * ImageButton. The constructor only stores what it receives, so finding each view is left to
 * whoever builds it, and getRoot returns the root for attaching or setting as content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import pl.calnenex.carsharing.util.views.OtpView;

import androidx.viewbinding.ViewBinding;

public final class CircularProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are positional and ordered differently from the fields; the four TextViews and the
   * two Groups each share a type, so swapping two of them still compiles but binds the wrong
   * views.
   */
  public CircularProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull TextView firstLabel,
      @NonNull Group firstGroup, @NonNull Group secondGroup, @NonNull Button actionButton,
      @NonNull ImageButton closeButton, @NonNull OtpView otpView, @NonNull TextView secondLabel,
      @NonNull TextView thirdLabel, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstLabel = firstLabel;
    this.firstGroup = firstGroup;
    this.progressIndicator = progressIndicator;
    this.secondLabel = secondLabel;
    this.secondGroup = secondGroup;
    this.closeButton = closeButton;
    this.otpView = otpView;
    this.thirdLabel = thirdLabel;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

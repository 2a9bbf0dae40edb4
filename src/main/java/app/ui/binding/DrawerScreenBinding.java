/*
 * Holds the views of a screen whose root is a DrawerLayout. These are a title TextView, a
 * DrawerButtonView, a FrameLayout and a ConstraintLayout for content, a second DrawerLayout field
 * named sideDrawer, and five MaterialButtons for action, cancel, save, next and back. The
 * constructor copies each argument into its own final field and performs no checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.button.MaterialButton;

import pl.calnenex.carsharing.util.views.DrawerButtonView;
import androidx.viewbinding.ViewBinding;

public final class DrawerScreenBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final DrawerLayout sideDrawer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final DrawerButtonView drawerButton;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialButton backButton;

  /**
   * Five parameters share the MaterialButton type and two share DrawerLayout, so swapping any pair
   * still compiles but wires the wrong view. Keep the argument order exactly as declared.
   */
  public DrawerScreenBinding(@NonNull DrawerLayout rootView, @NonNull MaterialButton actionButton,
      @NonNull FrameLayout contentFrame, @NonNull ConstraintLayout contentLayout,
      @NonNull MaterialButton cancelButton, @NonNull DrawerLayout sideDrawer,
      @NonNull TextView titleView, @NonNull DrawerButtonView drawerButton,
      @NonNull MaterialButton saveButton, @NonNull MaterialButton nextButton,
      @NonNull MaterialButton backButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentFrame = contentFrame;
    this.contentLayout = contentLayout;
    this.cancelButton = cancelButton;
    this.sideDrawer = sideDrawer;
    this.titleView = titleView;
    this.drawerButton = drawerButton;
    this.saveButton = saveButton;
    this.nextButton = nextButton;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns rootView, not sideDrawer, even though both have the DrawerLayout type.
    return rootView;
  }

}

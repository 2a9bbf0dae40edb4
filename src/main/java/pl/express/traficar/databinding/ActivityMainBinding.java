/*
 * Ties the main screen's layout, whose root is a DrawerLayout, to typed references. inflate builds
 * the tree from R.layout.activity_main and passes it to bind, which finds nine required children
 * in a fixed order and builds the binding. The drawer is not looked up, because it is the root
 * itself. A missing child makes bind throw a NullPointerException with that view's resource name,
 * so a returned binding holds every view.
 */
package pl.express.traficar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import pl.calnenex.carsharing.util.views.DrawerButtonView;
import pl.express.traficar.R;

/** View binding for layout/activity_main.xml. */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind casts the given view to DrawerLayout, so a root of another
   * class fails with a ClassCastException.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final MaterialButton finishScooterRelocationBtn;

  /**
   * Typed as a plain View, so bind accepts a view of any class with this ID; only a lookup that
   * returns null fails.
   */
  @NonNull
  public final View grayOutContentContainer;

  @NonNull
  public final FrameLayout itemsContainer;

  /**
   * The same object as rootView, because bind passes the cast root for both. It is an alias for
   * the drawer, not a separate child.
   */
  @NonNull
  public final DrawerLayout mainDrawerLayout;

  @NonNull
  public final View mainMenuBadge;

  /**
   * bind checks only that a DrawerButtonView with this ID exists below the root.
   */
  @NonNull
  public final DrawerButtonView mainMenuBtn;

  @NonNull
  public final MaterialButton mainRenveNoBtn;

  @NonNull
  public final MaterialButton scanRentBtn;

  @NonNull
  public final FloatingActionButton spotBtn;

  @NonNull
  public final MaterialButton startScooterRelocationBtn;

  public ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull MaterialButton finishScooterRelocationBtn,
      @NonNull View grayOutContentContainer,
      @NonNull FrameLayout itemsContainer,
      @NonNull DrawerLayout mainDrawerLayout,
      @NonNull View mainMenuBadge,
      @NonNull DrawerButtonView mainMenuBtn,
      @NonNull MaterialButton mainRenveNoBtn,
      @NonNull MaterialButton scanRentBtn,
      @NonNull FloatingActionButton spotBtn,
      @NonNull MaterialButton startScooterRelocationBtn) {
    this.rootView = rootView;
    this.finishScooterRelocationBtn = finishScooterRelocationBtn;
    this.grayOutContentContainer = grayOutContentContainer;
    this.itemsContainer = itemsContainer;
    this.mainDrawerLayout = mainDrawerLayout;
    this.mainMenuBadge = mainMenuBadge;
    this.mainMenuBtn = mainMenuBtn;
    this.mainRenveNoBtn = mainRenveNoBtn;
    this.scanRentBtn = scanRentBtn;
    this.spotBtn = spotBtn;
    this.startScooterRelocationBtn = startScooterRelocationBtn;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot() to a container or set it as
    // the content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent.
    // Attaching is done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a break leaves the failing ID here for the
    // message.
    int id;
    missingId: {
      id = R.id.finishScooterRelocationBtn;
      // Lookups run in this order and stop at the first null. With both spotBtn and scanRentBtn
      // absent, the message names scanRentBtn.
      MaterialButton finishScooterRelocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishScooterRelocationBtn == null) {
        break missingId;
      }

      id = R.id.grayOutContentContainer;
      View grayOutContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (grayOutContentContainer == null) {
        break missingId;
      }

      id = R.id.itemsContainer;
      FrameLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = R.id.mainMenuBadge;
      View mainMenuBadge = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuBadge == null) {
        break missingId;
      }

      id = R.id.mainMenuBtn;
      DrawerButtonView mainMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuBtn == null) {
        break missingId;
      }

      id = R.id.mainRenveNoBtn;
      MaterialButton mainRenveNoBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainRenveNoBtn == null) {
        break missingId;
      }

      id = R.id.scanRentBtn;
      MaterialButton scanRentBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanRentBtn == null) {
        break missingId;
      }

      id = R.id.spotBtn;
      FloatingActionButton spotBtn = ViewBindings.findChildViewById(rootView, id);
      if (spotBtn == null) {
        break missingId;
      }

      id = R.id.startScooterRelocationBtn;
      MaterialButton startScooterRelocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (startScooterRelocationBtn == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root and once as mainDrawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, finishScooterRelocationBtn, grayOutContentContainer, itemsContainer, (DrawerLayout) rootView, mainMenuBadge, mainMenuBtn, mainRenveNoBtn, scanRentBtn, spotBtn, startScooterRelocationBtn);
    }
    // Reached only through a break above. getResourceName gives the full resource name of the
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

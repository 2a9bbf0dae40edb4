/*
 * Holds typed references to the views of the maintenance activity's layout, so callers look them
 * up only once. Either inflate overload creates the layout and hands its root to bind. bind looks
 * up six child views by id and builds the binding only when it finds all of them; otherwise it
 * throws, naming the first missing id. getRoot returns the top ConstraintLayout, ready for
 * setContentView or a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import pl.calnenex.carsharing.util.views.ToolbarView;
import pl.express.traficar.R;

/**
 * View binding of the layout activity_maintenance.
 */
public final class ActivityMaintenanceBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the passed root to ConstraintLayout, so a root of another
   * type throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout toolbarWrapper;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button settingsButton;

  @NonNull
  public final FragmentContainerView container;

  public ActivityMaintenanceBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout toolbarWrapper, @NonNull ToolbarView toolbar, @NonNull ImageButton closeButton, @NonNull TextView title, @NonNull Button settingsButton, @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.toolbarWrapper = toolbarWrapper;
    this.toolbar = toolbar;
    this.closeButton = closeButton;
    this.title = title;
    this.settingsButton = settingsButton;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater applies none of the root's layout_ attributes from the
   * XML.
   */
  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added by hand below, so attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.toolbarWrapper;
      AppBarLayout toolbarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWrapper == null) {
        break missingId;
      }
      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.settingsButton;
      Button settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // Reached only when all six lookups succeeded.
      return new ActivityMaintenanceBinding((ConstraintLayout) rootView, toolbarWrapper, toolbar, closeButton, title, settingsButton, container);
    }
    // For example, with toolbarWrapper and toolbar found but closeButton missing, id is
    // R.id.closeButton and the message ends in its full resource name of the form
    // package:id/closeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

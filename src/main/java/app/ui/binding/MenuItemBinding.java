/*
 * Binds a MenuItemView to the title, icon and value views of the menu item layout. inflate adds
 * that layout's children straight into the given MenuItemView and then calls bind on the same
 * view, so the binding's root is the caller's view rather than a freshly inflated one. bind finds
 * the three children in order and throws, naming the resource, at the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.calnenex.carsharing.util.views.menuItem.MenuItemView;
import pl.express.traficar.R;

/**
 * Binding whose root is a MenuItemView, with its icon, title and value views from view_menu_item.
 * getRoot returns that MenuItemView.
 */
public final class MenuItemBinding implements ViewBinding {
  @NonNull
  public final MenuItemView rootView;

  @NonNull
  public final TextView menuItemTitle;

  @NonNull
  public final ImageView menuItemIcon;

  @NonNull
  public final TextView menuItemValue;

  public MenuItemBinding(@NonNull MenuItemView rootView, @NonNull TextView menuItemTitle,
      @NonNull ImageView menuItemIcon, @NonNull TextView menuItemValue) {
    this.rootView = rootView;
    this.menuItemTitle = menuItemTitle;
    this.menuItemIcon = menuItemIcon;
    this.menuItemValue = menuItemValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** Inflates view_menu_item into the given view, which the layout merges into. */
  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull MenuItemView parent) {
    // Passing parent as root without an attach flag attaches the inflated content to it; the
    // returned view is not kept because bind works on parent directly.
    inflater.inflate(R.layout.view_menu_item, parent);
    return bind(parent);
  }

  /**
   * Taking a MenuItemView rather than a plain View lets the binding be built without a cast;
   * calling it again on the same view yields another binding over the same children.
   */
  @NonNull
  public static MenuItemBinding bind(@NonNull MenuItemView rootView) {
    int id;
    missingId: {
      id = R.id.menuItemTitle;
      TextView menuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTitle == null) {
        break missingId;
      }
      id = R.id.menuItemIcon;
      ImageView menuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuItemIcon == null) {
        break missingId;
      }
      id = R.id.menuItemValue;
      TextView menuItemValue = ViewBindings.findChildViewById(rootView, id);
      if (menuItemValue == null) {
        break missingId;
      }
      return new MenuItemBinding(rootView, menuItemTitle, menuItemIcon, menuItemValue);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pl.calnenex.carsharing.util.views.menuItem.MenuItemView;

/**
 * Binding whose root is a MenuItemView, with its title and value text views. getRoot returns that
 * MenuItemView.
 */
public final class MenuItemBinding implements ViewBinding {
  @NonNull
  public final MenuItemView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  public MenuItemBinding(@NonNull MenuItemView rootView, @NonNull TextView titleText,
      @NonNull ImageView icon, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

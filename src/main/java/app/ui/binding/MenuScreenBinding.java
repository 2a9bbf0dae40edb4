/*
 * Holds the views of a menu screen under a root ConstraintLayout: twelve MenuItemView entries, a
 * logout MaterialButton, four TextViews, a divider View, a Group, an inner ConstraintLayout and a
 * nested TwoCardBinding header. Every field is assigned once by the constructor and exposed as
 * public final. getRoot returns the outer root, not contentLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

import pl.calnenex.carsharing.util.views.menuItem.MenuItemView;
import androidx.viewbinding.ViewBinding;

public final class MenuScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton logoutButton;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final MenuItemView accountItem;

    @NonNull
    public final MenuItemView bookingsItem;

    @NonNull
    public final MenuItemView historyItem;

    @NonNull
    public final MenuItemView paymentsItem;

    @NonNull
    public final MenuItemView supportItem;

    @NonNull
    public final MenuItemView termsItem;

    @NonNull
    public final MenuItemView ratingItem;

    /**
     * A binding object rather than a View, so the header's views are reached through its own
     * fields.
     */
    @NonNull
    public final TwoCardBinding menuHeader;

    @NonNull
    public final MenuItemView languageItem;

    @NonNull
    public final MenuItemView notificationsItem;

    @NonNull
    public final MenuItemView privacyItem;

    @NonNull
    public final MenuItemView darkModeItem;

    @NonNull
    public final MenuItemView versionItem;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Typed only as View, so only generic View calls are available without a cast.
     */
    @NonNull
    public final View dividerView;

    /**
     * A Group applies its visibility to every view it references, so toggling extrasGroup shows or
     * hides them together; which views it covers is set in the layout.
     */
    @NonNull
    public final Group extrasGroup;

    /**
     * contentLayout and rootView are both ConstraintLayout, so swapping the first and last
     * constructor arguments compiles and getRoot would then return the inner layout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Twenty-two positional parameters, twelve of them MenuItemView, with menuHeader between
     * ratingItem and languageItem. Order alone ties each item to its field, so a reordering among
     * same-typed arguments compiles but mislabels the menu entries.
     */
    public MenuScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton logoutButton, @NonNull TextView nameText,
            @NonNull TextView emailText, @NonNull MenuItemView accountItem,
            @NonNull MenuItemView bookingsItem, @NonNull MenuItemView historyItem,
            @NonNull MenuItemView paymentsItem, @NonNull MenuItemView supportItem,
            @NonNull MenuItemView termsItem, @NonNull MenuItemView ratingItem,
            @NonNull TwoCardBinding menuHeader, @NonNull MenuItemView languageItem,
            @NonNull MenuItemView notificationsItem, @NonNull MenuItemView privacyItem,
            @NonNull MenuItemView darkModeItem, @NonNull MenuItemView versionItem,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull View dividerView, @NonNull Group extrasGroup,
            @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.logoutButton = logoutButton;
        this.nameText = nameText;
        this.emailText = emailText;
        this.accountItem = accountItem;
        this.bookingsItem = bookingsItem;
        this.historyItem = historyItem;
        this.paymentsItem = paymentsItem;
        this.supportItem = supportItem;
        this.termsItem = termsItem;
        this.ratingItem = ratingItem;
        this.menuHeader = menuHeader;
        this.languageItem = languageItem;
        this.notificationsItem = notificationsItem;
        this.privacyItem = privacyItem;
        this.darkModeItem = darkModeItem;
        this.versionItem = versionItem;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
        this.extrasGroup = extrasGroup;
        this.contentLayout = contentLayout;
    }

    /**
     * Same object as rootView, typed as View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

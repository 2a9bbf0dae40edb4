/*
 * Keeps final references to the nine views of a detail layout: the root, two buttons, an icon, an
 * inner container and four texts. Nothing here looks views up. The constructor just stores what it
 * is given, and getRoot() returns the outer ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DetailActionsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final Button secondaryButton;

    /**
     * A ConstraintLayout nested inside rootView. It is a separate object from the root, and
     * getRoot() never returns it.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * Several arguments share a type: two Buttons, four TextViews and two ConstraintLayouts. The
     * order must match the layout's meaning, because the compiler cannot catch swapped arguments
     * of the same type.
     */
    public DetailActionsBinding(@NonNull ConstraintLayout rootView, @NonNull Button primaryButton,
            @NonNull TextView footerText, @NonNull ImageView icon,
            @NonNull Button secondaryButton, @NonNull ConstraintLayout container,
            @NonNull TextView subtitleText, @NonNull TextView titleText,
            @NonNull TextView valueText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.footerText = footerText;
        this.icon = icon;
        this.secondaryButton = secondaryButton;
        this.container = container;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

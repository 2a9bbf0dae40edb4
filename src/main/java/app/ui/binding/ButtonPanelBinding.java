/*
 * Keeps the root ConstraintLayout of a panel together with its three MaterialButtons and three
 * TextViews as public final fields. The constructor is the only place they are assigned. getRoot
 * hands the root back as a plain View for whatever attaches the panel to a parent or window.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton okButton;

    public ButtonPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton primaryButton, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView priceText,
            @NonNull MaterialButton cancelButton, @NonNull MaterialButton okButton) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
    }

    /**
     * The rootView field keeps the ConstraintLayout type for callers that need layout-specific
     * calls.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

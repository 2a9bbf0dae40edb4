/*
 * Keeps a root ConstraintLayout, a LinearLayout container, title and message TextViews and a
 * MaterialButton, fixed at construction, and returns the root from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class LinearActionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Held as a LinearLayout, so views added to it are laid out one after another in its
     * orientation; this class adds none.
     */
    @NonNull
    public final LinearLayout buttonsContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * titleText and messageText share a type, so only argument order keeps them apart.
     */
    public LinearActionBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout buttonsContainer, @NonNull TextView titleText,
            @NonNull TextView messageText, @NonNull MaterialButton actionButton) {
        this.rootView = rootView;
        this.buttonsContainer = buttonsContainer;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

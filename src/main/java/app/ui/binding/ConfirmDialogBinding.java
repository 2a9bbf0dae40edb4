/*
 * Holds the root ConstraintLayout of a confirmation dialog layout with its title and message
 * TextViews, negative and positive Buttons and a MaterialButton, all fixed by the constructor.
 * getRoot returns the root for the dialog to show.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ConfirmDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final Button positiveButton;

    /**
     * MaterialButton extends Button, so confirmButton would also fit a Button parameter; argument
     * order is all that tells the three button slots apart.
     */
    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final TextView messageText;

    public ConfirmDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull Button negativeButton, @NonNull Button positiveButton,
            @NonNull MaterialButton confirmButton, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

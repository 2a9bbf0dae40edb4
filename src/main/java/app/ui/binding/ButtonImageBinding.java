/*
 * Bundles the views of a ConstraintLayout panel: a message text, a close image button, and two
 * buttons named primary and confirm. The constructor sets the fields once, screen code reads them
 * directly, and getRoot exposes the root container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ButtonImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final Button confirmButton;

    /**
     * The two Button parameters sit first and fourth. Swapping them at a call site still compiles
     * but crosses primaryButton and confirmButton.
     */
    public ButtonImageBinding(@NonNull ConstraintLayout rootView, @NonNull Button primaryButtonId,
            @NonNull ImageButton closeButtonId, @NonNull TextView messageTextId,
            @NonNull Button confirmButtonId) {
        this.root = rootView;
        this.primaryButton = primaryButtonId;
        this.closeButton = closeButtonId;
        this.messageText = messageTextId;
        this.confirmButton = confirmButtonId;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}

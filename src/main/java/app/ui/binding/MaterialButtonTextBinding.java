/*
 * Holds a ConstraintLayout with a MaterialButton and two text views, title and body. The
 * constructor sets all references once, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class MaterialButtonTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bodyText;

    /**
     * The title and body TextView arguments are adjacent and share a type, so their order matters.
     */
    public MaterialButtonTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton actionButtonId, @NonNull TextView titleTextId,
            @NonNull TextView bodyTextId) {
        this.root = rootView;
        this.actionButton = actionButtonId;
        this.titleText = titleTextId;
        this.bodyText = bodyTextId;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}

/*
 * Holds a CoordinatorLayout screen with a confirmation loader view, a content ConstraintLayout and
 * a message text. Every field is final and set in the constructor, and getRoot returns the outer
 * coordinator.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import pl.calnenex.carsharing.util.views.ViewConfirmationLoaderView;
import androidx.viewbinding.ViewBinding;

public final class LoaderBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final ViewConfirmationLoaderView loader;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView messageText;

    /**
     * The loader and the content layout are separate arguments, so callers can show one and hide
     * the other independently.
     */
    public LoaderBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ViewConfirmationLoaderView loaderId,
            @NonNull ConstraintLayout contentLayoutId, @NonNull TextView messageTextId) {
        this.root = rootView;
        this.loader = loaderId;
        this.contentLayout = contentLayoutId;
        this.messageText = messageTextId;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}

/*
 * Its root is a CoordinatorLayout, holding a ConstraintLayout content area, a loader view and two
 * nested TitleDescriptionBinding objects. All are set once, and getRoot returns the coordinator
 * root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import pl.calnenex.carsharing.util.views.ViewConfirmationLoaderView;
import androidx.viewbinding.ViewBinding;

public final class LoaderScreenBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * A separate view from rootView; calls meant for the root need the CoordinatorLayout-typed
     * rootView field.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ViewConfirmationLoaderView loaderView;

    /**
     * topOverlay and bottomOverlay share a type and are binding objects, not Views, so only the
     * constructor's argument order keeps them apart and their views are reached through their own
     * fields.
     */
    @NonNull
    public final TitleDescriptionBinding topOverlay;

    @NonNull
    public final TitleDescriptionBinding bottomOverlay;

    public LoaderScreenBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull ViewConfirmationLoaderView loaderView,
            @NonNull TitleDescriptionBinding topOverlay,
            @NonNull TitleDescriptionBinding bottomOverlay) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.loaderView = loaderView;
        this.topOverlay = topOverlay;
        this.bottomOverlay = bottomOverlay;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

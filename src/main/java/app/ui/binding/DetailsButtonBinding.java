/*
 * Holds the views of a CoordinatorLayout screen: a DoubleTextLineButton, a note text, a content
 * ConstraintLayout, and two nested bindings, priceBlock and footer, for included sub-layouts. The
 * constructor fixes every reference, callers reach the views inside the nested parts through those
 * binding objects, and getRoot returns the coordinator root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import pl.calnenex.carsharing.util.views.DoubleTextLineButton;
import androidx.viewbinding.ViewBinding;

public final class DetailsButtonBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final DoubleTextLineButton summaryButton;

    @NonNull
    public final ImageTextBinding priceBlock;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FooterBinding footer;

    /**
     * priceBlock and footer are passed as whole binding objects, so their inner views must already
     * be bound before this constructor runs.
     */
    public DetailsButtonBinding(@NonNull CoordinatorLayout rootView, @NonNull DoubleTextLineButton summaryButtonId,
            @NonNull ImageTextBinding priceBlockId, @NonNull TextView noteTextId,
            @NonNull ConstraintLayout contentLayoutId, @NonNull FooterBinding footerId) {
        this.root = rootView;
        this.summaryButton = summaryButtonId;
        this.priceBlock = priceBlockId;
        this.noteText = noteTextId;
        this.contentLayout = contentLayoutId;
        this.footer = footerId;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}

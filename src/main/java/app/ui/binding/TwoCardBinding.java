/*
 * Holds a layout with two cards under a ConstraintLayout root. The first card is seen only through
 * its title and icon, while the second is held both as a ConstraintLayout and through its own
 * title and icon. The constructor stores all six views as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView firstTitle;

    @NonNull
    public final ImageView firstIcon;

    /**
     * Only the second card has its container kept. The first card's container is not held by this
     * binding.
     */
    @NonNull
    public final ConstraintLayout secondCard;

    @NonNull
    public final TextView secondTitle;

    @NonNull
    public final ImageView secondIcon;

    /**
     * Parameters follow the field order. The two TextViews and the two ImageViews can be swapped
     * without a compile error.
     */
    public TwoCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstTitle,
            @NonNull ImageView firstIcon, @NonNull ConstraintLayout secondCard,
            @NonNull TextView secondTitle, @NonNull ImageView secondIcon) {
        this.rootView = rootView;
        this.firstTitle = firstTitle;
        this.firstIcon = firstIcon;
        this.secondCard = secondCard;
        this.secondTitle = secondTitle;
        this.secondIcon = secondIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

/*
 * Holds the views of a ConstraintLayout item: an AppCompatImageView, an action button, and three
 * text views for title, subtitle and price. The references are set once in the constructor and
 * read directly, and getRoot gives the root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    /**
     * The three TextView arguments come in a row as title, subtitle, price. Swapping any two
     * compiles but shows text in the wrong place.
     */
    public ImageInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButtonId,
            @NonNull AppCompatImageView imageId, @NonNull TextView titleTextId,
            @NonNull TextView subtitleTextId, @NonNull TextView priceTextId) {
        this.root = rootView;
        this.actionButton = actionButtonId;
        this.image = imageId;
        this.titleText = titleTextId;
        this.subtitleText = subtitleTextId;
        this.priceText = priceTextId;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}

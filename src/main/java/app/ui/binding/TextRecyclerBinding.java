package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a title TextView and a RecyclerView beside their ConstraintLayout root. Every reference is
 * final and fixed at construction.
 */
public final class TextRecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView itemList;

    public TextRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleTextId,
            @NonNull RecyclerView itemListId) {
        this.root = rootView;
        this.titleText = titleTextId;
        this.itemList = itemListId;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}

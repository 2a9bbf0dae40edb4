/*
 * Pairs a RecyclerView and a TextView with a root ConstraintLayout and a nested CarItemBinding,
 * each set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds another binding object rather than a View, so its views are reached through that
     * object's own fields.
     */
    @NonNull
    public final CarItemBinding toolbar;

    /**
     * A RecyclerView shows nothing until an adapter and layout manager are set on it, which this
     * class does not do.
     */
    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final TextView emptyText;

    public ListScreenBinding2(@NonNull ConstraintLayout rootView, @NonNull CarItemBinding toolbar,
            @NonNull RecyclerView itemsList, @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.itemsList = itemsList;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

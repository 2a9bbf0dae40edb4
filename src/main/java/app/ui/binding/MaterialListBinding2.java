/*
 * Holds a ConstraintLayout with a MaterialButton and a RecyclerView. The fields are set once, and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class MaterialListBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final RecyclerView itemList;

    /**
     * Each view type appears once here, so a misplaced argument fails to compile.
     */
    public MaterialListBinding2(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton actionButtonId, @NonNull RecyclerView itemListId) {
        this.root = rootView;
        this.actionButton = actionButtonId;
        this.itemList = itemListId;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}

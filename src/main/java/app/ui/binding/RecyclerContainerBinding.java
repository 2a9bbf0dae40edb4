/*
 * Holds a ConstraintLayout root with a nested ConstraintLayout container and a RecyclerView. The
 * constructor only stores them, and getRoot() returns the outer root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView recycler;

    /**
     * recycler comes before container in the parameters but after it in the field order. Both
     * ConstraintLayouts must be passed in their right places, because the compiler cannot tell
     * them apart.
     */
    public RecyclerContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recycler, @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.container = container;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

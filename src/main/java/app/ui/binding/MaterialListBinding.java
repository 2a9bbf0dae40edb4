/*
 * Holds a list screen made of a ConstraintLayout root, a MaterialButton, two nested
 * ConstraintLayouts, a RecyclerView and two texts. It only stores the references it receives.
 * Setting an adapter and layout manager on the RecyclerView is left to the code using the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class MaterialListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton materialButton;

    /**
     * topLayout and bottomLayout are ConstraintLayouts distinct from rootView. getRoot() returns
     * neither of them.
     */
    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final TextView secondText;

    /**
     * Parameters follow the field order. Two ConstraintLayouts and two TextViews are each passed
     * in pairs that the compiler cannot tell apart.
     */
    public MaterialListBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton materialButton, @NonNull ConstraintLayout topLayout,
            @NonNull RecyclerView recycler, @NonNull TextView firstText,
            @NonNull ConstraintLayout bottomLayout, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.materialButton = materialButton;
        this.topLayout = topLayout;
        this.recycler = recycler;
        this.firstText = firstText;
        this.bottomLayout = bottomLayout;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

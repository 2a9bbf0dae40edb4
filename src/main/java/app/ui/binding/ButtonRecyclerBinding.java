/*
 * Keeps references to a ConstraintLayout that pairs each of two buttons with a RecyclerView. The
 * constructor fills the final fields once, callers reach the buttons and lists through them, and
 * getRoot returns the container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ButtonRecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final RecyclerView secondList;

    /**
     * Arguments alternate button, list, button, list. Both pairs share types, so a call with the
     * pairs swapped compiles but binds each button to the other list.
     */
    public ButtonRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull Button primaryButtonId,
            @NonNull RecyclerView firstListId, @NonNull Button secondButtonId,
            @NonNull RecyclerView secondListId) {
        this.root = rootView;
        this.primaryButton = primaryButtonId;
        this.firstList = firstListId;
        this.secondButton = secondButtonId;
        this.secondList = secondListId;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}

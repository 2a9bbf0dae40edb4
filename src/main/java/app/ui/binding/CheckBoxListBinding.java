/*
 * Holds the views of a ConstraintLayout panel with a close image button, a check box, an action
 * button and a RecyclerView of items. All references are fixed at construction, and getRoot
 * returns the root layout for generic ViewBinding callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class CheckBoxListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final RecyclerView itemList;

    /**
     * The argument order must match the parameter list. Each type appears only once here, so a
     * misplaced argument fails to compile instead of crossing two fields.
     */
    public CheckBoxListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButtonId,
            @NonNull CheckBox checkBoxId, @NonNull Button actionButtonId,
            @NonNull RecyclerView itemListId) {
        this.root = rootView;
        this.closeButton = closeButtonId;
        this.checkBox = checkBoxId;
        this.actionButton = actionButtonId;
        this.itemList = itemListId;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}

/*
 * Holds final references to a small form layout: a ConstraintLayout root with one submit button
 * and one EditText. Views are supplied ready-made to the constructor; nothing here finds or
 * validates them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EditTextFormBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText input;

    /**
     * Both children are expected to come from the same inflated layout as rootView.
     */
    public EditTextFormBinding3(@NonNull ConstraintLayout rootView, @NonNull Button submitButton,
            @NonNull EditText input) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.input = input;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

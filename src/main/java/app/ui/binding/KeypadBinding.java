/*
 * Holds a root ConstraintLayout, six Buttons named one through six and a display TextView, each
 * set once in the constructor and exposed as a public final field; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class KeypadBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button oneButton;

    @NonNull
    public final Button twoButton;

    @NonNull
    public final Button threeButton;

    @NonNull
    public final Button fourButton;

    @NonNull
    public final Button fiveButton;

    @NonNull
    public final Button sixButton;

    @NonNull
    public final TextView displayText;

    /**
     * Six Button parameters follow one another, so passing them out of order compiles and makes
     * the field names point at the wrong buttons.
     */
    public KeypadBinding(@NonNull ConstraintLayout rootView, @NonNull Button oneButton,
            @NonNull Button twoButton, @NonNull Button threeButton, @NonNull Button fourButton,
            @NonNull Button fiveButton, @NonNull Button sixButton, @NonNull TextView displayText) {
        this.rootView = rootView;
        this.oneButton = oneButton;
        this.twoButton = twoButton;
        this.threeButton = threeButton;
        this.fourButton = fourButton;
        this.fiveButton = fiveButton;
        this.sixButton = sixButton;
        this.displayText = displayText;
    }

    /**
     * Same object as rootView, typed as View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

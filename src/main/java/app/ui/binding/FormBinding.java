/*
 * Bundles the views of a form under a root ConstraintLayout: six InputView fields, a CheckBox, two
 * plain divider Views, a submit Button and error and hint TextViews. The constructor assigns each
 * field once. This class reads no input and validates nothing, so such logic works on these fields
 * directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.calnenex.carsharing.util.views.InputView;
import androidx.viewbinding.ViewBinding;

public final class FormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final InputView emailInput;

    @NonNull
    public final CheckBox rememberCheckBox;

    /**
     * dividerTop and dividerBottom are typed only as View, so anything beyond generic View calls
     * needs a cast.
     */
    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final InputView nameInput;

    @NonNull
    public final InputView phoneInput;

    @NonNull
    public final InputView passwordInput;

    @NonNull
    public final InputView repeatPasswordInput;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final InputView codeInput;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView hintText;

    /**
     * Thirteen positional parameters, six of them InputView; passing emailInput and codeInput in
     * each other's slot compiles, and the fields then point at the wrong inputs.
     */
    public FormBinding(@NonNull ConstraintLayout rootView, @NonNull InputView emailInput,
            @NonNull CheckBox rememberCheckBox, @NonNull View dividerTop,
            @NonNull View dividerBottom, @NonNull InputView nameInput,
            @NonNull InputView phoneInput, @NonNull InputView passwordInput,
            @NonNull InputView repeatPasswordInput, @NonNull Button submitButton,
            @NonNull InputView codeInput, @NonNull TextView errorText,
            @NonNull TextView hintText) {
        this.rootView = rootView;
        this.emailInput = emailInput;
        this.rememberCheckBox = rememberCheckBox;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.repeatPasswordInput = repeatPasswordInput;
        this.submitButton = submitButton;
        this.codeInput = codeInput;
        this.errorText = errorText;
        this.hintText = hintText;
    }

    /**
     * Returns rootView itself, typed as View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

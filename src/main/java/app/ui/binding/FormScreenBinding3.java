/*
 * Holds final references to the nine views of a form screen. These are three buttons, two custom
 * input views, a checkbox, an image and a label under a ConstraintLayout root. The class performs
 * no lookup. Callers build it with views already taken from one inflated layout, and later read
 * them through the public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.calnenex.carsharing.util.views.InputView;

public final class FormScreenBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    /**
     * InputView is the app's own view class. This field and secondInput hold two separate
     * instances of it.
     */
    @NonNull
    public final InputView firstInput;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final Button thirdButton;

    @NonNull
    public final TextView label;

    @NonNull
    public final InputView secondInput;

    /**
     * The three Button parameters are not next to each other in the list: third comes after the
     * image. Passing them positionally in the wrong order would still compile.
     */
    public FormScreenBinding3(@NonNull ConstraintLayout rootView, @NonNull Button firstButton,
            @NonNull Button secondButton, @NonNull InputView firstInput,
            @NonNull CheckBox checkBox, @NonNull ImageView imageView, @NonNull Button thirdButton,
            @NonNull TextView label, @NonNull InputView secondInput) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstInput = firstInput;
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.thirdButton = thirdButton;
        this.label = label;
        this.secondInput = secondInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

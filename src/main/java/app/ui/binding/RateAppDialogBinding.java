/*
 * Holds the views of a rating dialog under a root ConstraintLayout: a Button, four TextViews, an
 * ImageView, a Group and two RateAppOptionView entries. Each is assigned once by the constructor.
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import pl.calnenex.carsharing.util.views.rateAppOption.RateAppOptionView;
import androidx.viewbinding.ViewBinding;

public final class RateAppDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ImageView iconImage;

    /**
     * A Group applies its visibility to every view it references, so toggling optionsGroup shows
     * or hides them as one; its members are listed in the layout.
     */
    @NonNull
    public final Group optionsGroup;

    /**
     * laterOption and rateOption share a type, so the constructor's argument order alone keeps
     * them apart.
     */
    @NonNull
    public final RateAppOptionView laterOption;

    @NonNull
    public final RateAppOptionView rateOption;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView footerText;

    /**
     * Ten positional parameters; titleText, messageText, headerText and footerText are all
     * TextView, the last two at the end of the list, so a reordering among them compiles
     * unnoticed.
     */
    public RateAppDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
            @NonNull TextView titleText, @NonNull TextView messageText, @NonNull ImageView iconImage,
            @NonNull Group optionsGroup, @NonNull RateAppOptionView laterOption,
            @NonNull RateAppOptionView rateOption, @NonNull TextView headerText,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.iconImage = iconImage;
        this.optionsGroup = optionsGroup;
        this.laterOption = laterOption;
        this.rateOption = rateOption;
        this.headerText = headerText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

/*
 * Holds a screen built from four nested TwoLabelBinding objects, one DualProgressBinding, two
 * RateAppOptionView entries, an ImageView and a title TextView under a root ConstraintLayout.
 * Fields are set once in the constructor, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.calnenex.carsharing.util.views.rateAppOption.RateAppOptionView;
import androidx.viewbinding.ViewBinding;

public final class RateAppScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * firstOption through fourthOption are binding objects rather than Views; each one's views are
     * reached through its own fields.
     */
    @NonNull
    public final TwoLabelBinding firstOption;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TwoLabelBinding secondOption;

    @NonNull
    public final TwoLabelBinding thirdOption;

    /**
     * The one option field of type DualProgressBinding; in the constructor it comes between
     * thirdOption and fourthOption.
     */
    @NonNull
    public final DualProgressBinding switchOption;

    @NonNull
    public final TwoLabelBinding fourthOption;

    @NonNull
    public final RateAppOptionView likeOption;

    @NonNull
    public final RateAppOptionView dislikeOption;

    @NonNull
    public final TextView titleText;

    /**
     * firstOption, secondOption, thirdOption and fourthOption share a type, as do likeOption and
     * dislikeOption, so a reordering among them compiles and binds fields to the wrong views.
     */
    public RateAppScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull TwoLabelBinding firstOption, @NonNull ImageView iconImage,
            @NonNull TwoLabelBinding secondOption, @NonNull TwoLabelBinding thirdOption,
            @NonNull DualProgressBinding switchOption, @NonNull TwoLabelBinding fourthOption,
            @NonNull RateAppOptionView likeOption, @NonNull RateAppOptionView dislikeOption,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.firstOption = firstOption;
        this.iconImage = iconImage;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.switchOption = switchOption;
        this.fourthOption = fourthOption;
        this.likeOption = likeOption;
        this.dislikeOption = dislikeOption;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

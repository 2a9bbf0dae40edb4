/*
 * Holds the eight views of a screen built around a Lottie animation. These are two images, two
 * buttons, two texts and the LottieAnimationView, under a ConstraintLayout root. Views are passed
 * in ready-made. The binding keeps them final and exposes them, and does no lookup or animation
 * control itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ImageView image;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView preview;

    /**
     * The Lottie view. Loading a composition and playing it are left to whoever holds this
     * binding.
     */
    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final TextView title;

    /**
     * The constructor order (image, button, preview, animation, secondaryButton, subtitle, title)
     * differs from the field order, where subtitle comes first. Arguments must follow this
     * signature. The two ImageViews, the two Buttons and the two TextViews can each be swapped
     * without a compile error.
     */
    public LottieScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
            @NonNull Button button, @NonNull ImageView preview,
            @NonNull LottieAnimationView animation, @NonNull Button secondaryButton,
            @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.image = image;
        this.button = button;
        this.preview = preview;
        this.animation = animation;
        this.secondaryButton = secondaryButton;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

/*
 * Binds a car-details layout from an existing root view. bind walks a fixed list of thirteen child
 * view ids, stops at the first one it cannot find, and otherwise builds an instance from the root
 * cast to ConstraintLayout and eight of the views found. The labelled block and its breaks let
 * every lookup share one failure path, where id still names the view that was missing and is
 * turned into its resource name for the exception. The constructor can also be called directly
 * with views already in hand, skipping all lookups and checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.express.traficar.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CarDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView carIconImage;

    @NonNull
    public final TextView carModelNameText;

    @NonNull
    public final TextView carSideIdText;

    @NonNull
    public final TextView distanceToCarText;

    @NonNull
    public final TextView fuelRemainingText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final ImageView ringButton;

    /**
     * Stores the given views as they are; unlike bind, it looks nothing up and rejects no null.
     */
    public CarDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView carIconImage,
            @NonNull TextView carModelNameText, @NonNull TextView carSideIdText,
            @NonNull TextView distanceToCarText, @NonNull TextView fuelRemainingText,
            @NonNull ProgressBar progressBar, @NonNull TextView progressText,
            @NonNull ImageView ringButton) {
        this.rootView = rootView;
        this.carIconImage = carIconImage;
        this.carModelNameText = carModelNameText;
        this.carSideIdText = carSideIdText;
        this.distanceToCarText = distanceToCarText;
        this.fuelRemainingText = fuelRemainingText;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.ringButton = ringButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Returns a fully built binding or throws, never null. Lookup order decides which id is
     * reported when several are absent: with both ringButton and ringText gone, the message names
     * ringButton because it is checked first.
     */
    @NonNull
    public static CarDetailsBinding bind(@NonNull View rootView) {
        // id holds the view id looked up last, so a missing view can be reported by name.
        int id;
        // break missingId skips the rest of the block, including the return, so control falls
        // through to the throw below with id still set to the lookup that failed.
        missingId: {
            // id is assigned before each lookup, not after, so at a break it already holds the id
            // just searched for.
            id = R.id.carIconIv;
            ImageView carIconImage = ViewBindings.findChildViewById(rootView, R.id.carIconIv);
            if (carIconImage == null) {
                break missingId;
            }

            id = R.id.carModelNameTV;
            TextView carModelNameText = ViewBindings.findChildViewById(rootView, R.id.carModelNameTV);
            if (carModelNameText == null) {
                break missingId;
            }

            id = R.id.carSideIdDescriptionTextView;
            TextView carSideIdDescriptionTextView = ViewBindings.findChildViewById(rootView, R.id.carSideIdDescriptionTextView);
            if (carSideIdDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.carSideIdTextView;
            TextView carSideIdText = ViewBindings.findChildViewById(rootView, R.id.carSideIdTextView);
            if (carSideIdText == null) {
                break missingId;
            }

            id = R.id.distanceToCarIcon;
            ImageView distanceToCarIcon = ViewBindings.findChildViewById(rootView, R.id.distanceToCarIcon);
            if (distanceToCarIcon == null) {
                break missingId;
            }

            id = R.id.distanceToCarLayout;
            LinearLayout distanceToCarLayout = ViewBindings.findChildViewById(rootView, R.id.distanceToCarLayout);
            if (distanceToCarLayout == null) {
                break missingId;
            }

            id = R.id.distanceToCarTextView;
            TextView distanceToCarText = ViewBindings.findChildViewById(rootView, R.id.distanceToCarTextView);
            if (distanceToCarText == null) {
                break missingId;
            }

            id = R.id.fuelRemainingTextView;
            TextView fuelRemainingText = ViewBindings.findChildViewById(rootView, R.id.fuelRemainingTextView);
            if (fuelRemainingText == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressBarLayout;
            RelativeLayout progressBarLayout = ViewBindings.findChildViewById(rootView, R.id.progressBarLayout);
            if (progressBarLayout == null) {
                break missingId;
            }

            id = R.id.progressText;
            TextView progressText = ViewBindings.findChildViewById(rootView, R.id.progressText);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.ringButton;
            ImageView ringButton = ViewBindings.findChildViewById(rootView, R.id.ringButton);
            if (ringButton == null) {
                break missingId;
            }

            id = R.id.ringText;
            TextView ringText = ViewBindings.findChildViewById(rootView, R.id.ringText);
            if (ringText == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups returned non-null; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new CarDetailsBinding((ConstraintLayout) rootView, carIconImage, carModelNameText,
                    carSideIdText, distanceToCarText, fuelRemainingText, progressBar, progressText,
                    ringButton);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so a missing
        // view is reported by name rather than as a bare number; it throws
        // Resources.NotFoundException if id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here, when bind is called, surfaces a layout that lacks a required id at once
        // instead of at the first later use of that view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

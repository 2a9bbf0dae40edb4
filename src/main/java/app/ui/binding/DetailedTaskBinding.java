/*
 * Binds a task row that shows two images and two texts. bind() finds the four children by id in a
 * fixed order, and throws on the first one that is absent. The constructor stores each child
 * twice: once under its layout name and once under a second field. Both fields refer to the same
 * view object, so a change made through either name is seen through the other.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.express.traficar.R;
import androidx.viewbinding.ViewBindings;

public final class DetailedTaskBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconRanking;

    @NonNull
    public final TextView taskBalance;

    @NonNull
    public final TextView taskDescription;

    @NonNull
    public final ImageView taskIcon;

    /** The same view as taskIcon, under the name callers use. */
    @NonNull
    public final ImageView icon;

    /** The same view as taskDescription, under the name callers use. */
    @NonNull
    public final TextView title;

    /** The same view as taskBalance, under the name callers use. */
    @NonNull
    public final TextView discount;

    /** The same view as iconRanking, under the name callers use. */
    @NonNull
    public final ImageView ratingIcon;

    /**
     * Takes four views but fills eight child fields. No view is copied; each alias field receives
     * the very reference passed in.
     */
    public DetailedTaskBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconRanking, @NonNull TextView taskBalance,
            @NonNull TextView taskDescription, @NonNull ImageView taskIcon) {
        this.rootView = rootView;
        this.iconRanking = iconRanking;
        this.taskBalance = taskBalance;
        this.taskDescription = taskDescription;
        this.taskIcon = taskIcon;
        this.icon = taskIcon;
        this.title = taskDescription;
        this.discount = taskBalance;
        this.ratingIcon = iconRanking;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up ranking icon, balance, description and task icon in that order. If both the balance
     * and the icon are missing, the exception names the balance, because it is checked first.
     */
    @NonNull
    public static DetailedTaskBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the message below names the view that failed.
        int id;
        missingId: {
            id = R.id.detailedIconRanking;
            ImageView iconRanking = (ImageView) ViewBindings.findChildViewById(rootView, R.id.detailedIconRanking);
            if (iconRanking == null) {
                break missingId;
            }

            id = R.id.detailedTaskBalance;
            TextView taskBalance = (TextView) ViewBindings.findChildViewById(rootView, R.id.detailedTaskBalance);
            if (taskBalance == null) {
                break missingId;
            }

            id = R.id.detailedTaskDescription;
            TextView taskDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.detailedTaskDescription);
            if (taskDescription == null) {
                break missingId;
            }

            id = R.id.detailedTaskIcon;
            ImageView taskIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.detailedTaskIcon);
            if (taskIcon == null) {
                break missingId;
            }

            // Reached only when all four children exist. The root must be a ConstraintLayout, or
            // the cast throws.
            return new DetailedTaskBinding((ConstraintLayout) rootView, iconRanking, taskBalance,
                    taskDescription, taskIcon);
        }
        // The thrown NullPointerException carries the resource name of the missing child rather
        // than its raw int id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}

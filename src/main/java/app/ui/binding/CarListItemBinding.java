/*
 * Binds a car list row. bind walks the row's view tree, resolves each required child by id and
 * hands the typed views to the constructor, which only stores them. A missing child stops the walk
 * at once and becomes an exception carrying that id's resource name, so a layout edit that drops
 * or renames a view fails at bind time rather than on first use. Once built, the binding is a
 * fixed set of references, and getRoot returns the row's ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.express.traficar.R;

public final class CarListItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView carIconIv;

    @NonNull
    public final ImageView carInfoIconIv;

    @NonNull
    public final TextView carModelNameTV;

    @NonNull
    public final TextView carSideIdTextView;

    @NonNull
    public final TextView distanceToCarTextView;

    @NonNull
    public final TextView fuelRemainingTextView;

    public CarListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView carIconIv,
                              @NonNull ImageView carInfoIconIv, @NonNull TextView carModelNameTV,
                              @NonNull TextView carSideIdTextView, @NonNull TextView distanceToCarTextView,
                              @NonNull TextView fuelRemainingTextView) {
        this.rootView = rootView;
        this.carIconIv = carIconIv;
        this.carInfoIconIv = carInfoIconIv;
        this.carModelNameTV = carModelNameTV;
        this.carSideIdTextView = carSideIdTextView;
        this.distanceToCarTextView = distanceToCarTextView;
        this.fuelRemainingTextView = fuelRemainingTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Looks up every required child view; throws naming the first one that is missing.
    @NonNull
    public static CarListItemBinding bind(@NonNull View rootView) {
        // Holds the id being checked, so when the block is left early it still names the lookup
        // that failed.
        int id;
        // Each null lookup breaks out of this labelled block, and only when every lookup succeeds
        // does the return inside it run. Reaching the code after the block therefore always means
        // a view was missing.
        missingId: {
            id = R.id.carIconIv;
            // ViewBindings.findChildViewById searches the root's descendants and returns null when
            // no view carries the id, which is what each check below relies on.
            ImageView carIconIv = ViewBindings.findChildViewById(rootView, R.id.carIconIv);
            if (carIconIv == null) {
                break missingId;
            }

            id = R.id.carInfoIconIv;
            ImageView carInfoIconIv = ViewBindings.findChildViewById(rootView, R.id.carInfoIconIv);
            if (carInfoIconIv == null) {
                break missingId;
            }

            id = R.id.carModelNameTV;
            TextView carModelNameTV = ViewBindings.findChildViewById(rootView, R.id.carModelNameTV);
            if (carModelNameTV == null) {
                break missingId;
            }

            id = R.id.carSideIdDescriptionTextView;
            TextView carSideIdDescriptionTextView = ViewBindings.findChildViewById(rootView, R.id.carSideIdDescriptionTextView);
            if (carSideIdDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.carSideIdTextView;
            TextView carSideIdTextView = ViewBindings.findChildViewById(rootView, R.id.carSideIdTextView);
            if (carSideIdTextView == null) {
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
            TextView distanceToCarTextView = ViewBindings.findChildViewById(rootView, R.id.distanceToCarTextView);
            if (distanceToCarTextView == null) {
                break missingId;
            }

            id = R.id.fuelRemainingIcon;
            ImageView fuelRemainingIcon = ViewBindings.findChildViewById(rootView, R.id.fuelRemainingIcon);
            if (fuelRemainingIcon == null) {
                break missingId;
            }

            id = R.id.fuelRemainingTextView;
            TextView fuelRemainingTextView = ViewBindings.findChildViewById(rootView, R.id.fuelRemainingTextView);
            if (fuelRemainingTextView == null) {
                break missingId;
            }

            // The root itself is cast rather than looked up, so a root that is not a
            // ConstraintLayout fails here with a ClassCastException instead of the missing-view
            // error.
            return new CarListItemBinding((ConstraintLayout) rootView, carIconIv, carInfoIconIv,
                    carModelNameTV, carSideIdTextView, distanceToCarTextView, fuelRemainingTextView);
        }
        // For example, if carModelNameTV is absent, id still holds R.id.carModelNameTV from the
        // step just before its lookup. getResourceName then turns that id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

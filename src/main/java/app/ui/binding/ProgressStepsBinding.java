/*
 * Binds a five-step progress layout from an already inflated view. bind checks the layout's ids in
 * a fixed order, from the connector through each step's description and icon, and stops at the
 * first view not found, reporting it by resource name. Only when all eleven views are found does
 * it build the binding, which keeps the root plus the third step's icon and description.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.express.traficar.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressStepsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView step3Description;

    @NonNull
    public final ImageView step3Icon;

    /**
     * The parameters run icon, description, root, which differs from the field order. The labelled
     * arguments in bind follow this parameter order.
     */
    public ProgressStepsBinding(@NonNull ImageView step3IconId,
            @NonNull TextView step3DescriptionId, @NonNull ConstraintLayout rootView) {
        this.root = rootView;
        this.step3Description = step3DescriptionId;
        this.step3Icon = step3IconId;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * rootView must be the layout's ConstraintLayout root. The cast at the end throws
     * ClassCastException for any other root type.
     */
    @NonNull
    public static ProgressStepsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it names exactly the view that was
        // missing.
        int id;
        // Every failed lookup breaks out of this block and falls through to the throw below.
        // Reaching the return inside means all checks passed.
        missingId: {
            // The connector is checked first. If it and step3icon are both missing, the error
            // names the connector, and later ids are never looked up.
            id = R.id.progressConnector;
            View progressConnector = ViewBindings.findChildViewById(rootView, id);
            if (progressConnector == null) {
                break missingId;
            }

            id = R.id.step1description;
            // A view found with this id but of another type makes the cast throw
            // ClassCastException, a separate failure from the missing-view path.
            TextView step1Description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (step1Description == null) {
                break missingId;
            }

            id = R.id.step1icon;
            ImageView step1Icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (step1Icon == null) {
                break missingId;
            }

            id = R.id.step2description;
            TextView step2Description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (step2Description == null) {
                break missingId;
            }

            id = R.id.step2icon;
            ImageView step2Icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (step2Icon == null) {
                break missingId;
            }

            id = R.id.step3description;
            TextView step3Description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (step3Description == null) {
                break missingId;
            }

            id = R.id.step3icon;
            ImageView step3Icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (step3Icon == null) {
                break missingId;
            }

            id = R.id.step4description;
            TextView step4Description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (step4Description == null) {
                break missingId;
            }

            id = R.id.step4icon;
            ImageView step4Icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (step4Icon == null) {
                break missingId;
            }

            id = R.id.step5description;
            TextView step5Description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (step5Description == null) {
                break missingId;
            }

            id = R.id.step5icon;
            ImageView step5Icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (step5Icon == null) {
                break missingId;
            }

            return new ProgressStepsBinding(/* step3Icon= */step3Icon,
                    /* step3Description= */step3Description,
                    (ConstraintLayout) rootView);
        }
        // getResourceName gives the full package:type/entry name. It throws
        // Resources.NotFoundException if the id has no resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

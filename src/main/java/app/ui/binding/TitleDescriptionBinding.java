/*
 * Binds a ConstraintLayout holding a title text and a description text. bind looks both up by id
 * under the given root, throws with the resource name of the first one missing, and otherwise
 * builds the binding. The constructor can also be called directly with views already in hand.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.express.traficar.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleDescriptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView titleText;

    /**
     * The description comes before the title. Both are TextViews, so swapping them compiles but
     * crosses the texts.
     */
    public TitleDescriptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView descriptionTextId, @NonNull TextView titleTextId) {
        this.root = rootView;
        this.descriptionText = descriptionTextId;
        this.titleText = titleTextId;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static TitleDescriptionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The description is looked up first, so if both views are missing the error names
            // descriptionTv.
            id = R.id.descriptionTv;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new TitleDescriptionBinding((ConstraintLayout) rootView,
                    /* descriptionText= */descriptionText,
                    /* titleText= */titleText);
        }
        // Control reaches here only through a break, and id then names the missing view.
        // getResourceName turns it into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

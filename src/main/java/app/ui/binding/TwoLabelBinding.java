/*
 * Binds a ConstraintLayout holding a label text and a value text. bind looks up the label, then
 * the value, and throws with the resource name of the first one missing. If both are found it
 * casts the root and builds the binding, so callers reach both texts through the fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import pl.express.traficar.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoLabelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView value;

    public TwoLabelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelId,
            @NonNull TextView valueId) {
        this.root = rootView;
        this.label = labelId;
        this.value = valueId;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static TwoLabelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If the label is absent, bind stops here and never looks up the value.
            id = R.id.label;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.value;
            TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // The cast needs the root to be a ConstraintLayout; a layout with another root type
            // throws ClassCastException here instead of the missing-view error.
            return new TwoLabelBinding((ConstraintLayout) rootView, label, value);
        }
        // The message joins the fixed prefix with the resource's full name, for example one ending
        // in id/value when only the value view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

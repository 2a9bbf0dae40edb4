/*
 * Holds a ConstraintLayout with a SwitchMaterial control and its label text. The references are
 * fixed at construction, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;

public final class SwitchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final SwitchMaterial switchControl;

    @NonNull
    public final TextView labelText;

    /**
     * Each view type appears once here, so a misplaced argument fails to compile.
     */
    public SwitchBinding(@NonNull ConstraintLayout rootView,
            @NonNull SwitchMaterial switchControlId, @NonNull TextView labelTextId) {
        this.root = rootView;
        this.switchControl = switchControlId;
        this.labelText = labelTextId;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}

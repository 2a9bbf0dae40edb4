/*
 * Holds the root, an icon and a label for a small icon-with-text layout. Views are passed in
 * ready-made and never looked up here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconLabelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    /**
     * Unlike most bindings in this package, the root is the last parameter, not the first. Calls
     * must put it after the icon and label.
     */
    public IconLabelBinding(@NonNull ImageView icon, @NonNull TextView label,
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

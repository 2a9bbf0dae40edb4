/*
 * Holds a ConstraintLayout root with an icon, a label and a trailing arrow image. The icon is
 * typed as AppCompatImageView while the arrow is a plain ImageView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconTextBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView label;

    /**
     * The parameter order (icon, label, arrow) differs from the field order, where arrow comes
     * first. Callers must follow this signature, not the field list.
     */
    public IconTextBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
            @NonNull TextView label, @NonNull ImageView arrow) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}

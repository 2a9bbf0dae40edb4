/*
 * Holds an icon and a title text inside a ConstraintLayout root, and exposes that root through
 * getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class IconTextBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    /**
     * Unlike most bindings in this package, this constructor takes the root last, after the icon
     * and the title.
     */
    public IconTextBinding3(@NonNull ImageView iconId, @NonNull TextView titleTextId,
            @NonNull ConstraintLayout rootView) {
        this.root = rootView;
        this.icon = iconId;
        this.titleText = titleTextId;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}

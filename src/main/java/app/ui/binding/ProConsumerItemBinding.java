/*
 * Builds the binding for a list item with a badge button, an icon button, a subtitle and a title,
 * under a ConstraintLayout root. inflate() inflates the layout, optionally adds it to the parent,
 * and then looks up the four children by id in a fixed order. It throws on the first one that is
 * missing. Unlike the other classes here, there is no separate bind(), so the lookup lives inside
 * inflate().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.calnenex.carsharing.util.views.ButtonWithBadgeView;
import pl.express.traficar.R;
import androidx.viewbinding.ViewBindings;

public final class ProConsumerItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ButtonWithBadgeView button;

    @NonNull
    public final ImageButton iconButton;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    public ProConsumerItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ButtonWithBadgeView button, @NonNull ImageButton iconButton,
            @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.button = button;
        this.iconButton = iconButton;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProConsumerItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching, so the layout params still come from parent.
        // Adding it is decided by attachToParent just below.
        View root = inflater.inflate(R.layout.view_pro_consument_item, parent, false);
        // With attachToParent true, parent must be non-null for addView to succeed.
        if (attachToParent) {
            parent.addView(root);
        }
        // The labelled block keeps id equal to the lookup in progress, so a break leaves it naming
        // the missing child.
        int id;
        missingId: {
            id = R.id.button;
            ButtonWithBadgeView button = (ButtonWithBadgeView) ViewBindings.findChildViewById(root, R.id.button);
            if (button == null) {
                break missingId;
            }

            // Both this id and the title id come from a library's R class, not the app's. The
            // layout's icon and title must use those shared ids.
            id = com.appsflyer.R.id.icon;
            // The view found under the icon id must be an ImageButton, or the cast throws. It is
            // stored as iconButton.
            ImageButton icon = (ImageButton) ViewBindings.findChildViewById(root, com.appsflyer.R.id.icon);
            if (icon == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(root, R.id.subtitle);
            if (subtitle == null) {
                break missingId;
            }

            id = com.appsflyer.R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(root, com.appsflyer.R.id.title);
            if (title == null) {
                break missingId;
            }

            // Only reached when all four children exist. The root must be a ConstraintLayout for
            // the cast to succeed.
            return new ProConsumerItemBinding((ConstraintLayout) root, button, icon, subtitle,
                    title);
        }
        // If the root was already added to parent, it stays there when this exception is thrown.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

}

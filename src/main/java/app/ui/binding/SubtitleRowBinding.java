/*
 * Binds a row with a title and a subtitle under a ConstraintLayout root. bind() checks in order
 * for a chevron, an icon, the subtitle and the title, and throws on the first one that is missing.
 * Only the two texts are kept. The chevron and icon must exist for bind() to succeed, but they are
 * not stored in any field.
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

public final class SubtitleRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    public SubtitleRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView subtitle,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SubtitleRowBinding bind(@NonNull View rootView) {
        // After a break, id still holds the id of the failed lookup, and the throw below names it.
        int id;
        missingId: {
            // chevron and icon are only required to be present, they are not kept
            id = R.id.chevron;
            ImageView chevron = (ImageView) ViewBindings.findChildViewById(rootView, R.id.chevron);
            if (chevron == null) {
                break missingId;
            }

            // The icon id is taken from a library's R class rather than the app's own. The layout
            // must use that shared id.
            id = com.appsflyer.R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.icon);
            if (icon == null) {
                break missingId;
            }

            id = R.id.subTitleTv;
            // The subtitle text is found under subTitleTv, and the title under titleTv, in the
            // next lookup.
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.subTitleTv);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleTv);
            if (title == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. The root must be a ConstraintLayout, or
            // the cast throws.
            return new SubtitleRowBinding((ConstraintLayout) rootView, subtitle, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}

/*
 * Holds a ScrollView root with an ImageView and a TextView, all set once by the constructor;
 * getRoot returns the ScrollView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ScrollContentBinding implements ViewBinding {
    /**
     * A ScrollView holds at most one direct child, so headerImage and bodyText cannot both be
     * direct children of it.
     */
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final TextView bodyText;

    public ScrollContentBinding(@NonNull ScrollView rootView, @NonNull ImageView headerImage,
            @NonNull TextView bodyText) {
        this.rootView = rootView;
        this.headerImage = headerImage;
        this.bodyText = bodyText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}

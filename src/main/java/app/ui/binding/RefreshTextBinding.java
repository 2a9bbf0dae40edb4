/*
 * Holds a SwipeRefreshLayout root with a title and a body text, and returns that root from
 * getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class RefreshTextBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bodyText;

    /**
     * The title comes before the body, and both are TextViews, so swapping them compiles.
     */
    public RefreshTextBinding(@NonNull SwipeRefreshLayout rootView, @NonNull TextView titleTextId,
            @NonNull TextView bodyTextId) {
        this.root = rootView;
        this.titleText = titleTextId;
        this.bodyText = bodyTextId;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}

/*
 * Holds a CoordinatorLayout screen with a LinearLayout container, a ToolbarView and a WebView. The
 * fields are set once in the constructor, and getRoot returns the coordinator root.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import pl.calnenex.carsharing.util.views.ToolbarView;
import androidx.viewbinding.ViewBinding;

public final class ToolbarWebBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ToolbarView toolbar;

    @NonNull
    public final WebView webView;

    /**
     * Each view type appears once here, so a misplaced argument fails to compile.
     */
    public ToolbarWebBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout containerId,
            @NonNull ToolbarView toolbarId, @NonNull WebView webViewId) {
        this.root = rootView;
        this.container = containerId;
        this.toolbar = toolbarId;
        this.webView = webViewId;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}

/*
 * Holds a ConstraintLayout with a WebView, a message text, an action button and two image views,
 * left and right. The references are fixed at construction and read directly, and getRoot returns
 * the root.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final WebView webView;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView messageText;

    /**
     * leftIcon and rightIcon are both ImageViews in second-apart positions, so swapping them
     * compiles but mirrors the icons.
     */
    public WebViewBinding2(@NonNull ConstraintLayout rootView, @NonNull WebView webViewId,
            @NonNull ImageView leftIconId, @NonNull Button actionButtonId,
            @NonNull ImageView rightIconId, @NonNull TextView messageTextId) {
        this.root = rootView;
        this.webView = webViewId;
        this.leftIcon = leftIconId;
        this.actionButton = actionButtonId;
        this.rightIcon = rightIconId;
        this.messageText = messageTextId;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}

package com.ixlera.sdk.injector.inapp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view a message is rendered in; it tells its listener when it leaves its window.
 */
public class IxleraInAppWebView extends WebView {

    private IWebViewListener onWindowDetachListener;

    public IxleraInAppWebView(Context context) {
        super(context);
    }

    public IxleraInAppWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnWindowDetachListener(IWebViewListener listener) {
        this.onWindowDetachListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (onWindowDetachListener != null) {
            onWindowDetachListener.onWindowDetached();
        }
    }
}

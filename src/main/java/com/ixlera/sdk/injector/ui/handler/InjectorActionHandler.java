package com.ixlera.sdk.injector.ui.handler;

import com.ixlera.sdk.injector.callback.IxleraSource;
import com.ixlera.sdk.injector.callback.OnInjectorListener;

/**
 * Hands deep links and URLs of the SDK's messages to the app's listener, when it has one.
 */
public final class InjectorActionHandler {

    private static OnInjectorListener onInjectorListener;

    private InjectorActionHandler() {
    }

    public static OnInjectorListener getOnInjectorListener() {
        return onInjectorListener;
    }

    /**
     * False when no listener took the link, so the SDK opens it itself.
     */
    public static boolean processDeepLink(IxleraSource source, String deepLink) {
        OnInjectorListener listener = onInjectorListener;
        if (listener == null) {
            return false;
        }
        listener.onDeepLink(source, deepLink);
        return true;
    }

    /**
     * False when no listener took the URL, so the SDK opens it itself.
     */
    public static boolean processOpenUrl(IxleraSource source, String url) {
        OnInjectorListener listener = onInjectorListener;
        if (listener == null) {
            return false;
        }
        listener.onOpenUrl(source, url);
        return true;
    }
}

package com.ixlera.sdk.injector.callback;

/**
 * The app's handling of deep links and URLs from the SDK's messages.
 */
public interface OnInjectorListener {

    void onDeepLink(IxleraSource source, String deepLink);

    void onOpenUrl(IxleraSource source, String url);
}

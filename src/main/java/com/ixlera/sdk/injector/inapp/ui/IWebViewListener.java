package com.ixlera.sdk.injector.inapp.ui;

/**
 * Told when the message's web view leaves its window.
 */
public interface IWebViewListener {

    void onWindowDetached();
}

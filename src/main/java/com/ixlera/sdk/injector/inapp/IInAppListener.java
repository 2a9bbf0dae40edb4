package com.ixlera.sdk.injector.inapp;

import java.util.HashMap;

/**
 * The app's part in showing in-app messages.
 */
public interface IInAppListener {

    /**
     * False keeps the message from showing.
     */
    boolean shouldShow(InAppMessageData data);

    void onShown(InAppMessageData data);

    void onDismissed(InAppMessageData data);

    void onHandledOpenDeepLink(InAppMessageData data);

    void onHandledOpenUrl(InAppMessageData data);

    void onCustomAction(String name, HashMap<String, Object> params, InAppMessageData data);
}

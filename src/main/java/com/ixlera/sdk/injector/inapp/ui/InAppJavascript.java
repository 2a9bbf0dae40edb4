/*
 * Defines the bridge that a message's script calls. Every argument and the single return value are
 * strings, so structured data such as event bodies or device data travels as encoded text.
 */
package com.ixlera.sdk.injector.inapp.ui;

/**
 * What a message's script can call (as IxleraAndroidSdk.*).
 */
public interface InAppJavascript {

    String getDeviceData();

    void trackCustomEvent(String eventId, String eventBody, String shortDescription);

    void close();

    void closeAndTrigger(String eventId, String eventBody, String shortDescription);

    void hide();

    void handleCustomAction(String name, String eventBody);

    void internalMethod(String methodName, String methodArguments);

    void openDeepLink(String uri);

    void openUrl(String uri);

    void resize(String layoutType);
}

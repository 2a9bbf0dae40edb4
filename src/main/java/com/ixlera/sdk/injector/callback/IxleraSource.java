package com.ixlera.sdk.injector.callback;

/**
 * Where an action handed to the app comes from.
 */
public enum IxleraSource {
    SIMPLE_PUSH,
    IN_APP_MESSAGE
}

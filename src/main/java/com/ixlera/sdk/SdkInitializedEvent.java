package com.ixlera.sdk;

/**
 * Posted once the SDK has been initialized.
 */
public class SdkInitializedEvent extends ClientEvent {

    private static SdkInitializedEvent instance;

    public static synchronized SdkInitializedEvent getInstance() {
        if (instance == null) {
            instance = new SdkInitializedEvent();
        }
        return instance;
    }
}

package com.ixlera.sdk.client.model.client;

/**
 * Body of the client activation confirmation.
 */
public class ConfirmClient {
    public final String key;

    public ConfirmClient(String key) {
        this.key = key;
    }
}

package com.ixlera.sdk.client.model.push;

/**
 * Body of the push unregistration.
 */
public class UnregisterForPushRequest {
    public final String deviceId;

    public UnregisterForPushRequest(String deviceId) {
        this.deviceId = deviceId;
    }
}

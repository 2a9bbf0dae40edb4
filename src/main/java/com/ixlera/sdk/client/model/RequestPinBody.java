package com.ixlera.sdk.client.model;

/**
 * Body of the activation by PIN code request.
 */
public class RequestPinBody {
    public final String clientId;
    public final String email;
    public final String deviceId;

    public RequestPinBody(String clientId, String email, String deviceId) {
        this.clientId = clientId;
        this.email = email;
        this.deviceId = deviceId;
    }
}

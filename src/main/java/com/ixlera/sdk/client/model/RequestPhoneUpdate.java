package com.ixlera.sdk.client.model;

/**
 * Body of the phone update request.
 */
public class RequestPhoneUpdate {
    public final String token;
    public final String channel;

    public RequestPhoneUpdate(String token, String channel) {
        this.token = token;
        this.channel = channel;
    }
}

package com.ixlera.sdk.client.model.client;

/**
 * Body of the client registration.
 */
public class RegisterClient {
    public String email;
    public String password;
    public String customId;
    public String uuid;
    public String deviceId;
}

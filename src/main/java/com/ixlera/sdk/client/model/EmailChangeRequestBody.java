package com.ixlera.sdk.client.model;

/**
 * Body of the e-mail change request.
 */
public class EmailChangeRequestBody {
    public String email;
    public String password;
    public String externalToken;
    public String uuid;
    public String deviceId;
    public String customId;
}

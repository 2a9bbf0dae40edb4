package com.ixlera.sdk.client.model;

/**
 * Body of the account deletion: the client, and the password or provider token that confirms it.
 */
public class DeleteAccountRequestBody {
    public String uuid;
    public String deviceId;
    public String identityProvider;
    public String password;
    public String identityProviderToken;
    public String customId;
}

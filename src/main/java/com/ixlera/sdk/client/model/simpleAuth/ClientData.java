package com.ixlera.sdk.client.model.simpleAuth;

/**
 * Body of the simple sign-in: e-mail or custom id, and the client's uuid.
 */
public class ClientData {
    public String email;
    public String customId;
    public String uuid;

    public ClientData setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }
}

/*
 * Immutable body that confirms a client's activation with a PIN code. The client is identified by
 * client id, e-mail and token, and every field is public final and set once.
 */
package com.ixlera.sdk.client.model;

/**
 * Body of the activation by PIN code confirmation.
 */
public class ClientPinConfirmationPayload {
    public final String clientId;
    public final String email;
    public final String token;
    public final String pinCode;

    public ClientPinConfirmationPayload(String clientId, String email, String token, String pinCode) {
        this.clientId = clientId;
        this.email = email;
        this.token = token;
        this.pinCode = pinCode;
    }
}

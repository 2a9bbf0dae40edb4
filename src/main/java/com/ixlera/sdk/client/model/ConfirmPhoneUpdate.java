/*
 * Immutable body that confirms a phone update for the client identified by id, e-mail and token.
 */
package com.ixlera.sdk.client.model;

/**
 * Body of the phone update confirmation.
 */
public class ConfirmPhoneUpdate {
    public final String clientId;
    public final String email;
    public final String token;
    /**
     * Boxed, so unlike a primitive boolean it can be null.
     */
    public final Boolean agreed;

    public ConfirmPhoneUpdate(String clientId, String email, String token, Boolean agreed) {
        this.clientId = clientId;
        this.email = email;
        this.token = token;
        this.agreed = agreed;
    }
}

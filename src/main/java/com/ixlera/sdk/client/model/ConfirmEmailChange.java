package com.ixlera.sdk.client.model;

/**
 * Body of the e-mail change confirmation.
 */
public class ConfirmEmailChange {
    public final String token;
    public final boolean enabled;

    public ConfirmEmailChange(String token, boolean enabled) {
        this.token = token;
        this.enabled = enabled;
    }
}

package com.ixlera.sdk.client.model.password;

/**
 * Body of the password reset confirmation.
 */
public class PasswordResetConfirmation {
    public String token;
    public String password;
}

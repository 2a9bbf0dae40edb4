package com.ixlera.sdk;

/**
 * Body of the sign-out.
 */
public class LogoutRequestBody {
    public final String mode;

    public LogoutRequestBody(String mode) {
        this.mode = mode;
    }
}

package com.ixlera.sdk.core.types.enums;

/**
 * SIGN_OUT ends the session and keeps the client's uuid; SIGN_OUT_WITH_SESSION_DESTROY also
 * gives the client a new uuid.
 */
public enum ClientSignOutMode {
    SIGN_OUT("SIGN_OUT"),
    SIGN_OUT_WITH_SESSION_DESTROY("SIGN_OUT_WITH_SESSION_DESTROY");

    private final String mode;

    ClientSignOutMode(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }
}

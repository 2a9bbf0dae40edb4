package com.ixlera.sdk.core.types.enums;

/**
 * How a session token was obtained, by its name in the API.
 */
public enum TokenOrigin {
    IXLERA("ixlera"),
    OAUTH("oauth");

    private final String origin;

    TokenOrigin(String origin) {
        this.origin = origin;
    }

    public String getOrigin() {
        return origin;
    }
}

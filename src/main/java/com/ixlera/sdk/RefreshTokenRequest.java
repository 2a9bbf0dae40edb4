package com.ixlera.sdk;

/**
 * Body of the session refresh.
 */
public class RefreshTokenRequest {
    public final String refreshToken;

    public RefreshTokenRequest(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}

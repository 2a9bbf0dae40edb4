package com.ixlera.sdk.core.types.model;

/**
 * The client's session token as the backend issued it, with its expiry (epoch milliseconds) and
 * the values that came with it.
 */
public class Token {

    private final String rawJwt;
    private final long expiration;
    private final String realm;
    private final String origin;
    private final String customId;
    private final String clientId;

    public Token(String rawJwt, long expiration, String realm, String origin, String customId, String clientId) {
        this.rawJwt = rawJwt;
        this.expiration = expiration;
        this.realm = realm;
        this.origin = origin;
        this.customId = customId;
        this.clientId = clientId;
    }

    public String getRawJwt() {
        return rawJwt;
    }

    public long getExpiration() {
        return expiration;
    }

    public String getRealm() {
        return realm;
    }

    public String getOrigin() {
        return origin;
    }

    public String getCustomId() {
        return customId;
    }

    public String getClientId() {
        return clientId;
    }
}

/*
 * Holds the values of a granted session: token, expiration, realm, origin, custom id and client
 * id. All six are set together by update. Until update is called, the strings are null and
 * expiration is 0.
 */
package com.ixlera.sdk;

/**
 * A session the backend granted at sign-in.
 */
public class AuthSession {

    private String token;
    private long expiration;
    private String realm;
    private String origin;
    private String customId;
    private String clientId;

    /**
     * Takes the values of a sign-in answer; returns this session.
     */
    public AuthSession update(String token, long expiration, String realm, String origin, String customId, String clientId) {
        // Overwrites every field, so values from an earlier session never survive.
        this.token = token;
        this.expiration = expiration;
        this.realm = realm;
        this.origin = origin;
        this.customId = customId;
        this.clientId = clientId;
        // Returns this so a call can be chained straight into a getter.
        return this;
    }

    public String getToken() {
        return token;
    }

    /**
     * Reads the same field as getToken.
     */
    public String getAuthToken() {
        return token;
    }

    public long getExpiration() {
        return expiration;
    }

    /**
     * Returns the same value as getExpiration.
     */
    public long getExpirationTime() {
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

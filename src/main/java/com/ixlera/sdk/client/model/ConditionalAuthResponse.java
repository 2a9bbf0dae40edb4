/*
 * Read-only model of the reply to a conditional sign-in. No constructor or setter assigns its
 * fields, so they keep their defaults (null, or 0 for expiration) unless a deserializer fills
 * them. The status is plain text, and the conditions list holds what the client must still meet.
 */
package com.ixlera.sdk.client.model;

import java.util.List;

/**
 * The backend's answer to a conditional sign-in: a status, and the session when it succeeded.
 */
public class ConditionalAuthResponse {

    private String status;
    private String token;
    private long expiration;
    private String realm;
    private String origin;
    private String customId;
    private String clientId;
    private List<String> conditions;

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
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

    public List<String> getConditions() {
        return conditions;
    }
}

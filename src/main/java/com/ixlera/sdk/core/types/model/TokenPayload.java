/*
 * Carries a session token obtained elsewhere, with what the SDK needs to restore the session from
 * it. Unlike Token, which keeps the expiry as epoch milliseconds, this holds creation and expiry
 * as Date objects, adds the client's uuid and names the origin with TokenOrigin.
 */
package com.ixlera.sdk.core.types.model;

import com.ixlera.sdk.core.types.enums.TokenOrigin;

import java.util.Date;

/**
 * A session token obtained outside the SDK, with everything needed to restore the session.
 */
public class TokenPayload {

    private final String tokenString;
    private final String clientId;
    private final Date creationDate;
    private final Date expirationDate;
    /**
     * origin.getOrigin() gives the name the API uses, "ixlera" or "oauth".
     */
    private final TokenOrigin origin;
    private final String rlm;
    private final String uuid;
    private final String customId;

    public TokenPayload(String tokenString, String clientId, Date creationDate, Date expirationDate, TokenOrigin origin, String rlm, String uuid, String customId) {
        this.tokenString = tokenString;
        this.clientId = clientId;
        this.creationDate = creationDate;
        this.expirationDate = expirationDate;
        this.origin = origin;
        this.rlm = rlm;
        this.uuid = uuid;
        this.customId = customId;
    }

    public String getTokenString() {
        return tokenString;
    }

    public String getClientId() {
        return clientId;
    }

    /**
     * The stored Date instance is returned as is, so changing it changes this payload.
     */
    public Date getCreationDate() {
        return creationDate;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public TokenOrigin getOrigin() {
        return origin;
    }

    public String getRlm() {
        return rlm;
    }

    public String getUuid() {
        return uuid;
    }

    public String getCustomId() {
        return customId;
    }
}

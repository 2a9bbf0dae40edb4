/*
 * Holds one client's answer for one global control group, with an optional expiry date. The
 * four-argument constructor leaves the expiry null. InAppStorageManager copies each answer through
 * the five-argument constructor to stamp an expiry before the DAO stores it.
 */
package com.ixlera.sdk.injector.inapp.net.model.controlGroups;

import java.util.Date;

/**
 * Whether a client is in a global control group, as stored until it expires.
 */
public class InAppGCGInfo {

    private final String clientUuid;
    private final String clientId;
    private final String controlGroupUuid;
    private final Boolean isInGCG;
    private final Date expiration;

    public InAppGCGInfo(String clientUuid, String clientId, String controlGroupUuid, Boolean isInGCG) {
        this(clientUuid, clientId, controlGroupUuid, isInGCG, null);
    }

    public InAppGCGInfo(String clientUuid, String clientId, String controlGroupUuid, Boolean isInGCG, Date expiration) {
        this.clientUuid = clientUuid;
        this.clientId = clientId;
        this.controlGroupUuid = controlGroupUuid;
        this.isInGCG = isInGCG;
        this.expiration = expiration;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public String getClientId() {
        return clientId;
    }

    public String getControlGroupUuid() {
        return controlGroupUuid;
    }

    /**
     * A null flag counts as false here, so callers get a definite answer. getIsInGCG returns the
     * raw value, which the DAO binds as SQL NULL when null.
     */
    public Boolean isInGCG() {
        return Boolean.TRUE.equals(isInGCG);
    }

    public Boolean getIsInGCG() {
        return isInGCG;
    }

    public Date getExpiration() {
        return expiration;
    }
}

/*
 * Holds one stored definition as an immutable value: every field is final and set once by the
 * constructor, and the getters return the held references. The expiration Date is therefore the
 * same object the caller passed in.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.definitions;

import com.ixlera.sdk.injector.inapp.net.model.InAppDefinition;

import java.util.Date;

/**
 * A row of the definitions table: a client's in-app definition, kept until it expires.
 */
public class InAppStorageDefinition {

    private final String campaignHash;
    private final String uuid;
    private final String clientId;
    private final Date expiration;
    private final InAppDefinition inAppDefinition;

    /**
     * No argument is checked, so any field may be null.
     */
    public InAppStorageDefinition(String campaignHash, String uuid, String clientId, Date expiration, InAppDefinition inAppDefinition) {
        this.campaignHash = campaignHash;
        this.uuid = uuid;
        this.clientId = clientId;
        this.expiration = expiration;
        this.inAppDefinition = inAppDefinition;
    }

    public String getCampaignHash() {
        return campaignHash;
    }

    public String getUuid() {
        return uuid;
    }

    public String getClientId() {
        return clientId;
    }

    public Date getExpiration() {
        return expiration;
    }

    public InAppDefinition getInAppDefinition() {
        return inAppDefinition;
    }
}

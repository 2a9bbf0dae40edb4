/*
 * Holds one chosen variant as an immutable value. Every field is final and set once, unchecked, by
 * the constructor, and the getters return the stored references, the expiration Date included.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.variant;

import java.util.Date;

/**
 * A row of the variants table: the variant chosen for a client's campaign.
 */
public class VariantContainer {

    private final String campaignHash;
    private final String clientUuid;
    private final String clientId;
    private final String variantId;
    private final Date expiration;

    /**
     * Arguments come in the order hash, client UUID, client id, variant id, expiration. The first
     * four are Strings, so a swap still compiles.
     */
    public VariantContainer(String campaignHash, String clientUuid, String clientId, String variantId, Date expiration) {
        this.campaignHash = campaignHash;
        this.clientUuid = clientUuid;
        this.clientId = clientId;
        this.variantId = variantId;
        this.expiration = expiration;
    }

    public String getCampaignHash() {
        return campaignHash;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public String getClientId() {
        return clientId;
    }

    public String getVariantId() {
        return variantId;
    }

    public Date getExpiration() {
        return expiration;
    }
}

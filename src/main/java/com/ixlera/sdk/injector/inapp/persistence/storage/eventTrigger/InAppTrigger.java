/*
 * Holds one trigger row as an immutable value: all fields are final, filled once by a constructor
 * that checks nothing, and only read back through getters.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger;

import java.util.Date;

/**
 * A row of the triggers table: an event action that can show a client's campaign.
 */
public class InAppTrigger {

    private final String campaignHash;
    private final String clientUuid;
    private final String clientId;
    private final String trigger;
    /**
     * The same Date object the caller passed, returned without copying.
     */
    private final Date expiration;

    /**
     * Arguments come in the order hash, client UUID, client id, trigger, expiration. The first
     * four are all Strings, so swapping two of them still compiles.
     */
    public InAppTrigger(String campaignHash, String clientUuid, String clientId, String trigger, Date expiration) {
        this.campaignHash = campaignHash;
        this.clientUuid = clientUuid;
        this.clientId = clientId;
        this.trigger = trigger;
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

    public String getTrigger() {
        return trigger;
    }

    public Date getExpiration() {
        return expiration;
    }
}

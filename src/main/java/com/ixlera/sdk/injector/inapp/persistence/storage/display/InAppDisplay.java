package com.ixlera.sdk.injector.inapp.persistence.storage.display;

import java.util.Date;

/**
 * A row of the display table: one showing of a campaign to a client.
 */
public class InAppDisplay {

    private final long id;
    private final String campaignHash;
    private final String clientUuid;
    private final String clientId;
    private final Date displayTime;

    /**
     * A new row; the database gives it its id.
     */
    public InAppDisplay(String campaignHash, String clientUuid, String clientId, Date displayTime) {
        this(0, campaignHash, clientUuid, clientId, displayTime);
    }

    public InAppDisplay(long id, String campaignHash, String clientUuid, String clientId, Date displayTime) {
        this.id = id;
        this.campaignHash = campaignHash;
        this.clientUuid = clientUuid;
        this.clientId = clientId;
        this.displayTime = displayTime;
    }

    public long getId() {
        return id;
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

    public Date getDisplayTime() {
        return displayTime;
    }
}

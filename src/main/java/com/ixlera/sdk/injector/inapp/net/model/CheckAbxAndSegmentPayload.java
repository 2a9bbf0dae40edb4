package com.ixlera.sdk.injector.inapp.net.model;

import java.util.List;

/**
 * Asks the backend which segment campaigns the client is in, and which variant it picks for the
 * ABx campaigns.
 */
public class CheckAbxAndSegmentPayload {

    private final List<String> segmentCampaignHashes;
    private final List<String> abxCampaignHashes;

    public CheckAbxAndSegmentPayload(List<String> segmentCampaignHashes, List<String> abxCampaignHashes) {
        this.segmentCampaignHashes = segmentCampaignHashes;
        this.abxCampaignHashes = abxCampaignHashes;
    }
}

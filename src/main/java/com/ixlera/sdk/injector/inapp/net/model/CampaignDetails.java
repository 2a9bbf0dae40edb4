package com.ixlera.sdk.injector.inapp.net.model;

/**
 * The campaign and variant to render, and whether to render it or only check the segment.
 */
public class CampaignDetails {

    private final String campaignHash;
    private final String variantId;
    private final Boolean shouldRender;

    public CampaignDetails(String campaignHash, String variantId, Boolean shouldRender) {
        this.campaignHash = campaignHash;
        this.variantId = variantId;
        this.shouldRender = shouldRender;
    }
}

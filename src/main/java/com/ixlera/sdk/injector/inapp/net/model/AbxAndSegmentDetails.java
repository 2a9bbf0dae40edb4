package com.ixlera.sdk.injector.inapp.net.model;

/**
 * For one campaign: whether the client is in its segment, and the variant the backend picked.
 */
public class AbxAndSegmentDetails {

    private String campaignHash;
    private Boolean isSegment = false;
    private String variantId;

    public String getCampaignHash() {
        return campaignHash;
    }

    public Boolean getIsSegment() {
        return isSegment;
    }

    public String getVariantId() {
        return variantId;
    }
}

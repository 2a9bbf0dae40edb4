package com.ixlera.sdk.injector.inapp.net.model;

/**
 * Body of the render (or segment check) request.
 */
public class RenderJinjaOrCheckSegmentPayload {

    private final RenderJinjaContext context;
    private final CampaignDetails campaign;

    public RenderJinjaOrCheckSegmentPayload(RenderJinjaContext context, CampaignDetails campaign) {
        this.context = context;
        this.campaign = campaign;
    }
}

/*
 * Builds a parameter set from a campaign and the push's action, then hands it to Tracker as a
 * CustomEvent named campaign.click or campaign.display. Both public methods share params, so the
 * two events carry the same four keys.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.CustomEvent;
import com.ixlera.sdk.injector.net.model.ActionType;
import com.ixlera.sdk.injector.net.model.Campaign;

/**
 * Tracks a push campaign's displays and clicks, with the push's action.
 */
public final class CampaignTracker {

    private CampaignTracker() {
    }

    public static void trackClick(Campaign campaign, ActionType actionType, String actionValue) {
        Tracker.send(new CustomEvent("campaign.click", "Campaign push was clicked", params(campaign, null, actionType, actionValue)));
    }

    public static void trackDisplay(Campaign campaign, String campaignId, ActionType actionType, String actionValue) {
        Tracker.send(new CustomEvent("campaign.display", "Campaign push was displayed", params(campaign, campaignId, actionType, actionValue)));
    }

    /**
     * An explicit campaignId overrides campaign.getId(). trackClick passes null, so clicks always
     * report the campaign's own id. A null actionType is sent as a null actionType value rather
     * than a name.
     */
    private static TrackerParams params(Campaign campaign, String campaignId, ActionType actionType, String actionValue) {
        return new TrackerParams.Builder()
                .add("campaignId", campaignId != null ? campaignId : campaign.getId())
                .add("campaignTitle", campaign.getTitle())
                .add("actionType", actionType != null ? actionType.name() : null)
                .add("actionValue", actionValue)
                .build();
    }
}

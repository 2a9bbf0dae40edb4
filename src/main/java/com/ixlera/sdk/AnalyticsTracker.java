/*
 * Sends analytics events about push campaigns through Tracker. Each event is a CustomEvent that
 * uses the action as both of its first two arguments. Its parameters hold a campaignId entry
 * followed by the caller's params. A single shared instance is handed out by getInstance.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.CustomEvent;
import com.ixlera.sdk.injector.net.model.Campaign;

import java.util.HashMap;

/**
 * Tracks the client's events about a push campaign, with the push's parameters.
 */
public class AnalyticsTracker {

    /**
     * Created lazily by getInstance and never replaced afterwards.
     */
    private static AnalyticsTracker instance;

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    public void track(String action, Campaign campaign, HashMap<String, Object> params) {
        // campaign must not be null, because its id is read unconditionally.
        Tracker.send(new CustomEvent(action, action, new TrackerParams.Builder()
                .add("campaignId", campaign.getId())
                .addAll(params)
                .build()));
    }

    /**
     * Tracks the push's display under the given campaign id.
     */
    public void trackWithId(String campaignId, Campaign campaign, HashMap<String, Object> params) {
        // A null campaignId falls back to campaign.getId(). For example, trackWithId(null, c, p)
        // sends the same parameters as track("push.display", c, p).
        Tracker.send(new CustomEvent("push.display", "push.display", new TrackerParams.Builder()
                .add("campaignId", campaignId != null ? campaignId : campaign.getId())
                .addAll(params)
                .build()));
    }
}

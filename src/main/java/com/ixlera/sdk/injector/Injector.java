package com.ixlera.sdk.injector;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixlera.sdk.Clock;
import com.ixlera.sdk.PushPreferences;
import com.ixlera.sdk.SimplePushReceiverHandler;
import com.ixlera.sdk.injector.net.model.Campaign;

import java.util.Map;

/**
 * The SDK's messaging: its own pushes, and the handling of their actions once the app's UI is
 * visible.
 */
public final class Injector {

    /**
     * How long a received push's action stays pending.
     */
    static final long PUSH_VALIDITY_MILLIS = 24L * 60 * 60 * 1000;

    private static SimplePushReceiverHandler pushReceiverHandler;

    private Injector() {
    }

    public static synchronized void initialize() {
        if (pushReceiverHandler == null) {
            pushReceiverHandler = new SimplePushReceiverHandler();
        }
    }

    /**
     * True when the payload is one of the SDK's pushes: it carries "content" with a
     * "notification" object. Such a push is kept so that its display is tracked, with its
     * campaign ("campaign") and parameters ("params"), once the UI is visible.
     */
    public static boolean handlePushPayload(Map<String, String> data) {
        if (data == null || !data.containsKey("content")) {
            return false;
        }
        JsonObject content;
        try {
            content = JsonParser.parseString(data.get("content")).getAsJsonObject();
        } catch (RuntimeException e) {
            return false;
        }
        if (!content.has("notification") || !content.get("notification").isJsonObject()) {
            return false;
        }
        String actionType = null;
        String actionValue = null;
        if (content.has("action") && content.get("action").isJsonObject()) {
            JsonObject action = content.getAsJsonObject("action");
            actionType = action.has("type") && !action.get("type").isJsonNull()
                    ? action.get("type").getAsString() : null;
            actionValue = action.has("value") && !action.get("value").isJsonNull()
                    ? action.get("value").getAsString() : null;
        }
        String campaignJson = data.get("campaign");
        String campaignId = null;
        if (campaignJson != null) {
            try {
                Campaign campaign = new com.google.gson.Gson().fromJson(campaignJson, Campaign.class);
                campaignId = campaign != null ? campaign.getId() : null;
            } catch (RuntimeException e) {
                campaignJson = null;
            }
        }
        PushPreferences.getInstance().saveReceivedPush(campaignJson, campaignId, actionType, actionValue,
                data.get("params"), Clock.now().getTime() + PUSH_VALIDITY_MILLIS);
        return true;
    }
}

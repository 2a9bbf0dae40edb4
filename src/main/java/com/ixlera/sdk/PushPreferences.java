/*
 * Keeps one push at a time in shared preferences. saveReceivedPush overwrites every stored field
 * and raises the pending and displayed flags. The getters read the fields back with null, false or
 * 0 as defaults, and the two clear methods drop the flags once they have been handled. Because
 * each save replaces the previous one, only the latest push is kept.
 */
package com.ixlera.sdk;

/**
 * The latest of the SDK's pushes: its campaign, action and parameters, and whether its display or
 * click is still to be tracked.
 */
public class PushPreferences extends BaseStore {

    private static final String KEY_PENDING = "push.pending";
    private static final String KEY_CLICKED = "push.clicked";
    private static final String KEY_DISPLAYED = "push.displayed";
    private static final String KEY_EXPIRY = "push.expiry";
    private static final String KEY_ACTION_TYPE = "push.action_type";
    private static final String KEY_ACTION_VALUE = "push.action_value";
    private static final String KEY_CAMPAIGN = "push.campaign";
    private static final String KEY_CAMPAIGN_ID = "push.campaign_id";
    private static final String KEY_PARAMS = "push.params";

    private static PushPreferences instance;

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized PushPreferences getInstance() {
        if (instance == null) {
            instance = new PushPreferences();
        }
        return instance;
    }

    /**
     * Keeps a received push; its display is tracked when the UI is next visible.
     */
    public void saveReceivedPush(String campaignJson, String campaignId, String actionTypeCode, String actionValue, String paramsJson, long expiryTime) {
        // All fields and both flags go into one editor and are applied together. The clicked flag
        // is not touched here, so a click recorded for an earlier push stays until
        // clearPendingClick removes it.
        sharedPreferences.edit()
                .putString(KEY_CAMPAIGN, campaignJson)
                .putString(KEY_CAMPAIGN_ID, campaignId)
                .putString(KEY_ACTION_TYPE, actionTypeCode)
                .putString(KEY_ACTION_VALUE, actionValue)
                .putString(KEY_PARAMS, paramsJson)
                .putLong(KEY_EXPIRY, expiryTime)
                .putBoolean(KEY_DISPLAYED, true)
                .putBoolean(KEY_PENDING, true)
                .apply();
    }

    public long getExpiryTime() {
        // Returns 0 when no push has been saved.
        return sharedPreferences.getLong(KEY_EXPIRY, 0L);
    }

    public boolean hasPendingPush() {
        return sharedPreferences.getBoolean(KEY_PENDING, false);
    }

    public String getActionTypeCode() {
        return sharedPreferences.getString(KEY_ACTION_TYPE, null);
    }

    public String getActionValue() {
        return sharedPreferences.getString(KEY_ACTION_VALUE, null);
    }

    public void clearPendingPush() {
        // Removes only the pending flag. The push's campaign, action and parameters stay readable
        // afterwards.
        sharedPreferences.edit().remove(KEY_PENDING).apply();
    }

    /**
     * The return type is a boxed Boolean, but the value is never null, because getBoolean falls
     * back to false.
     */
    public Boolean isPushClicked() {
        return sharedPreferences.getBoolean(KEY_CLICKED, false);
    }

    public Boolean isPushDisplayed() {
        return sharedPreferences.getBoolean(KEY_DISPLAYED, false);
    }

    public String getCampaignJson() {
        return sharedPreferences.getString(KEY_CAMPAIGN, null);
    }

    public String getParamsJson() {
        return sharedPreferences.getString(KEY_PARAMS, null);
    }

    public String getCampaignId() {
        return sharedPreferences.getString(KEY_CAMPAIGN_ID, null);
    }

    /**
     * Clears the click and display still to be tracked.
     */
    public void clearPendingClick() {
        // Removes both flags in a single edit, so they are cleared together.
        sharedPreferences.edit().remove(KEY_CLICKED).remove(KEY_DISPLAYED).apply();
    }
}

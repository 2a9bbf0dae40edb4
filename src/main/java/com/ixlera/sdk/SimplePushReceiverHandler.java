/*
 * Replays push state saved in PushPreferences once the app's UI becomes visible. A listener
 * registered in the constructor first calls dispatchPendingPush, which hands a stored deep link or
 * URL to the injector listener. It then calls dispatchPushClick, which rebuilds the stored
 * campaign and parameters from JSON and reports clicks and displays. Each dispatch clears its own
 * stored state when it finishes.
 */
package com.ixlera.sdk;

import com.google.gson.Gson;
import com.ixlera.sdk.injector.callback.OnInjectorListener;
import com.ixlera.sdk.injector.callback.IxleraSource;
import com.ixlera.sdk.injector.net.model.ActionType;
import com.ixlera.sdk.injector.net.model.Campaign;
import com.ixlera.sdk.injector.ui.handler.InjectorActionHandler;

import java.util.HashMap;

public class SimplePushReceiverHandler {

    private static final PushPreferences pushPreferences = PushPreferences.getInstance();

    /**
     * Obtained from ServiceLocator when each handler is created; every new handler registers one
     * more listener on it.
     */
    private final InAppContextFollower uiStateNotifier = ServiceLocator.getInAppContextFollower();

    public SimplePushReceiverHandler() {
        this.uiStateNotifier.registerUiStateListener(new UiStateListener() {
            @Override
            public void onUiShown() {
                dispatchPendingPush();
                dispatchPushClick();
            }

            @Override
            public void onUiHidden() {

            }
        });
    }

    /**
     * Returns true while the stored expiry time is still after the current time. For example, an
     * expiry of 1000 against a current time of 900 gives true, and dispatchPendingPush proceeds
     * only in that case.
     */
    private Boolean isPushExpired() {
        long expiryTime = pushPreferences.getExpiryTime();
        return expiryTime > Clock.now().getTime();
    }

    public void dispatchPendingPush() {
        if (pushPreferences.hasPendingPush() && isPushExpired()) {
            ActionType actionType = ActionType.getActionType(pushPreferences.getActionTypeCode());
            String actionValue = pushPreferences.getActionValue();

            OnInjectorListener onInjectorListener = InjectorActionHandler.getOnInjectorListener();
            if (onInjectorListener != null) {
                if (actionType == ActionType.DEEP_LINK && actionValue != null) {
                    onInjectorListener.onDeepLink(IxleraSource.SIMPLE_PUSH, actionValue);
                }
                if (actionType == ActionType.OPEN_URL && actionValue != null) {
                    onInjectorListener.onOpenUrl(IxleraSource.SIMPLE_PUSH, actionValue);
                }
            }
        }
        // Runs whether or not the push was dispatched. A push outside its time window, without a
        // listener, or with another action type is therefore discarded instead of kept for later.
        pushPreferences.clearPendingPush();
    }

    public void dispatchPushClick() {
        try {
            Gson gson = new Gson();
            Boolean isClicked = pushPreferences.isPushClicked();
            Boolean isDisplayed = pushPreferences.isPushDisplayed();

            if (isClicked || isDisplayed) {
                ActionType actionType = ActionType.getActionType(pushPreferences.getActionTypeCode());
                String actionValue = pushPreferences.getActionValue();
                String campaignJson = pushPreferences.getCampaignJson();
                String paramsJson = pushPreferences.getParamsJson();
                HashMap<String,Object> params = new HashMap<>();
                if (paramsJson != null && !paramsJson.isEmpty()) {
                    // Gson decodes into a raw HashMap here, so JSON numbers end up as Double
                    // values in params.
                    params = gson.fromJson(paramsJson, HashMap.class);
                }
                Campaign campaign = null;
                if (campaignJson != null && !campaignJson.isEmpty()) {
                    campaign = gson.fromJson(campaignJson, Campaign.class);
                }

                // Clicks and displays are tracked independently, so both blocks run when both
                // flags are set. Neither block runs if no campaign could be parsed.
                if(isClicked && campaign != null){
                    CampaignTracker.trackClick(campaign,actionType,actionValue);
                    AnalyticsTracker.getInstance().track("push.click", campaign, params);
                }
                if(isDisplayed && campaign != null){
                    String campaignId = pushPreferences.getCampaignId();
                    CampaignTracker.trackDisplay(campaign, campaignId, actionType,actionValue);
                    AnalyticsTracker.getInstance().trackWithId(campaignId, campaign, params);
                }
                // Reached only when a flag was set and tracking finished. If tracking throws, this
                // line is skipped and the catch block clears the state instead.
                pushPreferences.clearPendingClick();
            }
        } catch (Exception e) {
            Logger.logError("IxleraReceiver", e.getMessage());
            pushPreferences.clearPendingClick();
        }
    }
}

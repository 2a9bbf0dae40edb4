package com.ixlera.sdk.injector.inapp;

import com.ixlera.sdk.event.Event;

/**
 * In-app messages: fetching their definitions and showing the one an event triggers.
 */
public interface IInAppOperationsManager {

    void checkAvailableInApps(Boolean forceRefresh);

    void checkMatchingCampaigns(Event event);

    Boolean isCampaignShown();

    void onClientContextChanged();

    void registerInAppListener(OnInAppListener callback);

    void removeInAppListener();

    void setCampaignIsShown(Boolean state);

    void showTestInApp(String id, String variantId);
}
